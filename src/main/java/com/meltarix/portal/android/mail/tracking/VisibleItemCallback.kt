package com.meltarix.portal.android.mail.tracking

/**
 * Receives the tracking data of list rows that became visible.
 */
interface VisibleItemCallback {

    fun trackItem(trackingData: TrackingData)
}
