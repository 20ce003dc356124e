/*
 * Checks two helpers for a login request sent by another app. FollowUriBuilder joins an adapter's
 * base follow URL with the request's query, and QueryParser reads the login type and the redirect
 * target from the request. Each builder gets its own anonymous adapter that differs only in the
 * base follow URL it returns. Its other members return fixed values or throw, so a call to the
 * communicator would fail the test.
 */
package com.meltarix.portal.android.mail.netid.network

import android.app.Application
import android.net.Uri
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import com.meltarix.portal.android.mail.netid.model.NetIdConfigurableTexts
import com.meltarix.portal.android.mail.netid.network.api.NetIdServiceCommunicator
import com.meltarix.portal.android.mail.netid.ui.LoginType
import com.meltarix.portal.android.mail.netid.ui.NetIdBrand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowUriBuilderTest {

    /**
     * Shared request whose query shows up, still percent-encoded, in the expected follow URLs;
     * prompt=login is what makes it a hard login below.
     */
    private val request = Uri.parse("app://netid/authorize?client_id=partner&redirect_uri=https%3A%2F%2Fpartner.example%2Fcb&prompt=login")

    @Test
    fun followUrlCarriesTheRequestQuery() {
        assertEquals(
            "http://localhost:8080/netid/follow?client_id=partner&redirect_uri=https%3A%2F%2Fpartner.example%2Fcb&prompt=login",
            FollowUriBuilder(adapter("http://localhost:8080/netid/follow")).build("uuid", request)
        )
        // A base that already has a query gets the request's query appended after an ampersand, so
        // a=1 stays first.
        assertEquals(
            "http://localhost:8080/follow?a=1&client_id=partner&redirect_uri=https%3A%2F%2Fpartner.example%2Fcb&prompt=login",
            FollowUriBuilder(adapter("http://localhost:8080/follow?a=1")).build("uuid", request)
        )
        // An empty base URL gives null rather than a URL made of the query alone.
        assertNull(FollowUriBuilder(adapter("")).build("uuid", request))
    }

    @Test
    fun promptLoginIsAHardLogin() {
        val parser = QueryParser()
        assertEquals(LoginType.HARD_LOGIN, parser.getLoginType(request))
        // Without a prompt parameter the type falls back to a soft login.
        assertEquals(LoginType.SOFT_LOGIN, parser.getLoginType(Uri.parse("app://netid/authorize?client_id=partner")))
        // The redirect URI comes back decoded, unlike its copy in the follow URL.
        assertEquals("https://partner.example/cb", parser.getRedirectUri(request))
    }

    private fun adapter(baseFollowUrl: String) = object : NetIdModuleAdapter {
        override val netIdAccounts: List<NetIdAccount> = emptyList()
        override val netIdBrand: NetIdBrand? = NetIdBrand.WEBDE
        override val configurableTexts = NetIdConfigurableTexts("", "", "", "")
        override val isNetIdFeatureEnabled = true
        override fun getUserAgent(systemUserAgent: String) = systemUserAgent
        // Throws so that any use of the communicator during build fails the test.
        override fun getNetIdNetworkCommunicator(accountUuid: String): NetIdServiceCommunicator = throw UnsupportedOperationException()
        override fun getBaseClientInfoUrl(accountUuid: String): String? = null
        override fun getBaseFollowUrl(accountUuid: String) = baseFollowUrl
    }
}
