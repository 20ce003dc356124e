package com.meltarix.portal.android.mail.tracking

/**
 * Gives the PGA tracking data of a list row; null for rows that are no PGA mail.
 */
interface PGATrackingDataCallback {

    fun getPGATrackingData(position: Int): TrackingData.PGAMailData?
}
