package com.meltarix.portal.ads.interstitial

import android.app.Activity
import android.content.Context

import com.meltarix.portal.ads.AdManagerBuilderExtension
import com.meltarix.portal.ads.AdPlacement
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider
import com.meltarix.portal.debug.AdvertisementModule
import com.meltarix.portal.injection.ComponentProvider

import javax.inject.Inject

/**
 * The Ad Manager interstitial. No ad network SDK is built into this app, so no ad ever loads:
 * each request ends as failed to load and nothing is shown.
 */
class DoubleClickInterstitialManager : InterstitialFactory.Interstitial {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var googlePersonalizedAdsStatusProvider: GooglePersonalizedAdsStatusProvider

    @Inject
    lateinit var adManagerBuilderExtension: AdManagerBuilderExtension

    @Inject
    lateinit var advertisementModule: AdvertisementModule

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun displayInterstitial(
        activity: Activity,
        doubleClickInterstitialCallback: DoubleClickInterstitialCallback,
        adPlacement: AdPlacement,
        accountId: Long
    ): Boolean {
        doubleClickInterstitialCallback.onInterstitialFailedToLoad()
        return false
    }
}
