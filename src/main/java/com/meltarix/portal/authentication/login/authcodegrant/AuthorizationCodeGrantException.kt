/*
 * Carries an OAuth2 error code from an authorization redirect and turns it into a retry decision
 * and a string resource id.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import com.meltarix.portal.android.mail.authentication.R

class AuthorizationCodeGrantException(@AuthCodeGrandError val error: String) : Exception(error) {

    /**
     * Defaults to state_error, which parseRedirect throws when the state does not match, the login
     * or brand is missing, or the redirect has neither code nor error.
     */
    constructor() : this("state_error")

    /**
     * Only the five listed codes are final; any other value, including server_error, state_error
     * or an unknown code, allows a retry.
     */
    fun isRetryPossible() : Boolean{
        return when (error) {
            "invalid_scope",
            "access_denied",
            "unsupported_response_type",
            "unauthorized_client",
            "invalid_request" -> false
            else -> true
        }
    }

    fun localizedErrorMessage() = when (error) {
        "server_error" -> R.string.change_password_error_auth_grant_error_server_error
        "temporarily_unavailable" -> R.string.change_password_error_auth_grant_error_temporarily_unavailable
        "invalid_scope" -> R.string.change_password_error_auth_grant_error_invalid_scope
        "access_denied" -> R.string.change_password_error_auth_grant_error_access_denied
        "unsupported_response_type" -> R.string.change_password_error_auth_grant_error_unsupported_response_type
        "unauthorized_client" -> R.string.change_password_error_auth_grant_error_unauthorized_client
        "state_error" -> R.string.change_password_error_auth_grant_error_state_error
        "invalid_request" -> R.string.change_password_error_auth_grant_error_invalid_request
        else -> R.string.change_password_error_auth_grant_error_generic_message
    }
}
