package com.meltarix.portal.android.securityverification

/**
 * The user's answer to a login confirmation: the login was theirs, or it is to be blocked.
 */
enum class UserAnswer {
    CONFIRM,
    BLOCK
}
