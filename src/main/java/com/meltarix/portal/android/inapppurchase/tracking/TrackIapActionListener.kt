package com.meltarix.portal.android.inapppurchase.tracking

/**
 * Implemented by the host app, which sends the pixels.
 */
interface TrackIapActionListener {
    fun trackAction(action: TrackAction, trackingInfo: ExtendedTrackingInfo)
}
