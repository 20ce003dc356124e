package com.meltarix.portal.ui.permissionPlayOut

/**
 * Implemented by the activity hosting the play-out layer: the layer's purchase link leads to the
 * track-free in-app purchase.
 */
interface TrackFreeInterceptionListener {
    fun onRedirectToTrackFreeProduct(accountId: Long)
}
