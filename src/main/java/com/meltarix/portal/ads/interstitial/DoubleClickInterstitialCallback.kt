package com.meltarix.portal.ads.interstitial

/**
 * Told when an interstitial is shown, closed, or could not be loaded.
 */
interface DoubleClickInterstitialCallback {
    fun onInterstitialDisplay()
    fun onInterstitialDismiss()
    fun onInterstitialFailedToLoad()
}
