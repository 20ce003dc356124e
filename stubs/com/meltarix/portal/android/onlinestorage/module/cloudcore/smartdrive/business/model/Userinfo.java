// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;

import java.util.Map;

/**
 * The cloud server's user info: the account's quotas.
 */
public final class Userinfo {

    private final Quotas quotas;

    public Userinfo(Map<Contract.QUOTA_TYPES, QuotaDefinition> quotas) {
        this.quotas = new Quotas(quotas);
    }

    public Quotas getQuotas() {
        return quotas;
    }

    /** The quotas by type. */
    public static final class Quotas {

        private final Map<Contract.QUOTA_TYPES, QuotaDefinition> definitions;

        Quotas(Map<Contract.QUOTA_TYPES, QuotaDefinition> definitions) {
            this.definitions = definitions;
        }

        public QuotaDefinition get(Contract.QUOTA_TYPES type) {
            return definitions.get(type);
        }

        public Map<Contract.QUOTA_TYPES, QuotaDefinition> asMap() {
            return definitions;
        }
    }
}
