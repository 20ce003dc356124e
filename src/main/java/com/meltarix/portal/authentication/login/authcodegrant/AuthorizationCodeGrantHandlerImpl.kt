/*
 * Runs one PKCE authorization code grant. startAuthorizationCodeGrant makes a new verifier and
 * state, remembers the login and brand, and returns the brand's authorization URL. parseRedirect
 * then requires the same state before returning the code or throwing the redirect's error. This
 * state lives in the instance, so both calls must reach the same object, and a new start replaces
 * the earlier attempt.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import android.net.Uri

import com.meltarix.portal.authentication.login.LoginName

import timber.log.Timber

class AuthorizationCodeGrantHandlerImpl(
    private val oAuth2AuthenticatorFactory: OAuth2AuthenticatorFactory,
    private val codeVerifierUtil: CodeVerifierUtil
) : AuthorizationCodeGrantHandler {
    companion object {
        const val REDIRECT_URI =
            "de.web.androidmail.redirect://authorization_code_grant"
        const val REDIRECT_URI_SCHEME =
            "de.web.androidmail.redirect"
    }
    /**
     * Unset until the first start; reading it before then throws.
     */
    override lateinit var codeVerifier: String
    private var state: String? = null
    private var loginName: LoginName? = null
    private var eueBrand: String? = null

    override fun isSchemeMatches(scheme: String?) =
        REDIRECT_URI_SCHEME == scheme

    override fun startAuthorizationCodeGrant(loginName: LoginName, eueBrand: String, redirectUri: String): Uri {
        val oAuth2Authenticator = oAuth2AuthenticatorFactory.getOauth2Authenticator(eueBrand)
        codeVerifier = codeVerifierUtil.generateCodeVerifier()
        // The state is a second generated value, compared in parseRedirect with the redirect's
        // state parameter.
        state = codeVerifierUtil.generateCodeVerifier()
        this.loginName = loginName
        this.eueBrand = eueBrand
        return oAuth2Authenticator.createAuthorizationUrl(
            redirectUri,
            state,
            codeVerifierUtil.deriveCodeChallenge(codeVerifier),
            loginName.value
        )
    }

    override fun parseRedirect(data: Uri, redirectUri: String): AuthorizationCodeContainer {
        // The query holds the authorization code and state, so it is not logged
        Timber.d("Redirect: %s", data.buildUpon().clearQuery().build())
        val redirectState = data.getQueryParameter("state")
        // A missing state, or one that differs from the stored one, including when no start
        // happened, ends with state_error.
        if (redirectState == null || redirectState != state) {
            throw AuthorizationCodeGrantException()
        }
        if(loginName == null || eueBrand == null) {
            throw AuthorizationCodeGrantException()
        }
        Timber.i("Redirect was from us")
        val code = data.getQueryParameter("code")
        // A code wins over any error parameter in the same redirect.
        if (code != null) {
            return AuthorizationCodeContainer(code, loginName!!, redirectUri, eueBrand!!)
        }
        val errorCode = data.getQueryParameter("error")
        Timber.e("Error redirect: %s", errorCode)
        // With no error parameter either, the no-argument state_error exception is thrown.
        errorCode?.let {
            throw AuthorizationCodeGrantException(it)
        }
        throw AuthorizationCodeGrantException()
    }
}
