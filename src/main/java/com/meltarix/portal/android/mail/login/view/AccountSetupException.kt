package com.meltarix.portal.android.mail.login.view

/**
 * Why an account could not be set up, as the login screen tells the user. eueBrand is set only
 * for TYPE_USE_AUTHORIZATION_CODE_GRANT, whose redirect needs it.
 */
class AccountSetupException(
    val errorType: ErrorType,
    val eueBrand: String? = null
) : Exception(errorType.name) {

    enum class ErrorType {
        TYPE_WRONG_CREDENTIALS,
        TYPE_NETWORK_ERROR,
        TYPE_AUTOMATIC_SETUP_UNSUPPORTED,
        TYPE_GENERIC_ERROR,
        TYPE_USER_LOCKED,
        TYPE_ACCOUNT_ALREADY_EXISTS,
        TYPE_SSL_HANDSHAKE_ERROR,
        TYPE_SSL_DATE_ERROR,
        TYPE_USE_AUTHORIZATION_CODE_GRANT,
        TYPE_ACCOUNT_MISSMATCH,
        TYPE_IP_BLOCKED,
        TYPE_SERVER_ERROR
    }
}
