package com.meltarix.portal.ui.permissionPlayOut

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.debug.AppSettingsModule
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.ConnectivityManagerWrapper
import com.meltarix.portal.mail.BuildConfig
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock
import com.meltarix.portal.manager.PermissionPlayOutMode
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.util.TimeProvider
import com.meltarix.portal.util.TimeTracker
import java.io.IOException
import java.util.Locale

/**
 * Rules and data of the permission play-out ("PPP") layer: when an account may be checked again,
 * which layer the consent service forces, and the settings the layer page is loaded with. The
 * last-checked and last-shown times are kept per account uuid.
 */
@Suppress("LongParameterList")
class PermissionPlayOutHelper(
    context: Context,
    private val featureManager: FeatureManager,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val permissionPlayOutConfigBlock: PermissionPlayOutConfigBlock,
    private val tracker: Tracker,
    private val mailAppMonProxy: MailAppMonProxy,
    private val timeProvider: TimeProvider,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val timeTracker: TimeTracker,
    private val trackFreeHelper: PermissionPlayoutTrackFreeHelper,
    @Suppress("unused") private val consentStatusProvider: ConsentStatusProvider,
    private val trackingModuleAdapter: TrackingModulePlugin,
    private val preferences: Preferences,
) {

    private val packageName = context.packageName

    private val applicationInfo = context.applicationInfo

    /** The debug drawer's override offers the track-free product in debug builds without its checks; it buys nothing. */
    val isTrackFreeDebugOverride: Boolean
        get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 &&
            preferences.preferences.getBoolean(AppSettingsModule.PREF_DEBUG_IAP_TRACKFREE_OVERRIDE, false)

    private val storage = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** How long a shown layer may stay: its access token is valid at least that long. */
    val maxPPPValidityTime: Long
        get() = permissionPlayOutConfigBlock.tokenExpiryThreshold

    /** How long the page may take from loading until it asks to be shown. */
    val maxTimeForPPPShowCallback: Long
        get() = permissionPlayOutConfigBlock.initToShowMaxTime

    /**
     * The close button of an app-start layer appears after the configured delay, that of a layer
     * the user opened through an ad after the ad's delay (both in milliseconds).
     */
    fun getCloseActionTimer(usecase: Usecase): Long = when (usecase) {
        is Usecase.Appstart -> permissionPlayOutConfigBlock.closeActionTimer
        is Usecase.LeadgenAd -> usecase.delay ?: 0L
    }

    fun getMaxTimeForAccessTokenCreation(): Long = permissionPlayOutConfigBlock.accessTokenMaxTime

    fun getPPPMode(): PermissionPlayOutMode = permissionPlayOutConfigBlock.mode

    fun isBackButtonAllowed(): Boolean = permissionPlayOutConfigBlock.isBackButtonAllowed

    fun setLastShown(accountUuid: String) {
        storage.edit().putLong(KEY_LAST_SHOWN + accountUuid, timeProvider.currentTimeMillis).apply()
    }

    fun setLastChecked(accountUuid: String) {
        storage.edit().putLong(KEY_LAST_CHECKED + accountUuid, timeProvider.currentTimeMillis).apply()
    }

    fun getLastChecked(accountUuid: String): Long = storage.getLong(KEY_LAST_CHECKED + accountUuid, 0L)

    private fun getLastShown(accountUuid: String): Long = storage.getLong(KEY_LAST_SHOWN + accountUuid, 0L)

    fun resetAccountLastCheckedAndLastShown(accountUuid: String) {
        storage.edit()
            .remove(KEY_LAST_CHECKED + accountUuid)
            .remove(KEY_LAST_SHOWN + accountUuid)
            .apply()
    }

    /**
     * An app-start check needs the feature for the account, a connection, and both the check and
     * the show interval passed since the last check and the last shown layer.
     */
    fun canInitPpp(accountUuid: String): Boolean {
        val account = preferences.getAccount(accountUuid) ?: return false
        if (!permissionPlayOutConfigBlock.isEnabled ||
            !featureManager.isFeatureActivatedForAccount(account, FeatureEnum.PERMISSION_PLAY_OUT) ||
            !connectivityManagerWrapper.isConnectedToInternet
        ) {
            return false
        }
        val now = timeProvider.currentTimeMillis
        return now - getLastChecked(accountUuid) >= permissionPlayOutConfigBlock.checkInterval &&
            now - getLastShown(accountUuid) >= permissionPlayOutConfigBlock.showInterval
    }

    /**
     * A lead-gen layer is shown whenever the ad names one and the device is online.
     */
    fun canInitLeadgenPpp(layer: String): Boolean =
        layer.isNotBlank() && connectivityManagerWrapper.isConnectedToInternet

    /**
     * The layer the consent service wants shown next, empty for none. A layer set in the debug
     * drawer wins.
     */
    @Throws(IOException::class)
    fun getForcedLayer(account: Account): String {
        val debugLayer = permissionPlayOutConfigBlock.debugForcedLayer
        if (debugLayer.isNotEmpty()) {
            return debugLayer
        }
        val response = try {
            mailCommunicatorProvider.getMailCommunicator(account.uuid).nextShowLayer
        } catch (exception: Exception) {
            throw IOException("Could not request the next forced layer", exception)
        }
        if (!response.isSuccessful) {
            throw IOException("Next forced layer request failed with ${response.code()}")
        }
        return response.body()?.layer.orEmpty()
    }

    @Throws(Exception::class)
    fun getPPPSettings(
        account: Account,
        usecase: Usecase,
        forcedLayer: String = "",
        userAgentId: String,
        funnelId: String? = null,
    ): PPPSettings {
        val communicator = mailCommunicatorProvider.getMailCommunicator(account.uuid)
        val accessToken = communicator.getPPPAccessToken(maxPPPValidityTime)
        val url = communicator.pppLandingUri?.takeIf { it.isNotBlank() }
            ?: UPPUrlHelper.getUPPUrl(getPortal(account))
            ?: throw IllegalStateException("No permission play-out page for account ${account.uuid}")
        val pageUri = Uri.parse(url)
        val purchaseUrl = Uri.Builder().scheme(pageUri.scheme).encodedAuthority(pageUri.encodedAuthority)
            .path(PURCHASE_PATH).build().toString()
        val mobileAppPurchase = if (trackFreeHelper.isTrackFreeOfferAvailable(account) || isTrackFreeDebugOverride) true else null
        val appBrand = trackingModuleAdapter.appInfo.appBrandString
        val accountBrand = getPortal(account)
        val country = account.countryCodeIso.orEmpty().lowercase(Locale.ROOT)
        val consentParameters = if (usecase is Usecase.LeadgenAd) {
            ConsentParametersForLeadGen(
                account.email.orEmpty(), mobileAppPurchase, purchaseUrl, userAgentId, account.tcString.orEmpty(),
                funnelId, APP_ENVIRONMENT, packageName, BuildConfig.VERSION_NAME, APPLICATION_AREA, appBrand,
                accountBrand, country,
            )
        } else {
            ConsentParametersForPPP(
                account.email.orEmpty(), mobileAppPurchase, purchaseUrl, userAgentId, account.tcString.orEmpty(),
                APP_ENVIRONMENT, packageName, BuildConfig.VERSION_NAME, APPLICATION_AREA, appBrand,
                accountBrand, country,
            )
        }
        return PPPSettings(
            url = url,
            pppMode = if (forcedLayer.isEmpty()) MODE_CAMPAIGN else MODE_FORCED,
            forcePermissionLayer = forcedLayer,
            accessToken = accessToken,
            consentParameters = consentParameters,
        )
    }

    /**
     * Sends the durations since the layer's start points to tracking and app monitoring.
     */
    fun trackTimings(timingPoint: TrackerSection, settings: PPPSettings, accountId: Long, layerName: String?) {
        val sinceInit = timeTracker.trackIntermediate("durationsinceinit")
        val sinceReady = timeTracker.trackIntermediate("durationsinceready")
        val sinceAccessToken = timeTracker.trackIntermediate("durationsinceaccesstoken")
        tracker.callTracker(
            accountId,
            timingPoint,
            "durationsinceinit=$sinceInit&durationsinceready=$sinceReady" +
                "&durationsinceaccesstoken=$sinceAccessToken" +
                "&permtype=${settings.forcePermissionLayer}&permmode=${settings.pppMode}" +
                layerName.getActivityLabelToAdd(),
        )
        mailAppMonProxy.sendEvent(SingleDurationEvent("ppp_duration_since_init", sinceInit))
        mailAppMonProxy.sendEvent(SingleDurationEvent("ppp_duration_since_access_token", sinceAccessToken))
    }

    private fun getPortal(account: Account): String = when {
        account.isGMXCom -> "gmxcom"
        account.isWEBDE -> "webde"
        account.isMailcom -> "mailcom"
        else -> when (account.countryCodeIso.orEmpty().lowercase(Locale.ROOT)) {
            "at" -> "gmxat"
            "ch" -> "gmxch"
            "es" -> "gmxes"
            "fr" -> "gmxfr"
            "gb", "uk" -> "gmxcouk"
            else -> "gmx"
        }
    }

    private companion object {
        const val PREFERENCES_NAME = "permission_play_out"
        const val KEY_LAST_CHECKED = "last_checked_"
        const val KEY_LAST_SHOWN = "last_shown_"
        const val MODE_CAMPAIGN = "campaign"
        const val MODE_FORCED = "forced"
        const val APP_ENVIRONMENT = "live"
        const val APPLICATION_AREA = "mail"
        // Loaded by the page when the user picks the purchase; the fragment watches for it.
        const val PURCHASE_PATH = "/mobile-app-purchase"
    }
}
