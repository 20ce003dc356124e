/*
 * Checks that AppLifecycleTracker turns lifecycle callbacks into pixels in a fixed order: a
 * process ON_RESUME followed by an activity resume gives the APP_STATES pixel with the activity's
 * variant, then the index pixel, and a process ON_STOP gives the background pixel. The tracker
 * gets its Tracker from a lambda, and every RecordingTracker it creates writes into the one shared
 * queue. next() waits up to five seconds for each entry, so pixels delivered on another thread are
 * still seen in order.
 */
package com.meltarix.portal.tracking

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLifecycleTrackerTest {

    /**
     * Records calls in arrival order; each assertion takes the next entry, so an extra or missing
     * pixel shifts every later comparison.
     */
    private val calls = LinkedBlockingQueue<String>()
    private val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread check; the registry's state is never moved, because
        // the test hands events to onStateChanged itself.
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Test
    fun foregroundPixelNamesTheResumedScreenAndBackgroundPixelFollowsStop() {
        val tracker = AppLifecycleTracker { RecordingTracker() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        tracker.onStateChanged(owner, Lifecycle.Event.ON_RESUME)
        tracker.onActivityResumed(activity)
        // The foreground pixel must come before the index pixel; the expected string is built the
        // same way RecordingTracker joins section and label.
        assertEquals(TrackerSection.APP_STATES.brainPixelSection + "|uivariant=activity", next())
        assertEquals("index", next())

        tracker.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        assertEquals(MailTrackerSections.APP_MOVED_TO_BACKGROUND.brainPixelSection, next())
    }

    /**
     * Returns "nothing" on timeout, so a missing pixel fails as a readable mismatch rather than a
     * null.
     */
    private fun next(): String = calls.poll(5, TimeUnit.SECONDS) ?: "nothing"

    /**
     * Only the account-independent and index calls are recorded; a pixel sent through any other
     * overload is dropped and would show up as "nothing".
     */
    private inner class RecordingTracker : Tracker {
        override fun callTracker(accountId: Long, trackerSection: HostTrackerSection) = Unit
        override fun callTracker(accountId: Long, trackerSection: HostTrackerSection, trackingString: String) = Unit
        override fun callTracker(trackingAccountInfo: TrackingAccountInfo, trackerSection: HostTrackerSection, trackingString: String) = Unit
        override fun callAccountIndependentTracker(trackerSection: HostTrackerSection) {
            calls.add(trackerSection.brainPixelSection)
        }
        override fun callAccountIndependentTracker(trackerSection: HostTrackerSection, trackingString: String) {
            calls.add(trackerSection.brainPixelSection + "|" + trackingString)
        }
        override fun callIndexPixel(context: Context) {
            calls.add("index")
        }
        override fun submitPixel(accountId: Long, trackerSection: HostTrackerSection, trackingString: String) = Unit
        override fun submitPixel(trackerSection: HostTrackerSection, trackingString: String) = Unit
        override fun trackCustomUrl(url: String) = Unit
    }
}
