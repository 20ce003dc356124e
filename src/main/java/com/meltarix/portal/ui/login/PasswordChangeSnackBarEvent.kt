package com.meltarix.portal.ui.login

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.authentication.login.ChangePasswordStatus
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException

/**
 * What the re-enter password screen shows after a check: the outcome, how long the snackbar stays
 * (a Snackbar length) and, for a failed authorization code grant, why it failed.
 */
data class PasswordChangeSnackBarEvent(
    val eventType: ChangePasswordStatus,
    val showLength: Int = Snackbar.LENGTH_LONG,
    val exception: AuthorizationCodeGrantException? = null
)
