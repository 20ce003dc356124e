package com.meltarix.portal.featuretoggle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.account.Account;

/**
 * Answers whether a feature is switched on, in general or for one account. A feature the source
 * does not know is off.
 */
public class FeatureManager {

    /**
     * One switchable feature, set up from the remote configuration.
     */
    public interface Feature {

        boolean isEnabledByConfig();

        /**
         * The configuration together with local conditions, such as developer overrides.
         */
        default boolean isEnabled() {
            return isEnabledByConfig();
        }

        /**
         * Enabled and allowed for this account, e.g. by its brand or capabilities.
         */
        default boolean isActivatedForAccount(@NonNull Account account) {
            return isEnabled();
        }
    }

    /**
     * Where the features and the accounts come from.
     */
    public interface FeatureSource {

        @Nullable
        Feature getFeature(@NonNull FeatureEnum featureEnum);

        @Nullable
        Account getAccount(long accountId);
    }

    private final FeatureSource featureSource;

    public FeatureManager(FeatureSource featureSource) {
        this.featureSource = featureSource;
    }

    public boolean isFeatureEnabledByConfig(@NonNull FeatureEnum featureEnum) {
        final Feature feature = featureSource.getFeature(featureEnum);
        return feature != null && feature.isEnabledByConfig();
    }

    public boolean isFeatureEnabled(@NonNull FeatureEnum featureEnum) {
        final Feature feature = featureSource.getFeature(featureEnum);
        return feature != null && feature.isEnabled();
    }

    /**
     * False for a null account.
     */
    public boolean isFeatureActivatedForAccount(@Nullable Account account, @NonNull FeatureEnum featureEnum) {
        if (account == null) {
            return false;
        }
        final Feature feature = featureSource.getFeature(featureEnum);
        return feature != null && feature.isActivatedForAccount(account);
    }

    /**
     * False for an id that names no account.
     */
    public boolean isFeatureActivatedForAccount(long accountId, @NonNull FeatureEnum featureEnum) {
        return isFeatureActivatedForAccount(featureSource.getAccount(accountId), featureEnum);
    }
}
