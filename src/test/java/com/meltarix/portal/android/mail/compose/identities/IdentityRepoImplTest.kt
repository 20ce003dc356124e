/*
 * Drives the identity repository through a fake server communicator whose answer the test switches
 * between an empty list and a failure. A dynamic proxy plays the module plugin and hands out only
 * that communicator. The test expects an empty server answer to leave the local fallback identity,
 * and a failed request to keep what is stored. After an account's identities are deleted, a sync
 * with the fallback restores none.
 */
package com.meltarix.portal.android.mail.compose.identities

import android.app.Application
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.rest.ComposeServiceCommunicator
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityRepoImplTest {

    private var serverEmails: List<String>? = emptyList()

    private val communicator = object : ComposeServiceCommunicator {
        // A null list makes the call throw RequestException, which is how the second sync below is
        // made to fail.
        override fun getIdentityEmails(): List<String> = serverEmails ?: throw RequestException("offline")
    }

    /**
     * Every plugin method other than getComposeNetworkCommunicator throws, so any other use of the
     * plugin by the repository fails the test at once.
     */
    private val plugin = Proxy.newProxyInstance(
        ComposeModule.ComposeModulePlugin::class.java.classLoader,
        arrayOf(ComposeModule.ComposeModulePlugin::class.java)
    ) { _, method, _ ->
        if (method.name == "getComposeNetworkCommunicator") communicator else throw UnsupportedOperationException()
    } as ComposeModule.ComposeModulePlugin

    private val repo = IdentityRepoImpl(RuntimeEnvironment.getApplication(), plugin)

    private val fallback = Identity.localFallbackIdentity(1L, "Ann", "ann@example.org", "sig")

    @Test
    fun serverWithoutIdentitiesKeepsTheFallbackAndAFailedRequestKeepsWhatIsStored() = runBlocking {
        repo.syncIdentitiesBlocking(1L, fallback)
        assertTrue(repo.hasAnyIdentity(1L))

        serverEmails = null
        repo.syncIdentitiesBlocking(1L, fallback)
        assertTrue(repo.hasAnyIdentity(1L))

        repo.deleteIdentitiesOfAccount(1L)
        assertFalse(repo.hasAnyIdentity(1L))
        repo.syncIdentitiesBlocking(1L, fallback)
        assertFalse(repo.hasAnyIdentity(1L))
    }
}
