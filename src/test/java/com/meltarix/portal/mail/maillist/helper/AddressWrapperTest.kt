/*
 * Checks AddressWrapper's parsing of an unencoded address header and its friendly-name rendering.
 * Null or blank input gives an empty list.
 */
package com.meltarix.portal.mail.maillist.helper

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressWrapperTest {

    private val wrapper = AddressWrapper()

    @Test
    fun parsesNamesAndAddresses() {
        // Mixes a quoted display name with an angle-bracket address and a bare address, separated
        // by a comma.
        val addresses = wrapper.parseUnencoded("\"Jane Doe\" <jane@example.com>, bob@example.com")

        assertEquals(listOf("jane@example.com", "bob@example.com"), addresses.map { it.address })
        // Friendly names use the display name where one exists and the address otherwise, joined
        // by ", ".
        assertEquals("Jane Doe, bob@example.com", wrapper.getFriendlyNames(addresses))
    }

    @Test
    fun blankValueGivesNoAddress() {
        // Both null and a whitespace-only value give an empty list, not an entry with a blank
        // address.
        assertTrue(wrapper.parseUnencoded(null).isEmpty())
        assertTrue(wrapper.parseUnencoded(" ").isEmpty())
    }
}
