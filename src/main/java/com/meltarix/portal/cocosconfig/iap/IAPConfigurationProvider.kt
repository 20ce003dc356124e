/*
 * Builds an in-app-purchase Cocos configuration on demand from injected app state. It reads the
 * lookup URL and device class from resources, pay-mail status, ad-free ownership, stored accounts
 * and the app's package info. It returns the configuration only when a bundle id is configured.
 */
package com.meltarix.portal.cocosconfig.iap

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.manager.PayMailManager

import dagger.Reusable

import de.web.mobile.android.mail.R

import javax.inject.Inject

import timber.log.Timber

@Reusable
class IAPConfigurationProvider @Inject constructor(
    private val context: Context,
    private var preferences: Preferences,
    private var versionCodeProvider: VersionCodeProvider,
    private var payMailManager: PayMailManager,
    private var cocosBucketProvider: CocosBucketProvider,
    private var billingUserInventory: BillingUserInventory
) {
    /**
     * Each call reads the current customer status, inventory and accounts, so results can differ
     * between calls.
     */
    fun getCocosConfiguration(): CocosConfiguration? {
        val cocosLookUpURL = context.getString(R.string.cocosLookUpURL)
        val deviceClass = context.resources.getString(R.string.deviceclass)

        val cocosConfiguration = IAPCocosConfiguration(
            context,
            cocosLookUpURL,
            deviceClass,
            payMailManager.isPayMailCustomer(),
            billingUserInventory.hasProduct(BillingProduct.ADFREE),
            preferences.accounts.filterIsInstance<Account>().toTypedArray(),
            getPackageInfo(),
            versionCodeProvider,
            preferences,
            cocosBucketProvider
        )

        // cocosBundleId is the property form of getCocosBundleId(). For example, an empty
        // iapCocosBundleId resource makes this return null, and callers get no configuration at
        // all.
        return if (cocosConfiguration.cocosBundleId.isNotEmpty()) {
            cocosConfiguration
        } else {
            null
        }
    }

    private fun getPackageInfo(): PackageInfo? {
        return try {
            // Flags 0 requests no extra package data. A missing package is logged and yields null,
            // and the configuration is still built with null package info.
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "Could not retrieve package info of our app")
            null
        }
    }
}
