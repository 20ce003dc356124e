package com.meltarix.portal.android.mail.outboxsync

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionCommunicator
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation

/**
 * What the outbox sync module needs from the app: the mail submission of an account, the
 * crash reports and a home for the mails the server refuses.
 */
interface OutboxSyncModuleAdapter {

    @Throws(RequestException::class, CommandException::class)
    fun getMailSubmissionCommunicator(accountId: Long): MailSubmissionCommunicator

    fun submitHandledCrash(throwable: Throwable, message: String)

    /**
     * A mail the server refused for good (not worth a retry): the app keeps it as a draft, with its attachments.
     */
    fun onMailRefused(mail: OutboxMailRepresentation, attachments: List<OutboxAttachmentRepresentation>)
}
