package com.meltarix.portal.authentication.login

/**
 * Outcome of signing an existing account in again with a new password or authorization code.
 */
enum class ChangePasswordStatus {
    CHANGE_SUCCESSFUL,
    CHANGE_ERROR,
    CHANGE_ACCOUNT_LOCKED,
    WRONG_CREDENTIALS,
    USE_AUTH_CODE_GRANT,
    AUTH_GRANT_ERROR
}
