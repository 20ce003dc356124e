package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection

/**
 * Wraps the pixel name sent to tracking.
 */
open class TrackerSection(override val brainPixelSection: String) : HostTrackerSection {

    companion object {
        /**
         * App came to the foreground.
         */
        @JvmField
        val APP_STATES = TrackerSection("event.app.states")

        /**
         * The account's test groups changed; the label carries the old ones.
         */
        @JvmField
        val TESTGROUP_CHANGED = TrackerSection("event.testgroup.changed")
    }
}
