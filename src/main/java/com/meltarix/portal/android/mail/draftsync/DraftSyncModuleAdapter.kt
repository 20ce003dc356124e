package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.draftsync.rest.DraftSyncServiceCommunicator

/**
 * What the draft sync module needs from the app: the mail service of an account and the crash
 * reports.
 */
interface DraftSyncModuleAdapter {

    @Throws(RequestException::class, CommandException::class)
    fun getDraftSyncServiceCommunicator(accountId: Long): DraftSyncServiceCommunicator

    fun submitHandledCrash(throwable: Throwable, message: String)
}
