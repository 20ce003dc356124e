/*
 * Adds an account's Adition custom targeting to an Ad Manager request builder. The account id is
 * resolved to its UUID through the preferences, and that account's advertisement helper builds
 * targeting for the fixed inbox, inline and list values. AditionTargetingProvider turns the
 * targeting into a map, and each key and value is put on the builder.
 */
package com.meltarix.portal.ads

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.meltarix.portal.helper.AdvertisementHelperProvider
import com.meltarix.portal.injection.ComponentProvider

/**
 * Adds the Adition targeting of an account to Ad Manager requests. An unknown account adds
 * nothing.
 */
class AdManagerBuilderExtension(
    private val aditionTargetingProvider: AditionTargetingProvider,
    private val advertisementHelperProvider: AdvertisementHelperProvider
) : AdManagerBuilderExtensionInterface {

    override fun addTargeting(builder: AdManagerAdRequest.Builder, accountId: Long): AdManagerAdRequest.Builder {
        // If the preferences give no account for the id, the builder is returned with nothing
        // added.
        val accountUuid = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId)?.uuid
            ?: return builder
        val adTargeting = advertisementHelperProvider.provideAdvertisementHelper(accountUuid)
            .getAdTargeting(SECTION, TAG_ID, CATEGORY_TYPE)
        // Each map entry becomes one custom targeting key on the request.
        aditionTargetingProvider.provideAditionTargetingMap(adTargeting).forEach { (key, value) ->
            builder.addCustomTargeting(key, value)
        }
        // The same builder object comes back, so the caller can keep chaining before build.
        return builder
    }

    private companion object {
        const val SECTION = "app_and/inbox"
        const val TAG_ID = "inline"
        const val CATEGORY_TYPE = "list"
    }
}
