package com.meltarix.portal.authentication.login.authcodegrant

import androidx.annotation.StringDef

/**
 * Error codes of an authorization-code redirect (RFC 6749 4.1.2.1), plus the app's own state_error.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    "server_error",
    "temporarily_unavailable",
    "invalid_scope",
    "access_denied",
    "unsupported_response_type",
    "unauthorized_client",
    "state_error",
    "invalid_request"
)
annotation class AuthCodeGrandError
