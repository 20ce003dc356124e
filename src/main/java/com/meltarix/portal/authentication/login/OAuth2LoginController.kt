/*
 * Signs an account in to an OAuth2 token service, either with username and password or with an
 * authorization code plus code verifier. It then encrypts the returned refresh token and stores it
 * both in the Android account's user data and inside the account's store URI. Library, network and
 * TLS failures become AutomaticAccountSetupException codes, and most branches also send a
 * monitoring event through the adapter. deleteRefreshToken works the other way: it decrypts the
 * saved token and sends it in a DELETE to the brand's token endpoint.
 */
package com.meltarix.portal.authentication.login

import android.accounts.AccountManager
import android.content.Context

import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountLockedException
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountNotFoundPasswordWrongException
import com.meltarix.portal.android.lib.oauth2.exceptions.IpBlockedException
import com.meltarix.portal.android.lib.oauth2.exceptions.OAuth2LoginException
import com.meltarix.portal.android.lib.oauth2.exceptions.TokenLimitExceededException
import com.meltarix.portal.android.lib.oauth2.exceptions.UseAuthorizationCodeGrantException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler

import dagger.Lazy
import dagger.Reusable

import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.security.GeneralSecurityException
import java.security.cert.CertificateException

import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException

import okhttp3.OkHttpClient
import okhttp3.Request

import org.dmfs.httpessentials.exceptions.ProtocolError
import org.dmfs.httpessentials.exceptions.ProtocolException
import org.dmfs.oauth2.client.OAuth2AccessToken

import timber.log.Timber

/**
 * The Reusable scope lets one instance serve several injection sites, so no per-login state is
 * kept in fields.
 */
@Reusable
class OAuth2LoginController @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val authorizationCodeGrantHandler: Lazy<AuthorizationCodeGrantHandler>,
    private val context: Context)
    : RestLoginController {

    /**
     * Built once per controller. Each login asks it for a factory for one brand, so a brand switch
     * such as the alias retry needs no rebuild.
     */
    private val jsonOAuth2ClientFactoryFactory = JsonOAuth2ClientFactoryFactory(OAuthCredentialStore(), context.resources)

    /**
     * Looked up from the static component on every access rather than injected, so that component
     * must be set up before any event is sent.
     */
    private val authenticationModuleAdapter: AuthenticationModuleAdapter
        get() = AuthenticationModule.authenticationComponent.provideModuleAdapter()

    /**
     * Password login delegates to loginToOAuth2 and then maps each failure type to a setup code.
     * The success event is sent only after the token has been stored.
     */
    @Throws(AutomaticAccountSetupException::class, URISyntaxException::class)
    override fun login(account: AccountInterfaceJava, username: String, password: String) {
        try {
            loginToOAuth2(account, username, password)
            authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_LOGIN_SUCCESS)
        } catch (e: ProtocolError) {
            Timber.i(e,"Error while login into oAuth" )
            authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_LOGIN_WRONG_CREDENTIALS)
            throw AutomaticAccountSetupException(0)
        } catch (e: SSLHandshakeException) {
            Timber.i(e, "SSLHandshakeException while login into oAuth")
            // SSLHandshakeException is an IOException, so this catch must stay above the
            // IOException one, or TLS failures would become code 1. A CertificateException cause
            // gives code 7, and any other cause gives code 6.
            return if (e.cause is CertificateException) {
                authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_LOGIN_SSL_DATE)
                throw AutomaticAccountSetupException(7)
            } else {
                authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_LOGIN_SSL_HANDSHAKE)
                throw AutomaticAccountSetupException(6)
            }
        } catch (e: IOException) {
            Timber.i(e,"IOException while login into oAuth" )
            throw AutomaticAccountSetupException(1)
        } catch (e: ProtocolException) {
            Timber.i(e,"ProtocolException while login into oAuth" )
            authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_LOGIN_GENERIC)
            throw AutomaticAccountSetupException(3)
        } catch (e: OAuth2LoginException) {
            // The helper throws for the subtypes it lists. For any other subtype it returns, and
            // login then completes without throwing or sending an event.
            handleOAuth2LoginException(e)
        } catch (e: GeneralSecurityException) {
            // Reached when encodeToken cannot encrypt the token. Like the IOException branch, it
            // sends no event.
            Timber.i(e, "GeneralSecurityException while login into oAuth")
            throw AutomaticAccountSetupException(3)
        }
    }

    @Throws(AutomaticAccountSetupException::class, URISyntaxException::class)
    override fun login(account: AccountInterfaceJava, authorizationCodeContainer: AuthorizationCodeContainer) {
        try {
            // The client factory comes from the container's brand, while the store URI below uses
            // account.euebrand as its host.
            val factory = jsonOAuth2ClientFactoryFactory.oAuth2ClientFactory(authorizationCodeContainer.eueBrand)
            // The verifier is taken from the lazily created grant handler. URI.create throws
            // IllegalArgumentException on a malformed redirect URI, and no catch below handles it.
            val accessToken = OAuth2Authenticator(factory, okHttpClient)
                .loginWithAuthorizationCode(
                    authorizationCodeContainer.authorizationCode,
                    URI.create(authorizationCodeContainer.redirectUri),
                    authorizationCodeGrantHandler.get().codeVerifier,
                    ""
                )

            val refreshTokenStr = encodeToken(accessToken)
            val accountManager = AccountManager.get(context)
            accountManager.setUserData(account.getAndroidAccount(context),
                "refresh_token", refreshTokenStr)
            val userInfo = refreshTokenStr
            val storeUri = URI("rest", userInfo, account.euebrand,
                    80, null, null, null).toString()
            account.storeUri = storeUri
            authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_2FA_LOGIN_SUCCESS)
        } catch (e: ProtocolError) {
            Timber.e(e,"Error during Auth Code Login" )
            // A 500 anywhere in the message or string form counts as a server error with code 11.
            // Every other ProtocolError is reported as wrong credentials with code 0.
            if (e.message?.contains("500") == true || e.toString().contains("500")) {
                authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_2FA_SERVER_ERROR)
                throw AutomaticAccountSetupException(11)
            }
            authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_2FA_WRONG_CREDENTIALS)
            throw AutomaticAccountSetupException(0)
        } catch (e: IOException) {
            Timber.e(e,"Error during Auth Code Login" )
            throw AutomaticAccountSetupException(1)
        } catch (e: ProtocolException) {
            Timber.e(e,"Error during Auth Code Login" )
            authenticationModuleAdapter.sendEvent(AuthAppMonEvents.OAUTH_2FA_LOGIN_GENERIC)
            throw AutomaticAccountSetupException(3)
        } catch (e: GeneralSecurityException) {
            Timber.e(e,"Error while storing the encrypted token" )
            authenticationModuleAdapter.sendEvent(AuthAppMonEvents.USER_ACCOUNT_CORRUPTED)
            throw AutomaticAccountSetupException(3)
        }
    }

    /**
     * Maps AccountNotFoundPasswordWrongException to 0, a locked account or token limit to 4, a
     * blocked IP to 10, and UseAuthorizationCodeGrantException to 8 together with its eueBrand.
     */
    @Throws(AutomaticAccountSetupException::class)
    private fun handleOAuth2LoginException(e: OAuth2LoginException) {
        when (e) {
            is AccountNotFoundPasswordWrongException -> {
                throw AutomaticAccountSetupException(0)
            }
            is AccountLockedException,
            is TokenLimitExceededException -> {
                throw AutomaticAccountSetupException(4)
            }
            is IpBlockedException -> {
                throw AutomaticAccountSetupException(10)
            }
            is UseAuthorizationCodeGrantException -> {
                throw AutomaticAccountSetupException(8,
                    e.eueBrand)
            }
        }
    }

    @Throws(ProtocolException::class, ProtocolError::class, IOException::class, URISyntaxException::class,
            OAuth2LoginException::class, GeneralSecurityException::class)
    private fun loginToOAuth2(account: AccountInterfaceJava, usernameAccountIdentity: String, textPassword: String) {

        // Tries the account's own brand first. If the password is rejected and the username has
        // one of the alias suffixes, it retries once under the fixed fallback brand and rewrites
        // account.euebrand only if that retry succeeds. A failed retry's exception replaces the
        // first one.
        try {
            val eueBrand = account.euebrand
            doLoginAndSaveToken(account, usernameAccountIdentity, textPassword, eueBrand)
        } catch (e: OAuth2LoginException) {
            Timber.i(e,"Error while login into oAuth" )
            //try the login with gmx_de when user password was wrong and gmx came with alias
           if (e is AccountNotFoundPasswordWrongException && isPossibleGmxComAlias(usernameAccountIdentity)) {
                val eueBrand = "gmxde"
               doLoginAndSaveToken(account, usernameAccountIdentity, textPassword, eueBrand)
                //we verified that the account is GMX alias
                account.euebrand = eueBrand
            } else {
                throw e
            }
        }
    }

    @Throws(ProtocolException::class, ProtocolError::class, IOException::class, URISyntaxException::class,
            OAuth2LoginException::class, GeneralSecurityException::class)
    /**
     * Runs the password grant for the given brand, then writes the encrypted refresh token to
     * AccountManager and to a store URI whose host is that brand. Both writes happen only after
     * the grant succeeds.
     */
    private fun doLoginAndSaveToken( account: AccountInterfaceJava, usernameAccountIdentity: String,
            textPassword: String, eueBrand: String) {
        val factory = jsonOAuth2ClientFactoryFactory.oAuth2ClientFactory(eueBrand)
        val accessToken = OAuth2Authenticator(factory, okHttpClient).loginWithUsernamePassword(
                usernameAccountIdentity, textPassword, eueBrand)

        val refreshTokenStr = encodeToken(accessToken)
        val accountManager = AccountManager.get(context)
        accountManager.setUserData(account.getAndroidAccount(context),
            "refresh_token", refreshTokenStr)
        val userInfo = refreshTokenStr
        val storeUri = URI("rest", userInfo, eueBrand,
            80, null, null, null).toString()
        account.storeUri = storeUri
    }

    /**
     * Encrypts the refresh token's string form and turns a null result into
     * GeneralSecurityException, so callers never store a null token.
     */
    @Throws(GeneralSecurityException::class)
    private fun encodeToken(accessToken: OAuth2AccessToken): String {
        return EncryptHelper.getInstance(context.applicationContext)
            .encryptBase64Unsafe(accessToken.refreshToken().toString())
            ?: throw GeneralSecurityException("Failed to encrypt token")
    }

    /**
     * Reads and decrypts the stored token, then asks the server to delete it. An empty or missing
     * stored value only logs, a null decryption skips the request, and the local user data is left
     * unchanged.
     */
    fun deleteRefreshToken(account: AccountInterfaceJava) {
        val factory = jsonOAuth2ClientFactoryFactory.oAuth2ClientFactory(account.euebrand)
        val tokenEndpoint = factory.tokenEndpoint()
        var refreshToken: String?
        val accountManager = AccountManager.get(context)
        val refreshTokenStr = accountManager.getUserData(account.getAndroidAccount(context),
            "refresh_token")
        if (refreshTokenStr != null && refreshTokenStr.isNotEmpty()) {
            refreshToken = EncryptHelper.getInstance(context.applicationContext).decryptBase64(refreshTokenStr)
            if (refreshToken != null) {
                deleteToken(tokenEndpoint, refreshToken)
            }
        } else {
            Timber.i("Refresh token was already removed cant delete")
        }
    }

    /**
     * The response status is not checked. Closing the response releases the connection, and
     * network errors are only logged.
     */
    private fun deleteToken(tokenEndpoint: String, refreshToken: String) {
        val deleteRequest = Request.Builder()
                .url(tokenEndpoint)
                .addHeader("refresh_token", refreshToken)
                .delete()
                .build()

        val call = okHttpClient.newCall(deleteRequest)
        try {
            call.execute().close()
        } catch (e: IOException) {
            Timber.e(e,"Could not delete token" )
        }
    }

    companion object {
        /**
         * Matches by suffix only and case-sensitively, so an upper-case domain does not trigger
         * the fallback retry.
         */
        private fun isPossibleGmxComAlias(usernameAccountIdentity: String): Boolean {
            return usernameAccountIdentity.endsWith("@gmx.com")
                    || usernameAccountIdentity.endsWith("@gmx.us")
                    || usernameAccountIdentity.endsWith("@gmx.tm")
        }
    }
}
