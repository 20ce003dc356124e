package com.meltarix.portal.ads.interstitial

/**
 * How often and when an interstitial was last shown in this app run.
 */
object InterstitialController {

    @Volatile
    var interstitialShownCount: Int = 0
        private set

    @Volatile
    var interstitialShownTimestamp: Long = 0L
        private set

    fun incrementInterstitialShownCount() {
        interstitialShownCount++
    }

    fun setInterstitialShownTimestamp(timestamp: Long) {
        interstitialShownTimestamp = timestamp
    }
}
