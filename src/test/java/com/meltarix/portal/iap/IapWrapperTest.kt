package com.meltarix.portal.iap

import com.meltarix.portal.mail.maillist.iap.EntryPoint

import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class IapWrapperTest {

    @Test
    fun noEntryPointIsOfferedWithoutACatalogue() = runBlocking {
        val iapWrapper = IapWrapper()
        EntryPoint.values().forEach {
            assertFalse(iapWrapper.isEntryPointAvailable(it.entryPointId))
            assertFalse(iapWrapper.isEntryPointAvailableBlocking(it.entryPointId))
        }
    }

    @Test
    fun trackingLabelsNameTheAccountsEntryPoint() {
        assertEquals(
            "entrypoint=mail_navdrawer_int",
            IapWrapper().getTrackingLabelsForEntryPoint(true, EntryPoint.MAIL_NAV_DRAWER)
        )
    }
}
