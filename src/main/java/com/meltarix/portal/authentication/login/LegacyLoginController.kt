/*
 * Logs an account in with a username and password through the legacy token flow. It fetches a
 * login token, encrypts it, writes it as the user-info part of the account's store URI, and then
 * verifies the login against the account's UAS host. The optional provider decides which URI
 * supplies the scheme, host and port. Authorization-code login is refused.
 */
package com.meltarix.portal.authentication.login

import android.content.Context
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.AuthenticationScope
import com.meltarix.portal.authentication.legacy.setup.Provider
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.authentication.network.UasAuthenticator
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject
import okhttp3.OkHttpClient
import timber.log.Timber

@AuthenticationScope
class LegacyLoginController @Inject constructor(private val context: Context, private val okHttpClient: OkHttpClient) : RestLoginController {
    /**
     * When this is set, the token goes into a URI built from this provider's incoming template
     * rather than the account's current store URI. It is read each time login runs.
     */
    var provider: Provider? = null

    @Throws(IOException::class, LoginException::class, URISyntaxException::class)
    override fun login(account: AccountInterfaceJava, username: String, password: String) {
        // The steps run in order, and each one throws on failure, so a failed token request or
        // store stops before verification.
        val loginToken = requestLoginToken(account, username, password)
        val encryptedLoginToken = encryptLoginToken(loginToken)
        storeLoginTokenInAccount(account, encryptedLoginToken, provider)
        verifyLogin(account)
    }

    override fun login(account: AccountInterfaceJava, authorizationCodeContainer: AuthorizationCodeContainer) {
        throw UnsupportedOperationException("Login with AuthorizationCode is not supported by legacy login")
    }

    private fun requestLoginToken(account: AccountInterfaceJava, username: String, password: String): String {
        return LoginLogicHelper.createToken(account, username, password)
            ?: throw LoginException(0, 20).also {
                Timber.e("Could not get logintoken")
            }
    }

    private fun encryptLoginToken(loginToken: String): String {
        val encryptHelper = EncryptHelper.getInstance(context)
        return encryptHelper.encryptToken(loginToken)
    }

    private fun storeLoginTokenInAccount(
        account: AccountInterfaceJava,
        encryptedLoginToken: String,
        provider: Provider?
    ) {
        val providerUri = account.getStoreUri()
        // The account must already have a non-empty store URI, whichever branch follows.
        if (providerUri.isNullOrEmpty()) {
            throw LoginException(1, "providerUri is null")
        }
        if (provider == null) {
            replaceLoginTokenInAccount(account, encryptedLoginToken)
        } else {
            val oldIncomingUri = provider.incoming.incomingUriTemplate
            // The provider template's scheme, host and port are kept, and the encrypted token
            // becomes the user info. Path, query and fragment are set to null.
            val uri = URI(
                    oldIncomingUri.scheme,
                    encryptedLoginToken,
                    oldIncomingUri.host,
                    oldIncomingUri.port, null, null, null)
            account.setStoreUri(uri.toString())
        }
    }

    private fun replaceLoginTokenInAccount(account: AccountInterfaceJava, newLoginToken: String) {
        val uri = URI(account.getStoreUri())
        account.setStoreUri(URI(
                uri.scheme,
                newLoginToken,
                uri.host,
                uri.port, null, null, null)
                .toString())
    }

    private fun verifyLogin(account: AccountInterfaceJava) {
        // The UAS endpoint is HTTPS on the account's uasHost with the path /tokenlogin.
        val uasUrl = "https://" + account.uasHost + "/tokenlogin"
        UasAuthenticator(
                okHttpClient, account,
                uasUrl,
                account.loginName,
                account.restServiceId
        ).verifyLogin()
    }
}
