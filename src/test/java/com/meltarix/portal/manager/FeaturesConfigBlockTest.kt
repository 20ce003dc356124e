/*
 * Checks how `FeaturesConfigBlock.persist` sets its feature flags and treats the traffic-control
 * waiting times. `setUp` wires the block to its own "config" preferences, a
 * `SmartFolderServiceSwitcher` and a `TrafficControlPreferencesWrapper` over "traffic"
 * preferences. The wrapper is kept in a field so the tests can set and read MAIL waiting times
 * around each persist.
 */
package com.meltarix.portal.manager

import android.app.Application
import android.content.Context

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.network.FeaturesJson
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor.RequestType
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.util.TimeProvider

import dagger.Lazy

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturesConfigBlockTest {

    private lateinit var trafficControl: TrafficControlPreferencesWrapper
    private lateinit var block: FeaturesConfigBlock

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        val preferences = Preferences(context)
        // Its database `Lazy` throws `AssertionError` on access, so any database use during these
        // persists fails the test.
        val folderRepository = FolderRepository(context, Lazy { throw AssertionError("no database expected") })
        val switcher = SmartFolderServiceSwitcher(folderRepository, preferences, PersistentCommandEnqueuer(preferences, null, null))
        // Uses the real clock, since these tests only set and read a waiting time.
        trafficControl = TrafficControlPreferencesWrapper(
            context.getSharedPreferences("traffic", Context.MODE_PRIVATE), TimeProvider()
        )
        block = FeaturesConfigBlock(context.getSharedPreferences("config", Context.MODE_PRIVATE), switcher, trafficControl)
    }

    @Test
    fun missingBlockSwitchesFlagsOff() {
        // Both flags start off true here so the next persist can show them being switched off.
        block.persist(ConfigDocument(features = FeaturesJson(oneInbox = true, netId = true)))
        assertTrue(block.isOneInboxEnabled)
        assertTrue(block.isNetIdEnabled)

        // A document with no features block turns both flags off rather than keeping the earlier
        // values.
        block.persist(ConfigDocument())
        assertFalse(block.isOneInboxEnabled)
        assertFalse(block.isNetIdEnabled)
    }

    @Test
    fun switchingTrafficControlOffLiftsTheWaitingTimes() {
        block.persist(ConfigDocument(features = FeaturesJson(trafficControlEnabled = true)))
        // Set after traffic control is already on, so the next persist sees no change of the flag.
        trafficControl.setWaitingTime(RequestType.MAIL, 5_000L)

        block.persist(ConfigDocument(features = FeaturesJson(trafficControlEnabled = true)))
        // Persisting with the flag still true leaves the 5,000 ms untouched.
        assertEquals(5_000L, trafficControl.getWaitingTime(RequestType.MAIL))

        block.persist(ConfigDocument(features = FeaturesJson(trafficControlEnabled = false)))
        // A change to false sets MAIL's waiting time to 0 and turns the flag off.
        assertEquals(0L, trafficControl.getWaitingTime(RequestType.MAIL))
        assertFalse(block.isTrafficControlEnabled)
    }
}
