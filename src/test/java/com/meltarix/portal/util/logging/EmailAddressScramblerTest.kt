/*
 * Checks that addresses in text are masked before logging and that null input yields an empty
 * string.
 */
package com.meltarix.portal.util.logging

import org.junit.Assert.assertEquals
import org.junit.Test

class EmailAddressScramblerTest {

    @Test
    fun scramblesLocalPartAndKeepsDomain() {
        // "john" becomes "j***", while the one-letter "a" stays unchanged.
        assertEquals(
            "sent to j***@example.org and a@b.de",
            EmailAddressScrambler.scrambleEmailAddresses("sent to john@example.org and a@b.de"),
        )
    }

    @Test
    fun leavesTextWithoutAddressesAndNullAsText() {
        assertEquals("no address here", EmailAddressScrambler.scrambleEmailAddresses("no address here"))
        assertEquals("", EmailAddressScrambler.scrambleEmailAddresses(null))
    }
}
