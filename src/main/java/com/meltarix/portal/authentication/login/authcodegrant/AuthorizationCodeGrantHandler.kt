/*
 * Declares a two-step authorization code grant: startAuthorizationCodeGrant builds the
 * authorization URL, then parseRedirect checks the returned redirect, both defaulting to the fixed
 * app redirect URI.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import android.net.Uri

import com.meltarix.portal.authentication.login.LoginName

interface AuthorizationCodeGrantHandler{
    fun startAuthorizationCodeGrant(loginName: LoginName, eueBrand: String, redirectUri: String = AuthorizationCodeGrantHandlerImpl.REDIRECT_URI): Uri
    fun isSchemeMatches(scheme: String?) : Boolean
    @Throws(AuthorizationCodeGrantException::class)
    fun parseRedirect(data: Uri, redirectUri: String = AuthorizationCodeGrantHandlerImpl.REDIRECT_URI) : AuthorizationCodeContainer
    val codeVerifier : String
}
