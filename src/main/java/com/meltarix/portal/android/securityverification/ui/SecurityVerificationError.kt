/*
 * Lists the failures of the verification flow, each with a tracking label; every entry keeps the
 * generic error string as its message.
 */
package com.meltarix.portal.android.securityverification.ui

import androidx.annotation.StringRes
import com.meltarix.portal.android.securityverification.R

internal enum class SecurityVerificationError(
    @StringRes val messageResId: Int = R.string.security_notification_generic_error,
    val trackingErrLabel: String
) {
    CHANGE_PASSWORD_ERROR(trackingErrLabel = "ChangePasswordError"),
    FETCH_METADATA_ERROR(trackingErrLabel = "FetchMetadata"),
    CONFIRM_LOGIN_ERROR(trackingErrLabel = "ConfirmLogin"),
    BLOCK_LOGIN_ERROR(trackingErrLabel = "BlockLogin")
}
