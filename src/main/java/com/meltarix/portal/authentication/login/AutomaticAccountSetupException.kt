/*
 * Command exception that carries an integer error type, meant to be one of the TYPE_ constants,
 * plus a brand string that defaults to "unknown". Only the two constructors that take a type set
 * errorType. Every other constructor leaves it at 0, which equals TYPE_WRONG_CREDENTIALS, so a
 * reader of errorType cannot tell those cases apart.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.lib.commands.CommandException

class AutomaticAccountSetupException : CommandException {
    var errorType: Int = 0
        private set
    var eueBrand = "unknown"
        private set

    constructor() : super() {}

    constructor(detailMessage: String) : super(detailMessage) {}

    constructor(throwable: Throwable) : super(throwable) {}

    constructor(detailMessage: String, throwable: Throwable) : super(detailMessage, throwable) {}

    constructor(@AutoSetupErrorType errorType: Int) : super() {
        this.errorType = errorType
    }

    constructor(@AutoSetupErrorType errorType: Int, eueBrand: String) : super() {
        this.errorType = errorType
        this.eueBrand = eueBrand
    }

    /**
     * Source-only marker saying that an int should be one of the TYPE_ constants; nothing checks
     * it at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AutoSetupErrorType

    companion object {

        const val TYPE_WRONG_CREDENTIALS = 0
        const val TYPE_NETWORK_ERROR = 1
        const val TYPE_AUTOMATIC_SETUP_UNSUPPORTED = 2
        const val TYPE_GENERIC_ERROR = 3
        const val TYPE_USER_LOCKED = 4
        const val TYPE_ACCOUNT_ALREADY_EXISTS = 5
        const val TYPE_SSL_HANDSHAKE_ERROR = 6
        const val TYPE_SSL_DATE_ERROR = 7
        const val TYPE_USE_AUTHORIZATION_CODE_GRANT = 8
        const val TYPE_ACCOUNT_MISMATCH = 9
        const val TYPE_IP_BLOCKED = 10
        const val TYPE_SERVER_ERROR = 11
        private const val serialVersionUID = -4259859840721415898L
    }
}
