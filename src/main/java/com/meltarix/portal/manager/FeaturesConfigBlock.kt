/*
 * Mirrors the feature flags of each config document into shared preferences, and nine of them can
 * be read back through getters. persist() first reads the old smart folder and traffic control
 * values, because the edit is about to overwrite them. It then writes all fourteen flags in one
 * editor and only afterwards runs the follow-up calls. That order means the service switcher and
 * the traffic control wrapper act on a transition that has already been recorded.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.network.FeaturesJson
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor.RequestType

import javax.inject.Inject

/**
 * Keeps the feature flags of the CoCoS config. A document without a features block switches
 * them all off. Switching the smart folder API moves the accounts to the other service, and
 * switching traffic control off lifts the waiting times it had set.
 */
class FeaturesConfigBlock @Inject constructor(
    private val preferences: SharedPreferences,
    private val smartFolderServiceSwitcher: SmartFolderServiceSwitcher,
    private val trafficControlPreferencesWrapper: TrafficControlPreferencesWrapper
) : ConfigBlock<ConfigDocument> {

    val isPostAviseEnabled: Boolean
        get() = preferences.getBoolean(KEY_POST_AVISE, false)

    val isBreakingNewsAlwaysSubscribed: Boolean
        get() = preferences.getBoolean(KEY_BREAKING_NEWS_ALWAYS_SUBSCRIBED, false)

    /**
     * The One Inbox keys reuse the constants of OneInboxRampUpManager, so both classes name the
     * same preference entries.
     */
    val isOneInboxEnabled: Boolean
        get() = preferences.getBoolean(OneInboxRampUpManager.KEY_ONE_INBOX, false)

    val isOneInboxRampUpEnabled: Boolean
        get() = preferences.getBoolean(OneInboxRampUpManager.KEY_ONE_INBOX_RAMP_UP, false)

    val isIapUpsellingEnabled: Boolean
        get() = preferences.getBoolean(KEY_IAP_UPSELLING, false)

    val isForceAppUpdateEnabled: Boolean
        get() = preferences.getBoolean(KEY_FORCE_APP_UPDATE, false)

    val isNewsletterWebViewEnabled: Boolean
        get() = preferences.getBoolean(KEY_NEWSLETTER_WEBVIEW, false)

    val isNetIdEnabled: Boolean
        get() = preferences.getBoolean(KEY_NET_ID, false)

    val isTrafficControlEnabled: Boolean
        get() = preferences.getBoolean(KEY_TRAFFIC_CONTROL, false)

    override fun persist(configDocument: ConfigDocument) {
        // A missing block becomes a default FeaturesJson, and the change checks below compare
        // against its values just as they would for a real block.
        val features = configDocument.features ?: FeaturesJson()
        // This must be read before the edit, because after apply() the stored value equals the new
        // one and the change would be lost. A key never stored counts as false, so stored false
        // with a new true is a change, while stored true with a new true is not.
        val smartFolderApiChanged = preferences.getBoolean(KEY_SMART_FOLDER_API, false) != features.smartFolderApi
        // Only a true-to-false transition counts. isTrafficControlEnabled still returns the old
        // stored value here because the editor has not been applied yet.
        val trafficControlSwitchedOff = isTrafficControlEnabled && !features.trafficControlEnabled
        preferences.edit()
            .putBoolean(KEY_ATTACHMENT_PREVIEW, features.attachmentPreview)
            .putBoolean(KEY_PDF_ATTACHMENT_PREVIEW, features.pdfAttachmentPreview)
            .putBoolean(KEY_POST_AVISE, features.postAviseEnabled)
            .putBoolean(KEY_HIGHLIGHT_MODULE, features.highlightModule)
            .putBoolean(KEY_BREAKING_NEWS_ALWAYS_SUBSCRIBED, features.breakingNewsAlwaysSubscribed)
            .putBoolean(OneInboxRampUpManager.KEY_ONE_INBOX, features.oneInbox)
            .putBoolean(KEY_IAP_UPSELLING, features.iapUpselling)
            .putBoolean(KEY_FORCE_APP_UPDATE, features.forceAppUpdate)
            .putBoolean(KEY_NEWSLETTER_WEBVIEW, features.newsletterWebview)
            .putBoolean(KEY_SMART_FOLDER_API, features.smartFolderApi)
            .putBoolean(KEY_NEW_NAV_DRAWER, features.newNavDrawer)
            .putBoolean(KEY_NET_ID, features.netId)
            .putBoolean(OneInboxRampUpManager.KEY_ONE_INBOX_RAMP_UP, features.oneInboxRampUp)
            .putBoolean(KEY_TRAFFIC_CONTROL, features.trafficControlEnabled)
            .apply()
        // Runs after apply(), by which point this preferences object already returns the new smart
        // folder flag.
        if (smartFolderApiChanged) {
            smartFolderServiceSwitcher.switchService()
        }
        if (trafficControlSwitchedOff) {
            // Both the waiting time and the next request time are set to 0 for every RequestType
            // value, and not only for the types that had one.
            for (requestType in RequestType.values()) {
                trafficControlPreferencesWrapper.setWaitingTime(requestType, 0L)
                trafficControlPreferencesWrapper.setNextRequestTime(requestType, 0L)
            }
        }
    }

    private companion object {
        const val KEY_ATTACHMENT_PREVIEW = "feature_attachment_preview"
        const val KEY_PDF_ATTACHMENT_PREVIEW = "feature_pdf_attachment_preview"
        const val KEY_POST_AVISE = "feature_post_avise"
        const val KEY_HIGHLIGHT_MODULE = "feature_highlight_module"
        const val KEY_BREAKING_NEWS_ALWAYS_SUBSCRIBED = "feature_breaking_news_always_subscribed"
        const val KEY_IAP_UPSELLING = "feature_iap_upselling"
        const val KEY_FORCE_APP_UPDATE = "feature_force_app_update"
        const val KEY_NEWSLETTER_WEBVIEW = "feature_newsletter_webview"
        const val KEY_SMART_FOLDER_API = "feature_smart_folder_api"
        const val KEY_NEW_NAV_DRAWER = "feature_new_nav_drawer"
        const val KEY_NET_ID = "feature_net_id"
        const val KEY_TRAFFIC_CONTROL = "feature_traffic_control"
    }
}
