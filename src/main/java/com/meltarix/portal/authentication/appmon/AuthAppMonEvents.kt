/*
 * Names the AppMon events of sign-in and account setup. The two successful logins, plain and 2FA,
 * are monitoring events, and every failure is an error event, so MailAppMonProxy reports the
 * failures through its error overloads.
 */
package com.meltarix.portal.authentication.appmon

import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName

/**
 * AppMon events of sign-in and account setup.
 */
object AuthAppMonEvents {
    @JvmField
    val ACCOUNT_SETUP_FAILED = ErrorEventName("account_setup_failed")

    @JvmField
    val ACCOUNT_SETUP_AUTH_CODE_FAILED = ErrorEventName("account_setup_auth_code_failed")

    @JvmField
    val OAUTH_LOGIN_SUCCESS = MonitoringEventName("oauth_login_success")

    @JvmField
    val OAUTH_LOGIN_WRONG_CREDENTIALS = ErrorEventName("oauth_login_wrong_credentials")

    /**
     * SSL date failures and SSL handshake failures each get their own event, apart from the
     * generic login error.
     */
    @JvmField
    val OAUTH_LOGIN_SSL_DATE = ErrorEventName("oauth_login_ssl_date")

    @JvmField
    val OAUTH_LOGIN_SSL_HANDSHAKE = ErrorEventName("oauth_login_ssl_handshake")

    @JvmField
    val OAUTH_LOGIN_GENERIC = ErrorEventName("oauth_login_generic")

    @JvmField
    val OAUTH_2FA_LOGIN_SUCCESS = MonitoringEventName("oauth_2fa_login_success")

    @JvmField
    val OAUTH_2FA_SERVER_ERROR = ErrorEventName("oauth_2fa_server_error")

    @JvmField
    val OAUTH_2FA_WRONG_CREDENTIALS = ErrorEventName("oauth_2fa_wrong_credentials")

    @JvmField
    val OAUTH_2FA_LOGIN_GENERIC = ErrorEventName("oauth_2fa_login_generic")

    @JvmField
    val USER_ACCOUNT_CORRUPTED = ErrorEventName("user_account_corrupted")
}
