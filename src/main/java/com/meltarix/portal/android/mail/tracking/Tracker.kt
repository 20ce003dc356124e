package com.meltarix.portal.android.mail.tracking

import android.content.Context

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo

/**
 * Sends tracking pixels. The callTracker methods respect the account's tracking permissions,
 * submitPixel sends the pixel as it is.
 */
interface Tracker {

    fun callTracker(accountId: Long, trackerSection: HostTrackerSection)

    fun callTracker(accountId: Long, trackerSection: HostTrackerSection, trackingString: String)

    fun callTracker(trackingAccountInfo: TrackingAccountInfo, trackerSection: HostTrackerSection, trackingString: String)

    /**
     * For events that belong to no account, e.g. app state changes.
     */
    fun callAccountIndependentTracker(trackerSection: HostTrackerSection)

    fun callAccountIndependentTracker(trackerSection: HostTrackerSection, trackingString: String)

    /**
     * Sends the index pixel with the app's current parameters.
     */
    fun callIndexPixel(context: Context)

    fun submitPixel(accountId: Long, trackerSection: HostTrackerSection, trackingString: String)

    fun submitPixel(trackerSection: HostTrackerSection, trackingString: String)

    /**
     * Calls a tracking URL given from outside, e.g. an ad's delete tracking URL.
     */
    fun trackCustomUrl(url: String)
}
