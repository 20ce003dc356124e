package com.meltarix.portal.android.mail.compose.rest

import com.meltarix.portal.android.lib.RequestException

/**
 * The compose module's handle on the mail service of one account.
 */
interface ComposeServiceCommunicator {

    /**
     * The addresses the account may send from, as the server lists them.
     */
    @Throws(RequestException::class)
    fun getIdentityEmails(): List<String>
}
