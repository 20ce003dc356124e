package com.meltarix.portal.android.mail.tracking

/**
 * Gives what a list row hands to tracking when it becomes visible; null for rows not tracked.
 */
interface TrackingDataCallback {

    fun getTrackingData(position: Int): TrackingData?
}
