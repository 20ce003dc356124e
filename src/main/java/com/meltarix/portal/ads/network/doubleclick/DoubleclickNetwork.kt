package com.meltarix.portal.ads.network.doubleclick

import com.meltarix.portal.ads.AdManagerBuilderExtension
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider

import javax.inject.Inject

/**
 * The Ad Manager (DoubleClick) ad network: what its requests need are the personalised-ads extras
 * and the account targeting. No ad network SDK is built into this app, so it loads no ads.
 */
class DoubleclickNetwork {

    @Inject
    lateinit var googlePersonalizedAdsStatusProvider: GooglePersonalizedAdsStatusProvider

    @Inject
    lateinit var adManagerBuilderExtension: AdManagerBuilderExtension
}
