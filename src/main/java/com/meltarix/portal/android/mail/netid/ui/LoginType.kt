package com.meltarix.portal.android.mail.netid.ui

/**
 * Soft and hard netID login, each with its own configurable headline and text.
 */
enum class LoginType {
    SOFT_LOGIN,
    HARD_LOGIN
}
