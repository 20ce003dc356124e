// Stand-in for the CoCoS remote-config client library (com.meltarix.portal.android.cocos), which no registry serves.
package com.meltarix.portal.android.cocos.model.context;

import com.meltarix.portal.android.cocos.model.context.types.AccountBrand;

import java.util.LinkedHashMap;
import java.util.Map;

public class AccountBuilder {
    private AccountBrand brand = AccountBrand.UNKNOWN;
    private String hashedAccountId = "";
    private boolean paymail;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public AccountBuilder setBrand(AccountBrand brand) {
        this.brand = brand;
        return this;
    }

    public AccountBuilder setHashedAccountId(String hashedAccountId) {
        this.hashedAccountId = hashedAccountId;
        return this;
    }

    public AccountBuilder setIsPaymail(boolean paymail) {
        this.paymail = paymail;
        return this;
    }

    public AccountBuilder putProperty(String name, Object value) {
        properties.put(name, value);
        return this;
    }

    public Account build() {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("brand", brand.name());
        values.put("hashedAccountId", hashedAccountId);
        values.put("paymail", paymail);
        values.put("properties", new LinkedHashMap<>(properties));
        return new Account(values);
    }
}
