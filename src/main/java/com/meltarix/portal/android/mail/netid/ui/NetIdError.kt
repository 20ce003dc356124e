package com.meltarix.portal.android.mail.netid.ui

/**
 * Why a netID flow failed, one per failure the module adapter reports.
 */
enum class NetIdError {
    ACCOUNT_UNAVAILABLE,
    LOGIN_FAILED,
    NETWORK_ERROR
}
