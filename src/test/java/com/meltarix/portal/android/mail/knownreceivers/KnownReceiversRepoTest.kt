/*
 * Checks that the known-receivers store keeps an external-content flag per address and matches
 * addresses regardless of case. Unknown and null addresses answer false, and a later call can
 * clear the flag.
 */
package com.meltarix.portal.android.mail.knownreceivers

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KnownReceiversRepoTest {

    private val repo = KnownReceiversRepo(RuntimeEnvironment.getApplication())

    @Test
    fun flagSticksPerAddressIgnoringCase() {
        // Stored with mixed case, then queried in lower case below.
        repo.addOrSetFlag("Anna", "Anna@Example.org", true)

        assertTrue(repo.isExternalContentAllowed("anna@example.org"))
        assertFalse(repo.isExternalContentAllowed("other@example.org"))
        assertFalse(repo.isExternalContentAllowed(null))
    }

    @Test
    fun flagCanBeWithdrawn() {
        repo.addOrSetFlag("Anna", "anna@example.org", true)
        // The later call for the same address decides the answer: false withdraws the earlier
        // true.
        repo.addOrSetFlag("Anna", "anna@example.org", false)

        assertFalse(repo.isExternalContentAllowed("anna@example.org"))
    }
}
