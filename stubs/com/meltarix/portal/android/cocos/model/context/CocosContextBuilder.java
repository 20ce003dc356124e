// Stand-in for the CoCoS remote-config client library (com.meltarix.portal.android.cocos), which no registry serves.
package com.meltarix.portal.android.cocos.model.context;

import com.meltarix.portal.android.cocos.model.context.types.AppBrand;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CocosContextBuilder {
    private final Map<String, Object> app = new LinkedHashMap<>();
    private final Map<String, Object> device = new LinkedHashMap<>();
    private final Map<String, Object> appProperties = new LinkedHashMap<>();
    private final Map<String, Object> generalProperties = new LinkedHashMap<>();
    private final List<Map<String, Object>> accounts = new ArrayList<>();

    public CocosContextBuilder setAppName(String appName) {
        app.put("name", appName);
        return this;
    }

    public CocosContextBuilder setDebug(boolean debug) {
        app.put("debug", debug);
        return this;
    }

    public CocosContextBuilder setAppBrand(AppBrand appBrand) {
        app.put("brand", appBrand.name());
        return this;
    }

    public CocosContextBuilder setVersionName(String versionName) {
        app.put("versionName", versionName);
        return this;
    }

    public CocosContextBuilder setVersionCode(int versionCode) {
        app.put("versionCode", versionCode);
        return this;
    }

    public CocosContextBuilder setElapsedTimeSinceInstall(long millis) {
        app.put("elapsedTimeSinceInstall", millis);
        return this;
    }

    public CocosContextBuilder setElapsedTimeSinceUpdate(long millis) {
        app.put("elapsedTimeSinceUpdate", millis);
        return this;
    }

    public CocosContextBuilder setDeviceType(String deviceType) {
        device.put("type", deviceType);
        return this;
    }

    public CocosContextBuilder setLanguage(String language) {
        device.put("language", language);
        return this;
    }

    public CocosContextBuilder setCountry(String country) {
        device.put("country", country);
        return this;
    }

    public CocosContextBuilder setManufacturer(String manufacturer) {
        device.put("manufacturer", manufacturer);
        return this;
    }

    public CocosContextBuilder setModel(String model) {
        device.put("model", model);
        return this;
    }

    public CocosContextBuilder setOsVersion(int osVersion) {
        device.put("osVersion", osVersion);
        return this;
    }

    public CocosContextBuilder putGeneralProperty(String name, Object value) {
        generalProperties.put(name, value);
        return this;
    }

    public CocosContextBuilder putAppProperty(String name, Object value) {
        appProperties.put(name, value);
        return this;
    }

    public CocosContextBuilder addAccount(Account account) {
        accounts.add(account.values);
        return this;
    }

    public CocosContext build() {
        Map<String, Object> appValues = new LinkedHashMap<>(app);
        appValues.put("properties", new LinkedHashMap<>(appProperties));
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("app", appValues);
        values.put("device", new LinkedHashMap<>(device));
        values.put("general", new LinkedHashMap<>(generalProperties));
        values.put("accounts", new ArrayList<>(accounts));
        return new CocosContext(values);
    }
}
