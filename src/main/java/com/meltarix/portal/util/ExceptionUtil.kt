/*
 * Decides whether an exception is worth logging by filtering out authenticator invalid-grant
 * failures and any exception whose message mentions job cancellation.
 */
package com.meltarix.portal.util

import android.accounts.AuthenticatorException

object ExceptionUtil {
    private fun isInvalidGrantException(e: Exception) =
        e is AuthenticatorException && e.message?.contains("Perm.INVALID_GRANT") == true

    private fun isJobWasCancelledException(e: Exception) =
        e.message?.contains("Job was cancelled") == true

    fun shouldBeLogged(e: Exception): Boolean =
        !isInvalidGrantException(e) && !isJobWasCancelledException(e)
}
