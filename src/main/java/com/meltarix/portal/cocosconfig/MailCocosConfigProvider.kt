/*
 * Builds the device, app and per-account context that is sent with CoCoS requests. The
 * preFilledBuilder getter creates a new CocosContextBuilder on each access and fills app and
 * device fields from Locale, Build, PackageInfo and the injected providers. It then adds one
 * account entry for each element of the accounts array. Each account entry combines account flags
 * with settings that getSettings derives from Preferences, and the brand helpers turn stored brand
 * values into the builder's enum types. Subclasses build their final context from this builder.
 */
package com.meltarix.portal.cocosconfig

import android.content.pm.PackageInfo
import android.os.Build

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.cocos.model.context.types.AccountBrand
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.helper.VersionCodeProvider

import java.util.Locale
import java.util.MissingResourceException

/**
 * Class to provide for required info for CoCoS network request.
 */
internal open class MailCocosConfigProvider(
        private val deviceClass: String,
        private val isPayCustomer: Boolean,
        private val hasActiveAdFreeSubscription: Boolean,
        private val accounts: Array<Account>,
        private val packageInfo: PackageInfo?,
        private val versionCodeProvider: VersionCodeProvider,
        private val preferences: Preferences,
        private val cocosBucketProvider: CocosBucketProvider
) {
    /**
     * Returns a CocosContextBuilder with generic info filled in. This can be used to add further details.
     *
     * @return [CocosContextBuilder].
     */
    val preFilledBuilder: CocosContextBuilder
        get() {
            // A new builder per access means callers can add details to the result without
            // affecting later calls.
            val builder = CocosContextBuilder()
            builder.setAppName("mail")
            builder.setDebug(false)
            builder.setDeviceType(deviceClass)
            // UNKNOWN stays the brand when packageInfo is null. Otherwise it is overwritten below
            // with the brand detected from the package name.
            builder.setAppBrand(AppBrand.UNKNOWN)
            // Language and country are read from the default locale at the moment of access, so a
            // locale change is picked up on the next build.
            val language: String = Locale.getDefault().language
            builder.setLanguage(language)
            builder.setCountry(getISO3166Alpha3CountryCode())
            val manufacturer: String = Build.MANUFACTURER
            builder.setManufacturer(manufacturer)
            val model: String = Build.MODEL
            builder.setModel(model)
            builder.setOsVersion(Build.VERSION.SDK_INT)
            builder.setVersionName("7.34")
            builder.setVersionCode(versionCodeProvider.provideVersionCode())
            builder.putGeneralProperty("bucket", cocosBucketProvider.bucket)
            builder.putAppProperty("activeAdFreeSubscription", hasActiveAdFreeSubscription)
            // Without PackageInfo, the install and update durations are left unset. Each duration
            // is the current time minus the stored timestamp in milliseconds: an update at
            // 1,000,000 read at 1,600,000 gives 600,000.
            if (packageInfo != null) {
                builder.setElapsedTimeSinceInstall(System.currentTimeMillis() - packageInfo.firstInstallTime)
                builder.setElapsedTimeSinceUpdate(System.currentTimeMillis() - packageInfo.lastUpdateTime)
                builder.setAppBrand(getAppBrand(BrandHelper.detectBrand(packageInfo.packageName)))
            }

            // Every account gets its own AccountBuilder. The isPayCustomer flag is the same for
            // all of them, because it comes from the constructor rather than from the account.
            for (account in accounts) {
                val newAccountBuilder = AccountBuilder()
                newAccountBuilder.setBrand(getAccountBrand(account))
                val hashedAccountId: String = account.hashedAccountId
                newAccountBuilder.setHashedAccountId(hashedAccountId)
                newAccountBuilder.setIsPaymail(isPayCustomer)
                newAccountBuilder.putProperty(PROPERTY_NAME_SETTINGS, getSettings(account))
                newAccountBuilder.putProperty("orderCategoryEnabled", account.isOrdersCategoryActive)
                newAccountBuilder.putProperty(
                    "newsletterCategoryEnabled",
                    account.isSmartInboxNewsletterActive
                )
                newAccountBuilder.putProperty("tntEnabled", account.isTrackAndTraceActive)
                val countryCodeIso: String = account.countryCodeIso
                newAccountBuilder.putProperty(PROPERTY_NAME_COUNTRY, countryCodeIso)
                // A missing storage percentage is reported as 0.0, so the property is always
                // present.
                var mailStorageFullPercentageFormatted: Float? =
                    account.mailaccountQuota.mailStorageFullPercentageFormatted
                if (mailStorageFullPercentageFormatted == null) {
                    mailStorageFullPercentageFormatted = 0.0f
                }
                newAccountBuilder.putProperty(
                    PROPERTY_NAME_MAIL_STORAGE,
                    mailStorageFullPercentageFormatted
                )
                val postAviseUserState = account.postAviseUserState
                // The post avise status property is left out entirely when the account has no
                // state, rather than being sent as null.
                if (postAviseUserState != null) {
                    newAccountBuilder.putProperty(
                        PROPERTY_NAME_POST_AVISE_USER_STATUS,
                        postAviseUserState.name
                    )
                }
                newAccountBuilder.putProperty(
                    "socialMediaCategoryEnabled",
                    account.isSocialMediaCategoryActive
                )
                newAccountBuilder.putProperty("oneInboxEnabled", account.isOneInboxActive)
                newAccountBuilder.putProperty("oneInboxChosen", account.isOneInboxChosen)
                newAccountBuilder.putProperty(
                    "durationSinceUserToggledOneInbox",
                    account.durationSinceUserToggledOneInbox
                )
                val testgroupString: String = account.testgroupString
                newAccountBuilder.putProperty("testgroups", testgroupString)
                // Enum values such as the spam setting mode are sent by name.
                newAccountBuilder.putProperty(
                    "spamProtectionMode",
                    account.spamSettingMode.name
                )
                builder.addAccount(newAccountBuilder.build())
            }
            return builder
        }

    /**
     * CoCoS wants a ISO 3166 (Alpha-3) compliant three letter country code.
     */
    private fun getISO3166Alpha3CountryCode(): String {
        // isO3Country throws MissingResourceException when the locale's country has no
        // three-letter code. That exception is caught so that building the context does not fail.
        return try {
            Locale.getDefault().isO3Country
        } catch (e: MissingResourceException) {
            ""
        }
    }

    private fun getAccountBrand(currentAccount: com.meltarix.portal.account.Account): AccountBrand {
        // Matches the stored brand string exactly. Any other value, including differently cased
        // text, maps to UNKNOWN.
        return when (currentAccount.euebrand) {
            "eue" -> AccountBrand.EUE
            "gmxcom" -> AccountBrand.GMXCOM
            "gmxde" -> AccountBrand.GMXNET
            "mailcom" -> AccountBrand.MAILCOM
            "webde" -> AccountBrand.WEBDE
            else -> AccountBrand.UNKNOWN
        }
    }

    /**
     * Translates the integer returned by BrandHelper.detectBrand. The values 0 to 3 map to the
     * listed brands and every other value maps to UNKNOWN.
     */
    private fun getAppBrand(brand: Int): AppBrand {
        return when (brand) {
            0 -> AppBrand.GMX
            1 -> AppBrand.WEBDE
            2 -> AppBrand.MAILCOM
            3 -> AppBrand.EUE
            else -> AppBrand.UNKNOWN
        }
    }

    /**
     * Combines the account's own notification, push and PGP flags with two values from
     * Preferences. The first is whether this account's id equals the default account's id, which
     * is false when there is no default account. The second is the activate_cal_dav preference,
     * which is false when unset.
     */
    private fun getSettings(mailAccount: com.meltarix.portal.account.Account): MailAccountSettings {
        val defaultAccount = preferences.defaultAccount
        return MailAccountSettings(
                mailAccount.notificationSetting.isMailNotificationEnabled,
                mailAccount.isUsingPush,
                defaultAccount != null && mailAccount.id.equals(defaultAccount.id),
                mailAccount.isPgpEnabled,
                preferences.defaultPreferences.getBoolean("activate_cal_dav", false)
        )
    }

    /**
     * Property keys reused for every account entry built in preFilledBuilder.
     */
    companion object {
        private const val PROPERTY_NAME_POST_AVISE_USER_STATUS = "postAviseUserStatus"
        private const val PROPERTY_NAME_SETTINGS = "settings"
        private const val PROPERTY_NAME_COUNTRY = "country"
        private const val PROPERTY_NAME_MAIL_STORAGE = "mailStorageInPercent"
    }
}
