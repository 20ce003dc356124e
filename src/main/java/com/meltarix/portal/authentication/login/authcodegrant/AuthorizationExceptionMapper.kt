/*
 * Turns an OAuth2 authorization error code into display text, using the given Context's string
 * resources.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import android.content.Context

import com.meltarix.portal.android.mail.authentication.R

class AuthorizationExceptionMapper(private val context : Context) {

    /**
     * Covers the same codes as AuthorizationCodeGrantException.localizedErrorMessage but returns
     * the resolved string rather than a resource id; any unlisted code falls back to the generic
     * message. A new code has to be added in both places to keep the two mappings consistent.
     */
    fun mapErrorCodeToLocalizedMessage(@AuthCodeGrandError error: String) : String =
        when (error) {
            "server_error" -> context.getString(R.string.change_password_error_auth_grant_error_server_error)
            "temporarily_unavailable" -> context.getString(R.string.change_password_error_auth_grant_error_temporarily_unavailable)
            "invalid_scope" -> context.getString(R.string.change_password_error_auth_grant_error_invalid_scope)
            "access_denied" -> context.getString(R.string.change_password_error_auth_grant_error_access_denied)
            "unsupported_response_type" -> context.getString(R.string.change_password_error_auth_grant_error_unsupported_response_type)
            "unauthorized_client" -> context.getString(R.string.change_password_error_auth_grant_error_unauthorized_client)
            "state_error" -> context.getString(R.string.change_password_error_auth_grant_error_state_error)
            "invalid_request" -> context.getString(R.string.change_password_error_auth_grant_error_invalid_request)
            else -> context.getString(R.string.change_password_error_auth_grant_error_generic_message)
        }
}
