package com.meltarix.portal.ads

import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Adds the account's ad targeting to an Ad Manager request before it is built.
 */
interface AdManagerBuilderExtensionInterface {
    fun addTargeting(builder: AdManagerAdRequest.Builder, accountId: Long): AdManagerAdRequest.Builder
}
