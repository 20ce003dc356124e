/*
 * Checks IapWrapper with no catalogue stored. No EntryPoint is offered through either the
 * suspending or the blocking check, and the tracking label for the navigation drawer entry point
 * has a key=value form.
 */
package com.meltarix.portal.iap

import com.meltarix.portal.mail.maillist.iap.EntryPoint

import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs in the app (Robolectric): the catalogue lives in the app's private preferences. */
@RunWith(RobolectricTestRunner::class)
class IapWrapperTest {

    @Test
    fun noEntryPointIsOfferedWithoutACatalogue() = runBlocking {
        // A fresh wrapper with nothing in preferences must answer false for every EntryPoint
        // value.
        val iapWrapper = IapWrapper()
        EntryPoint.values().forEach {
            assertFalse(iapWrapper.isEntryPointAvailable(it.entryPointId))
            assertFalse(iapWrapper.isEntryPointAvailableBlocking(it.entryPointId))
        }
    }

    @Test
    fun trackingLabelsNameTheAccountsEntryPoint() {
        // Only the label for the true flag with MAIL_NAV_DRAWER is checked here.
        assertEquals(
            "entrypoint=mail_navdrawer_int",
            IapWrapper().getTrackingLabelsForEntryPoint(true, EntryPoint.MAIL_NAV_DRAWER)
        )
    }
}
