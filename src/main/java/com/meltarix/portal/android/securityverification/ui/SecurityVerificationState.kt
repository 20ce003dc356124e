package com.meltarix.portal.android.securityverification.ui

/**
 * What the screen shows: one of the action states, or the change-password web page.
 */
internal sealed interface SecurityVerificationState {

    data class ChangePassword(
        val changePasswordUrl: String
    ) : SecurityVerificationState
}
