/*
 * Supplies the in-app-purchase settings to a Cocos client. It hands account, device, subscription
 * and version data to MailCocosConfigProvider, builds the context from that superclass's
 * preFilledBuilder, returns the endpoint URL it was given, and reads the bundle id from string
 * resources.
 */
package com.meltarix.portal.cocosconfig.iap

import android.content.Context
import android.content.pm.PackageInfo

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider
import com.meltarix.portal.helper.VersionCodeProvider

import de.web.mobile.android.mail.R

internal class IAPCocosConfiguration(
    private val context: Context,
    private val endpointUrl: String,
    deviceClass: String,
    isPayCustomer: Boolean,
    hasActiveAdFreeSubscription: Boolean = false,
    hashedAccountIds: Array<Account>,
    packageInfo: PackageInfo?,
    versionCodeProvider: VersionCodeProvider,
    preferences: Preferences,
    cocosBucketProvider: CocosBucketProvider
) : MailCocosConfigProvider(
    deviceClass,
    isPayCustomer,
    hasActiveAdFreeSubscription,
    hashedAccountIds,
    packageInfo,
    versionCodeProvider,
    preferences,
    cocosBucketProvider
), CocosConfiguration {

    override fun getCocosContext(): CocosContext {
        // Each call runs build() again, so the context reflects whatever the prefilled builder
        // holds at that moment.
        return preFilledBuilder.build()
    }

    override fun getCocosEndpointUrl(): String {
        return endpointUrl
    }

    override fun getCocosBundleId(): String {
        // Read from resources on every call. IAPConfigurationProvider discards the whole
        // configuration when this returns an empty string.
        return context.getString(R.string.iapCocosBundleId)
    }
}
