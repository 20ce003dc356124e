/*
 * Assembles a plain-text diagnostic report for user feedback from app, device, account and
 * settings state. The only public entry point is getFeedbackText. It reads one stored flag and
 * joins four text blocks, and the account and app-settings blocks are included only when that flag
 * is true. Each block is a getter property that is recomputed on every access, so the report
 * reflects state at call time and nothing is cached between calls. Account details are gathered by
 * walking the accounts from Preferences and appending each one into a single shared StringBuilder.
 */
package com.meltarix.portal.ui.compose

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import com.google.android.gms.common.GoogleApiAvailability
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.core.restmail.RESTPushRegistrar
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.helper.versionhistory.PrefsAppVersionHistoryFactory
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import de.web.mobile.android.mail.R
import timber.log.Timber

/**
 * Holds only injected collaborators and has no mutable state of its own, so every value in the
 * report is read fresh from them each time getFeedbackText runs.
 */
@Suppress("LongParameterList")
class FeedbackBuilder(
        private val context: Context,
        private val crashManager: CrashManager,
        private val versionCodeProvider: VersionCodeProvider,
        private val preferences: Preferences,
        private val cocosBucketProvider: CocosBucketProvider,
        private val deleteDraftDialogPreferences: DeleteDraftDialogPreferences,
        private val confirmDeletePreferences: ConfirmDeletePreferences,
        private val billingUserInventory: BillingUserInventory,
        private val payMailManager: PayMailManager,
        private val featureManager: FeatureManager,
        private val smartCategoriesForInboxAdProvider: SmartCategoriesForInboxAdProvider,
        private val trafficControlPreferencesWrapper: TrafficControlPreferencesWrapper
) {

    fun getFeedbackText(): String {
        // This local SharedPreferences file shadows the injected Preferences field, which is still
        // the source of accounts in accountSpecificInformation.
        val preferences = context.getSharedPreferences("GeneralPreferencePreferences", Context.MODE_PRIVATE)
        // The default is true, so if the key was never written, the account and app-settings
        // blocks are included.
        val sendFeedbackSettings = preferences.getBoolean("feedback_settings", true)

        // When the flag is false, the two placeholders become empty strings and only the app and
        // device blocks carry content.
        return """

        $appInfo
        $deviceInfo
        ${if (sendFeedbackSettings) accountSpecificInformation else ""}
        ${if (sendFeedbackSettings) appSetting else ""}
        """.trimIndent()
    }

    /**
     * Builds the version, Play Services, subscription and miscellaneous sections, querying Play
     * Services, the push registrar, billing and traffic-control state again on each access.
     */
    private val appInfo: String
        get() {
            val gService = GoogleApiAvailability.getInstance()
            val status = gService.isGooglePlayServicesAvailable(context)
            // getErrorString turns the integer availability status into readable text, so the
            // report shows a name rather than the raw code.
            val versionStatus = gService.getErrorString(status)
            // A new registrar is created here only to read its messaging URN for the FCM line.
            val pushClient = RESTPushRegistrar()
            val firebaseToken = pushClient.firebaseMessagingURN
            val appHistory = PrefsAppVersionHistoryFactory()
                    .appVersionHistoryInfo(context)
            // The ad-free flag and the purchased SKU are read separately from the billing
            // inventory, and both are reported.
            val hasAdfree = billingUserInventory.hasProduct(BillingProduct.ADFREE)
            val sku = billingUserInventory.getPurchasedSku()
            val paymailValue: Boolean = payMailManager.isPayMailCustomer()
            // Each backoff pair reports the stored waiting time and the remaining period, for the
            // MAIL and BODY request types.
            return """

            ----
            ${context.getString(R.string.feedback_version)}: 7.34 (${versionCodeProvider.provideVersionCode()}) ${context.getString(R.string.feedback_version_extra)}

            -- Play Services --
            PS Status: $versionStatus
            FCM: $firebaseToken
            
            -- Subscription --
            IAP: $hasAdfree
            SKU: $sku
            Paymail: $paymailValue

            -- Various --
            Version History: ${appHistory.versionHistory()}
            Cocos Bucket: ${cocosBucketProvider.getBucket()}
            MailList type: "new"
            NavDrawer type: "new"
            SFS active: "yes"
            Backoff mail: ${trafficControlPreferencesWrapper.getWaitingTime(TrafficControlInterceptor.RequestType.MAIL)}
            Backoff body: ${trafficControlPreferencesWrapper.getWaitingTime(TrafficControlInterceptor.RequestType.BODY)}
            Backoff ends mail: ${trafficControlPreferencesWrapper.periodUntilTrafficControlTimeOut(TrafficControlInterceptor.RequestType.MAIL)}
            Backoff ends body: ${trafficControlPreferencesWrapper.periodUntilTrafficControlTimeOut(TrafficControlInterceptor.RequestType.BODY)}
            """.trimIndent()
        }

    /**
     * Describes the device using Build constants, the kernel version from the os.version system
     * property, the current resource locale, and three helper values below.
     */
    private val deviceInfo: String
        get() {
            return """

            -- Device --
            ${context.getString(R.string.feedback_api)}: ${Build.VERSION.SDK_INT}
            ${context.getString(R.string.feedback_device)}: ${Build.DEVICE}${Build.MODEL} (${Build.PRODUCT})
            ${context.getString(R.string.feedback_system)}: ${System.getProperty("os.version")}(${Build.VERSION.INCREMENTAL})
            ${context.getString(R.string.feedback_locale)}: ${context.resources.configuration.locale}
            Webview: $webViewVersion
            PowerSaveMode: $powerSaveModeStatus
            AFA: ${getAlwaysFinishActivitiesSetting(context)}
            Device identifier: ${crashManager.getDeviceIdentifier()}
            """.trimIndent()
        }

    /**
     * Returns the versionName of the WebView package, or an empty string when the lookup throws
     * (for example, when the package is not installed) or when versionName is null.
     */
    private val webViewVersion: String
        get() {
            try {
                // Flag 0 asks for no extra package data, because only versionName is read.
                val packageInfo: PackageInfo? = context.packageManager.getPackageInfo("com.google.android.webview", 0)
                if (packageInfo != null) {
                    return packageInfo.versionName ?: ""
                }
            } catch (e: Exception) {
                Timber.e(e, "Cannot get version of Android System WebView")
            }
            return ""
        }

    /**
     * Yields "on" or "off", or "unknown" when fetching or casting the power service throws.
     */
    private val powerSaveModeStatus: String
        get() {
            try {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                return if (powerManager.isPowerSaveMode) "on" else "off"
            } catch (e: Exception) {
                Timber.e(e, "Cannot get if power save mode is turned on")
            }
            return "unknown"
        }

    @Suppress("DEPRECATION")
    private fun getAlwaysFinishActivitiesSetting(context: Context): Int {
        // The -1 default is returned when the setting is absent, which keeps it distinct from the
        // stored values 0 and 1.
        return Settings.Global.getInt(context.contentResolver, Settings.Global.ALWAYS_FINISH_ACTIVITIES, -1)
    }

    /**
     * Writes a header and then one block per available account; with no accounts, only the header
     * remains.
     */
    private val accountSpecificInformation: String
        get() {
            val allAccounts = preferences.availableAccounts
            val builder = StringBuilder()
            builder.append('\n')
            builder.append("-- Accounts --")
            builder.append('\n')
            for (accountAvailable in allAccounts) {
                writeSettingsForAccount(builder, accountAvailable)
            }
            return builder.toString()
        }

    @Suppress("LongMethod")
    private fun writeSettingsForAccount(text: StringBuilder, currentAccount: Account) {
        text.append(currentAccount.email).append(" {").append('\n')
        text.append("Brand: ").append(currentAccount.euebrand)
                .append('\n')
        text.append(context.getString(R.string.account_settings_switch_external_media_title)).append(": ")
                .append(boolToString(currentAccount.isLoadExternalImagesEnabled)).append('\n')
        text.append(context.getString(R.string.account_settings_automatic_sync_label)).append(": ")
                .append(boolToString(currentAccount.isUsingPush)).append('\n')
        // Track and Trace and Newsletter lines appear only when their flag is true, so when
        // present they always read as enabled.
        if (currentAccount.isTrackAndTraceActive) {
            text.append("Track and Trace: ").append(boolToString(currentAccount.isTrackAndTraceActive))
                    .append('\n')
        }
        if (currentAccount.isSmartInboxNewsletterActive) {
            text.append("Newsletter: ").append(boolToString(currentAccount.isSmartInboxNewsletterActive))
                    .append('\n')
        }
        val iapUserId = currentAccount.obfuscatedUserIdForIAP
        // The IAP line is left out when the id is null or empty.
        if (!iapUserId.isNullOrEmpty()) {
            text.append("IAP Id: ").append(currentAccount.obfuscatedUserIdForIAP).append('\n')
        }
        // This value comes from a provider that is not given the account, so it is identical in
        // every account block.
        text.append("categories to display ads: ")
                .append(smartCategoriesForInboxAdProvider.getSmartCategoriesAllowedToDisplayAds()).append('\n')
        // The test group and the bracketed one-inbox state share a line. For example, group "B"
        // gives "B (true(ccs:true&pcs:false&usr:true))", and an empty group gives only the
        // bracketed part.
        val testGroup = getTestGroup(currentAccount)
        if (testGroup.isNotEmpty()) {
            text.append(testGroup).append(" ")
        }
        text.append("(").append(oneInboxFeatureState(currentAccount)).append(")")
                .append('\n')
        text.append("}").append('\n')
    }

    private fun oneInboxFeatureState(currentAccount: Account): String {
        // The leading value is the feature manager's per-account result. It is followed by the
        // global enabled state and the account's own isOneInboxActive and isOneInboxChosen flags.
        return featureManager.isFeatureActivatedForAccount(currentAccount, FeatureEnum.ONE_INBOX).let {
            "$it(ccs:${featureManager.isFeatureEnabled(FeatureEnum.ONE_INBOX)}&pcs:${currentAccount.isOneInboxActive}&usr:${currentAccount.isOneInboxChosen})"
        }
    }

    /**
     * Recomputed on each access; the screenshot setting is read through a static call on
     * MailApplication, while the two delete confirmations come from injected preference holders.
     */
    private val appSetting: String
        get() = """

            -- App Settings --
            ${context.getString(R.string.setting_screenshot_title)}: ${boolToString(MailApplication.isScreenshotsEnabled())}
            ${context.getString(R.string.settings_mail_delete_confirmation_title)}: ${boolToString(confirmDeletePreferences.showDeleteConfirmation)}
            ${context.getString(R.string.settings_draft_delete_confirmation_title)}: ${boolToString(deleteDraftDialogPreferences.getShowDeleteDraftDialog())}
            """.trimIndent()

    private fun boolToString(bool: Boolean): String {
        // Maps a flag to the localized enabled or disabled string, so the output language follows
        // the context's resources.
        return if (bool) context.getString(R.string.enabled) else context.getString(R.string.disabled)
    }

    /**
     * Placing getTestGroup in the companion lets it be called without constructing a
     * FeedbackBuilder.
     */
    companion object {

        /**
         * The account's test group string, or an empty string if it has none.
         */
        fun getTestGroup(userAccount: Account): String {
            return userAccount.testgroupString ?: ""
        }
    }
}
