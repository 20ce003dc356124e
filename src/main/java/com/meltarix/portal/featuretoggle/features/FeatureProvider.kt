/*
 * Supplies FeatureManager with a Feature for each FeatureEnum and with accounts looked up by id.
 * getFeature builds a new small object on every call, and each object holds a lambda, so config
 * block values are read when FeatureManager asks, not when the feature is made. ConfigFeature
 * passes the config answer through, and BrandFeature adds a per-account brand check. Several
 * entries override isEnabled or isActivatedForAccount to add debug switches or account flags.
 * MAIL_SYNC_ERROR_TRACKING has no feature, so FeatureManager reports it as off.
 */
package com.meltarix.portal.featuretoggle.features

import android.content.Context
import android.content.pm.ApplicationInfo

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.debug.AppSettingsModule
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.manager.AnalyticsConfigBlock
import com.meltarix.portal.manager.AppMonConfigBlock
import com.meltarix.portal.manager.FeaturesConfigBlock
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock
import com.meltarix.portal.manager.SmartInboxConfigBlock
import com.meltarix.portal.oneinbox.OneInboxPreferences
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher

import javax.inject.Inject

/**
 * Builds each feature of FeatureManager from the config blocks of the CoCoS config, the brand
 * rules and the debug drawer's overrides (these only in debuggable builds). The crash tracking
 * block carries no values yet, so it switches nothing on.
 */
class FeatureProvider @Inject constructor(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") crashTrackingConfigBlock: CrashTrackingConfigBlock,
    private val smartInboxConfigBlock: SmartInboxConfigBlock,
    private val smartInboxAccountBrandMatcher: SmartInboxAccountBrandMatcher,
    private val onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper,
    private val featuresConfigBlock: FeaturesConfigBlock,
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val swipe2UpsellConfigBlock: Swipe2UpsellConfigBlock,
    private val swipe2UpsellDebugPreferences: Swipe2UpsellDebugPreferences,
    private val appMonConfigBlock: AppMonConfigBlock,
    private val permissionPlayOutConfigBlock: PermissionPlayOutConfigBlock,
    private val postAviseAccountBrandMatcher: PostAviseAccountBrandMatcher,
    private val analyticsConfigBlock: AnalyticsConfigBlock,
    private val oneInboxPreferences: OneInboxPreferences,
    private val preferences: Preferences
) : FeatureManager.FeatureSource {

    /**
     * The infix and binds tighter than !=, so this reads as (flags and FLAG_DEBUGGABLE) != 0,
     * evaluated on each access. Every debug override below depends on it, so stored drawer
     * switches have no effect when the app is not debuggable.
     */
    private val isDebuggable: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * The when has no else branch, so a new FeatureEnum constant stops compilation until it is
     * mapped here.
     */
    override fun getFeature(featureEnum: FeatureEnum): FeatureManager.Feature? = when (featureEnum) {
        FeatureEnum.APPMON -> ConfigFeature { appMonConfigBlock.isEnabled }
        FeatureEnum.SCREEN_TIME_ANALYTICS -> ConfigFeature { analyticsConfigBlock.isEnabled }
        FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED -> ConfigFeature { featuresConfigBlock.isBreakingNewsAlwaysSubscribed }
        FeatureEnum.FORCE_APP_UPDATE -> ConfigFeature { featuresConfigBlock.isForceAppUpdateEnabled }
        // Example: with the config off and PREF_DEBUG_IAP_UPSELLING stored as true, isEnabled is
        // true in a debuggable build and false otherwise. isActivatedForAccount keeps the default
        // and follows this isEnabled.
        FeatureEnum.IAP_UPSELLING -> object : ConfigFeature({ featuresConfigBlock.isIapUpsellingEnabled }) {
            // The debug drawer's switch offers the purchase screens in debug builds; it buys nothing.
            override fun isEnabled(): Boolean = isEnabledByConfig() ||
                isDebuggable && preferences.preferences.getBoolean(AppSettingsModule.PREF_DEBUG_IAP_UPSELLING, false)
        }
        FeatureEnum.NET_ID -> ConfigFeature { featuresConfigBlock.isNetIdEnabled }
        FeatureEnum.NEWSLETTER_WEB_VIEW -> ConfigFeature { featuresConfigBlock.isNewsletterWebViewEnabled }
        FeatureEnum.TRAFFIC_CONTROL -> ConfigFeature { featuresConfigBlock.isTrafficControlEnabled }
        FeatureEnum.PERMISSION_PLAY_OUT -> ConfigFeature { permissionPlayOutConfigBlock.isEnabled }
        // Both the general inbox ad switch and the Google one must be on.
        FeatureEnum.GOOGLE_INBOX_AD -> ConfigFeature {
            advertisementConfigBlock.isInboxAdEnabled && advertisementConfigBlock.isGoogleInboxAdEnabled
        }
        // Both Criteo constants share one rule: inbox ads on and a non-empty publisher id. An
        // empty id turns both off even when inbox ads are on.
        FeatureEnum.CRITEO_INBOX_AD,
        FeatureEnum.CRITEO_INBOX_AD_PRE_BIDDING -> ConfigFeature {
            advertisementConfigBlock.isInboxAdEnabled && advertisementConfigBlock.criteoInboxAdPublisherId.isNotEmpty()
        }
        // isEnabled also requires the wizard's show-on-app-start flag. BrandFeature's per-account
        // check calls isEnabled, so an account of a matching brand still gets false while that
        // flag is off.
        FeatureEnum.SMART_INBOX_WIZARD_SHOW_ON_APPSTART -> object : BrandFeature({ smartInboxConfigBlock.isEnabled }) {
            override fun isEnabled(): Boolean =
                isEnabledByConfig() && onboardingWizardConfigSharedPrefWrapper.isShowOnAppStartEnabled
        }
        // Each of these depends only on the smart inbox switch and, per account, on the brand
        // match.
        FeatureEnum.NEWSLETTER_CATEGORY,
        FeatureEnum.NEWSLETTER_SMART_VIEW,
        FeatureEnum.NEWSLETTER_SMART_VIEW_TEASER,
        FeatureEnum.SMART_ACTIONS,
        FeatureEnum.SOCIAL_MEDIA_CATEGORY,
        FeatureEnum.TNT_PARCEL_TRACKING,
        FeatureEnum.TNT_SMART_VIEW -> BrandFeature { smartInboxConfigBlock.isEnabled }
        // Uses the post brand matcher, not the smart inbox one; isEnabled stays the plain config
        // value.
        FeatureEnum.POST_AVISE -> object : ConfigFeature({ featuresConfigBlock.isPostAviseEnabled }) {
            override fun isActivatedForAccount(account: Account): Boolean =
                isEnabled() && postAviseAccountBrandMatcher.matches(account)
        }
        // Counts as on by config when either the full flag or the ramp-up flag is set.
        FeatureEnum.ONE_INBOX -> object : ConfigFeature({
            featuresConfigBlock.isOneInboxEnabled || featuresConfigBlock.isOneInboxRampUpEnabled
        }) {
            // Example in a debuggable build with the force switch on: isEnabled and
            // isActivatedForAccount are both true for every account, even one with a non-matching
            // brand or false account flags. With the switch off, the config and all three account
            // conditions must hold.
            override fun isEnabled(): Boolean = isEnabledByConfig() || isDebugForced()

            // The config's flag and the account's own: offered to it (pcs) and chosen by the user (usr).
            override fun isActivatedForAccount(account: Account): Boolean = isDebugForced() ||
                (isEnabledByConfig() && smartInboxAccountBrandMatcher.matches(account) &&
                    account.isOneInboxActive && account.isOneInboxChosen)

            // Evaluated on every call, so flipping the drawer switch takes effect at the next
            // query.
            private fun isDebugForced() = isDebuggable && oneInboxPreferences.isOneInboxForced
        }
        // Same pattern as IAP_UPSELLING: the config or, in debuggable builds only, the switch
        // stored by Swipe2UpsellModule.
        FeatureEnum.SWIPE_2_UPSELL -> object : ConfigFeature({ swipe2UpsellConfigBlock.isEnabled }) {
            override fun isEnabled(): Boolean =
                isEnabledByConfig() || isDebuggable && swipe2UpsellDebugPreferences.isForceUpsellEnabled
        }
        // null makes every FeatureManager query for this constant return false.
        FeatureEnum.MAIL_SYNC_ERROR_TRACKING -> null
    }

    /**
     * Used by FeatureManager's id-based overload, where a null result gives false.
     */
    override fun getAccount(accountId: Long): Account? = preferences.getAccount(accountId)

    /**
     * Declared open so getFeature can subclass it anonymously; byConfig runs again on each
     * isEnabledByConfig call.
     */
    private open class ConfigFeature(private val byConfig: () -> Boolean) : FeatureManager.Feature {
        override fun isEnabledByConfig(): Boolean = byConfig()
    }

    /**
     * A smart inbox feature: for the accounts of the smart inbox brands only.
     */
    private open inner class BrandFeature(byConfig: () -> Boolean) : ConfigFeature(byConfig) {
        /**
         * Calls isEnabled rather than isEnabledByConfig, so a subclass that narrows isEnabled also
         * narrows the per-account answer. The class is inner because it uses the outer
         * smartInboxAccountBrandMatcher.
         */
        override fun isActivatedForAccount(account: Account): Boolean =
            isEnabled() && smartInboxAccountBrandMatcher.matches(account)
    }
}
