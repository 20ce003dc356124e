package com.meltarix.portal.android.mail.outboxsync

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionCommunicator

/**
 * What the outbox sync module needs from the app: the mail submission of an account and the
 * crash reports.
 */
interface OutboxSyncModuleAdapter {

    @Throws(RequestException::class, CommandException::class)
    fun getMailSubmissionCommunicator(accountId: Long): MailSubmissionCommunicator

    fun submitHandledCrash(throwable: Throwable, message: String)
}
