/*
 * Implements CocosConfiguration by pairing a fixed endpoint URL and bundle id with a request
 * context built by the inherited MailCocosConfigProvider. The constructor forwards the device,
 * customer, account, package and preference inputs to that parent, and passes hashedAccountIds on
 * as its account list. The ad-free flag defaults to false.
 */
package com.meltarix.portal.cocosconfig

import android.content.pm.PackageInfo

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.helper.VersionCodeProvider

/**
 * This class provides and implementation for the CocosConfiguration interface, and mangages required settings for cocos requests.
 */
internal class CocosConfigConfiguration(
        private val endpointUrl: String,
        private val bundleId: String,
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

    /**
     * Builds a fresh context on every call, because preFilledBuilder creates a new builder and
     * rereads the locale and device data each time it is accessed.
     */
    override fun getCocosContext(): CocosContext {
        return preFilledBuilder.build()
    }

    override fun getCocosEndpointUrl(): String {
        return endpointUrl
    }

    override fun getCocosBundleId(): String {
        return bundleId
    }
}
