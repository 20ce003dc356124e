/*
 * Drives InAppUpdateHelper against Play Core's FakeAppUpdateManager and records each listener
 * callback as a string in events. Each check builds a fresh helper, registers the listener and
 * runs checkFlexibleUpdateAvailability, so a test can set the fake's state between calls. The
 * recorded strings show which callback fired and, for available updates, the staleness level.
 */
package com.meltarix.portal.helper.update

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.meltarix.portal.android.mail.tracking.Tracker
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppUpdateHelperTest {

    private val appUpdateManager = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
    /**
     * Dynamic proxy whose handler returns null for every call, so the helper's tracking calls
     * record nothing.
     */
    private val tracker = Proxy.newProxyInstance(
        Tracker::class.java.classLoader,
        arrayOf(Tracker::class.java),
    ) { _, _, _ -> null } as Tracker
    /**
     * JUnit makes a new instance for each test, so events grows across the check() calls within
     * one test only.
     */
    private val events = mutableListOf<String>()
    private val listener = object : UpdateAvailabilityListener {
        override fun onFlexibleUpdateAvailable(staleness: UpdateAvailabilityListener.Staleness) {
            events += "available $staleness"
        }

        override fun onFlexibleUpdateInComplete(updateStatus: UpdateStatus) {
            events += "incomplete $updateStatus"
        }

        override fun onFlexibleUpdateNotAvailable() {
            events += "none"
        }
    }

    /**
     * Dispatchers.Unconfined runs the helper's coroutine work in the calling thread. The listener
     * has therefore been called before runBlocking returns the list, which holds the events of
     * every earlier check too.
     */
    private fun check(): List<String> = runBlocking {
        InAppUpdateHelper(appUpdateManager, Dispatchers.Unconfined, tracker).apply {
            setAvailabilityListener(listener)
            checkFlexibleUpdateAvailability()
        }
        events
    }

    @Test
    fun noUpdateIsReported() {
        appUpdateManager.setUpdateNotAvailable()

        assertEquals(listOf("none"), check())
    }

    @Test
    fun stalenessGrowsWithTheDaysTheUpdateWaits() {
        // Staleness level is traced from the fake's days: 3 gives LOW, 10 gives MEDIUM and 40
        // gives HIGH. The last check returns all three entries because events accumulates.
        appUpdateManager.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        appUpdateManager.setClientVersionStalenessDays(3)
        check()
        appUpdateManager.setClientVersionStalenessDays(10)
        check()
        appUpdateManager.setClientVersionStalenessDays(40)

        assertEquals(listOf("available LOW", "available MEDIUM", "available HIGH"), check())
    }

    @Test
    fun onlyImmediateUpdateIsNotOffered() {
        // An update that allows only the IMMEDIATE type counts as no flexible update, so the
        // listener is told "none".
        appUpdateManager.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)

        assertEquals(listOf("none"), check())
    }

    @Test
    fun unregisteredListenerIsNotTold() {
        appUpdateManager.setUpdateNotAvailable()
        runBlocking {
            InAppUpdateHelper(appUpdateManager, Dispatchers.Unconfined, tracker).apply {
                setAvailabilityListener(listener)
                // unregister after setAvailabilityListener drops the listener, so not even "none"
                // is recorded.
                unregister()
                checkFlexibleUpdateAvailability()
            }
        }

        assertEquals(emptyList<String>(), events)
    }
}
