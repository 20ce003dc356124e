/*
 * Models the three outcomes the verification screen can show, as a sealed subtype of
 * SecurityVerificationState, so a when over it is exhaustive without an else branch.
 */
package com.meltarix.portal.android.securityverification.ui

internal sealed interface SecurityVerificationActionsState : SecurityVerificationState {

    data class WarningInfo(
        val userName: String,
        val loginDescription: String
    ) : SecurityVerificationActionsState

    object LoginConfirmed : SecurityVerificationActionsState

    data class LoginBlocked(
        val brand: String
    ) : SecurityVerificationActionsState
}
