/*
 * Three interstitial outcomes, each a singleton object, so a when over InterstitialEvent can be
 * exhaustive.
 */
package com.meltarix.portal.ads.interstitial

sealed class InterstitialEvent {
    object Display : InterstitialEvent()
    object Dismiss : InterstitialEvent()
    object LoadFailed : InterstitialEvent()
}
