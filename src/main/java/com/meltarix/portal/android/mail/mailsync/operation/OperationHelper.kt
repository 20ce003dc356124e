package com.meltarix.portal.android.mail.mailsync.operation

import com.meltarix.portal.android.lib.LoginException

object OperationHelper {

    /**
     * A retried operation waits for a connection, unless it failed on the login: that waits for
     * the user, not for the network.
     */
    @JvmStatic
    fun shouldScheduleForInternet(exception: Exception): Boolean =
        generateSequence<Throwable>(exception) { it.cause }.none { it is LoginException }
}
