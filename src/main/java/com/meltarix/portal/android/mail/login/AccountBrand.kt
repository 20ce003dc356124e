package com.meltarix.portal.android.mail.login

/**
 * The account brands the login screens tell apart; the host maps its stored brand codes to these.
 */
enum class AccountBrand {
    GMX,
    WEB_DE,
    MAIL_COM,
    ONE_AND_ONE,
    UNKNOWN
}
