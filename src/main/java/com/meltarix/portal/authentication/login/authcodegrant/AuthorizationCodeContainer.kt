/*
 * Holds the authorization code from a redirect together with the login, redirect URI and brand it
 * belongs to.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import com.meltarix.portal.authentication.login.LoginName

data class AuthorizationCodeContainer(
        val authorizationCode : String,
        val loginName: LoginName,
        val redirectUri : String,
        val eueBrand : String
)
