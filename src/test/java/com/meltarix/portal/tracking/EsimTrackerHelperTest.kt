/*
 * Checks EsimTrackerHelper's once-a-day limit and its conditions: an SDK level of at least 28 and
 * an enabled eUICC. The clock (now), SDK level (sdk) and eUICC flag (euiccEnabled) are fields that
 * the providers and the fake manager read on every call. A test can therefore change them between
 * calls to the same helper, or before building a new one. The helper's context answers
 * EUICC_SERVICE with the fake manager, and only submitPixel with a section and label is recorded
 * into pixels.
 */
package com.meltarix.portal.tracking

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.telephony.euicc.EuiccInfo
import android.telephony.euicc.EuiccManager
import android.text.format.DateUtils


import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.util.BuildVersionProvider
import com.meltarix.portal.util.TimeProvider

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EsimTrackerHelperTest {

    private val pixels = mutableListOf<Pair<String, String>>()
    /**
     * Clock value that the TimeProvider returns on each call; tests advance it to move across the
     * daily boundary.
     */
    private var now = 1_000_000L
    /**
     * Read on each provideBuildVersion call; 35 is above the API 28 limit that the second test
     * crosses with 27.
     */
    private var sdk = 35
    private var euiccEnabled = true
    private lateinit var context: Context

    /**
     * The host has no eUICC service, so the manager answers as a device with an eUICC of OS 2.1.0.
     */
    @Before
    fun setUp() {
        val application = RuntimeEnvironment.getApplication()
        val euiccManager = object : EuiccManager(application) {
            override fun isEnabled() = euiccEnabled
            override fun getEuiccInfo() = EuiccInfo("2.1.0")
        }
        // Only EUICC_SERVICE is redirected to the fake manager; every other service lookup goes to
        // the real application.
        context = object : ContextWrapper(application) {
            override fun getSystemService(name: String): Any? =
                if (name == Context.EUICC_SERVICE) euiccManager else super.getSystemService(name)
        }
    }

    @Test
    fun sendsAtMostOnePixelPerDay() {
        val helper = createHelper()

        helper.trackEsimCapabilities()
        helper.trackEsimCapabilities()
        // From 1,000,000 this gives 87,399,999, one millisecond short of a day after the first
        // pixel, so the third call must still send nothing.
        now += DateUtils.DAY_IN_MILLIS - 1
        helper.trackEsimCapabilities()
        assertEquals(1, pixels.size)
        assertEquals(MailTrackerSections.ESIM_CAPABILITIES.brainPixelSection, pixels[0].first)
        // The label carries the OS version from the fake EuiccInfo.
        assertEquals("errtype=2.1.0", pixels[0].second)

        // At exactly one full day after the first pixel, a second pixel is allowed, so a gap of a
        // full day counts as a new day.
        now += 1
        helper.trackEsimCapabilities()
        assertEquals(2, pixels.size)
    }

    @Test
    fun sendsNothingBelowApi28OrWithoutEuicc() {
        sdk = 27
        // Each helper is new, but all of them record into the same pixels list, so the final count
        // covers both calls.
        createHelper().trackEsimCapabilities()

        sdk = 35
        euiccEnabled = false
        createHelper().trackEsimCapabilities()

        // Zero shows that neither the API 27 helper nor the helper with eUICC disabled sent
        // anything.
        assertEquals(0, pixels.size)
    }

    private fun createHelper() = EsimTrackerHelper(
        context,
        RecordingTracker(),
        object : TimeProvider() {
            // Reads now when called rather than when the helper is built, so later changes to now
            // reach the helper.
            override fun getCurrentTimeMillis() = now
        },
        object : BuildVersionProvider() {
            override fun provideBuildVersion() = sdk
        }
    )

    private inner class RecordingTracker : Tracker {
        override fun callTracker(accountId: Long, trackerSection: HostTrackerSection) = Unit
        override fun callTracker(accountId: Long, trackerSection: HostTrackerSection, trackingString: String) = Unit
        override fun callTracker(trackingAccountInfo: TrackingAccountInfo, trackerSection: HostTrackerSection, trackingString: String) = Unit
        override fun callAccountIndependentTracker(trackerSection: HostTrackerSection) = Unit
        override fun callAccountIndependentTracker(trackerSection: HostTrackerSection, trackingString: String) = Unit
        override fun callIndexPixel(context: Context) = Unit
        override fun submitPixel(accountId: Long, trackerSection: HostTrackerSection, trackingString: String) = Unit
        override fun submitPixel(trackerSection: HostTrackerSection, trackingString: String) {
            pixels.add(trackerSection.brainPixelSection to trackingString)
        }
        override fun trackCustomUrl(url: String) = Unit
    }
}
