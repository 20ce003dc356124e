/*
 * Keeps the outbox in OutboxDatabase. addMail turns a representation into an OutboxMail row, and
 * both flows map rows back through toRepresentation. deleteMails saves each removed mail with its
 * attachments in memory, so that undoMailDeletion can insert them again. That memory holds only
 * the last deletion: each deleteMails clears it first, and an undo takes out what it restores, so
 * undoing the same ids twice restores nothing the second time. Both methods lock that store and
 * run their database work in one transaction.
 */
package com.meltarix.portal.android.mail.outboxsync

import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Date

/**
 * The outbox as stored in OutboxDatabase. A deletion keeps the removed rows until the next one,
 * so that it can be undone.
 */
internal class OutboxRepoImpl(private val outboxDatabase: OutboxDatabase) : OutboxRepo {

    private val outboxDao = outboxDatabase.outboxDao()
    private val attachmentDao = outboxDatabase.attachmentDao()
    /**
     * Keyed by mail id. It lives only in this object, so the undo is lost with it.
     */
    private val lastDeleted = mutableMapOf<Long, Pair<OutboxMail, List<OutboxAttachment>>>()

    /**
     * A null syncState is stored as PENDING and the status message starts as null. Every mail
     * added here is stored as HTML with PGP type NONE.
     */
    override fun addMail(mail: OutboxMailRepresentation, forwardedMailId: String?, repliedMailId: String?): Long =
        outboxDao.insert(
            OutboxMail(
                accountId = mail.accountId,
                subject = mail.subject,
                sender = mail.sender,
                from = mail.from,
                previewText = mail.previewText,
                to = mail.to,
                cc = mail.cc,
                bcc = mail.bcc,
                priority = mail.priority.priorityInt,
                dispositionNotificationRequested = mail.dispositionNotificationRequested,
                bodyUri = mail.bodyUri,
                syncState = (mail.syncState ?: OutboxSyncState.PENDING).value,
                creationDate = mail.creationDate.time,
                enhancedStatusMessage = null,
                forwardedQuotedMailId = forwardedMailId,
                quotedQuotedMailId = repliedMailId,
                pgpType = PGP_TYPE_NONE,
                isHtml = true
            )
        )

    override fun getMailsFlow(accountId: Long): Flow<List<OutboxMailRepresentation>> =
        outboxDao.getMailsFlow(accountId).map { mails -> mails.map { it.toRepresentation() } }

    override fun getAllMailsFlow(): Flow<List<OutboxMailRepresentation>> =
        outboxDao.getAllMailsFlow().map { mails -> mails.map { it.toRepresentation() } }

    override fun deleteMails(accountId: Long, mailIds: Set<Long>) {
        synchronized(lastDeleted) {
            lastDeleted.clear()
            outboxDatabase.runInTransaction {
                // Ids that no longer exist, or that belong to another account, are skipped and not
                // remembered for undo.
                mailIds.mapNotNull { outboxDao.getMail(it) }
                    .filter { it.accountId == accountId }
                    .forEach { mail ->
                        lastDeleted[mail.id] = mail to attachmentDao.getAttachments(mail.id)
                        // The attachments were read on the line before, because this delete takes
                        // them with it.
                        outboxDao.delete(mail.id)
                    }
            }
        }
    }

    override fun undoMailDeletion(mailIds: List<Long>) {
        synchronized(lastDeleted) {
            // Ids that are not in the last deletion, or that were already restored, give nothing.
            val restored = mailIds.mapNotNull { lastDeleted.remove(it) }
            outboxDatabase.runInTransaction {
                restored.forEach { (mail, attachments) ->
                    outboxDao.insert(mail)
                    attachmentDao.insert(attachments)
                }
            }
        }
    }

    private companion object {
        const val PGP_TYPE_NONE = "NONE"
    }
}

/**
 * Stored ints go back through fromInt, and the millisecond timestamp becomes a Date. The forwarded
 * and replied ids are not carried into the representation.
 */
internal fun OutboxMail.toRepresentation() = OutboxMailRepresentation(
    id = id,
    accountId = accountId,
    subject = subject,
    sender = sender,
    from = from,
    previewText = previewText,
    to = to,
    cc = cc,
    bcc = bcc,
    priority = OutboxPriority.fromInt(priority),
    dispositionNotificationRequested = dispositionNotificationRequested,
    bodyUri = bodyUri,
    syncState = OutboxSyncState.fromInt(syncState),
    creationDate = Date(creationDate)
)
