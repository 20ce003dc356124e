/*
 * Turns the app's brand and accounts into the data the tracking module uses. AppInfo gets a brand
 * string from the package name. Each account becomes a TrackingAccountInfo with its brand,
 * lowercase country code, hashed id, test group and two consent-based permissions. Accounts are
 * looked up through Preferences, and both account properties and getTrackingAccountInfo build
 * their result with toTrackingAccountInfo, so they yield null when no account matches. Nothing is
 * cached: each read recomputes from Preferences and the consent provider.
 */
package com.meltarix.portal.tracking

import android.content.Context

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.tracking.data.AppInfo
import com.meltarix.portal.android.mail.tracking.data.MobsiProfile
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingBrand
import com.meltarix.portal.android.mail.tracking.data.TrackingPermissions
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.push.PlayStoreAvailabilityHelper

import java.util.Locale

import javax.inject.Inject

/**
 * The app's side of the tracking module: what tracking may know about the app and each account.
 * Under instrumentation tests no account allows tracking.
 */
class TrackingModulePlugin @Inject constructor(
    private val context: Context,
    private val preferences: Preferences,
    private val versionCodeProvider: VersionCodeProvider,
    private val mailApplication: MailApplication,
    private val indexPixelParameters: IndexPixelParameters,
    private val applicationHelper: ApplicationHelper,
    private val consentStatusProvider: ConsentStatusProvider,
    private val isInstrumentationTest: Boolean,
    private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val payMailManager: PayMailManager
) {

    /**
     * Recomputed on every read from the package name. A brand number outside 0 to 3 gives
     * "unknown".
     */
    val appInfo: AppInfo
        get() = AppInfo(appBrandString(BrandHelper.detectBrand(context.packageName)))

    /**
     * Null when Preferences has no default account.
     */
    val defaultTrackingAccountInfo: TrackingAccountInfo?
        get() = preferences.defaultAccount?.let(::toTrackingAccountInfo)

    /**
     * Falls back to the default account when no account was entered yet.
     */
    val lastUsedAccountInfo: TrackingAccountInfo?
        get() = preferences.getAccount(preferences.getLastEnteredAccountId())?.let(::toTrackingAccountInfo)
            ?: defaultTrackingAccountInfo

    /**
     * Null when no account has this id. The consent flags are read at call time, so a kept result
     * does not follow later consent changes.
     */
    fun getTrackingAccountInfo(accountId: Long): TrackingAccountInfo? =
        preferences.getAccount(accountId)?.let(::toTrackingAccountInfo)

    /**
     * Adds the folder and the account's pay-mail state to a trusted-mail label.
     */
    fun enrichTrustedMailTrackingParameters(folderType: Int, accountId: Long, label: String): String {
        val folderLabel = MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)
        val payMail = if (payMailManager.isPayMailAccount(accountId)) "1" else "0"
        // Example: label "a=1" for an account that is not a pay-mail account gives
        // "a=1&foldername=", then the folder label, then "&paymail=0". The parts are joined
        // unchanged.
        return "$label&foldername=$folderLabel&paymail=$payMail"
    }

    /**
     * The country code is lowercased with Locale.ROOT, so "DE" becomes "de" whatever the device
     * language. Brain tracking needs only the analytics flag. TGP tracking needs both analytics
     * and personalisation. Under instrumentation tests both are false, and the && short-circuits,
     * so consent is not read at all.
     */
    private fun toTrackingAccountInfo(account: Account): TrackingAccountInfo {
        val uuid = account.uuid
        return TrackingAccountInfo(
            TrackingBrand(accountBrandString(account), account.countryCodeIso.lowercase(Locale.ROOT)),
            MobsiProfile(account.hashedAccountId),
            account.testgroupString,
            TrackingPermissions(
                isBrainTrackingAllowed = !isInstrumentationTest &&
                    consentStatusProvider.areAllFlagsOptedIn(uuid, TracoUserConsentStorage.FLAG_ANALYTICS),
                isTGPTrackingAllowed = !isInstrumentationTest &&
                    consentStatusProvider.areAllFlagsOptedIn(
                        uuid,
                        TracoUserConsentStorage.FLAG_ANALYTICS,
                        TracoUserConsentStorage.FLAG_PERSONALISATION
                    )
            )
        )
    }

    /**
     * The first matching flag wins, so an account marked as GMX gives "gmx" even if a later flag
     * is also set. An account with none of the flags set gives "unknown".
     */
    private fun accountBrandString(account: Account): String = when {
        account.isGMXNet || account.isGMXCom -> "gmx"
        account.isWEBDE -> "webde"
        account.isMailcom -> "mailcom"
        account.isEue -> "eue"
        else -> "unknown"
    }

    /**
     * Maps BrandHelper.detectBrand: 0 GMX, 1 WEB.DE, 2 mail.com, 3 1&1.
     */
    private fun appBrandString(brand: Int): String = when (brand) {
        0 -> "gmx"
        1 -> "webde"
        2 -> "mailcom"
        3 -> "eue"
        else -> "unknown"
    }
}
