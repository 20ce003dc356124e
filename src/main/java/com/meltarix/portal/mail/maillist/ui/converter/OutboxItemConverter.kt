package com.meltarix.portal.mail.maillist.ui.converter

import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.model.MessageType
import javax.inject.Inject

/**
 * Turns mails waiting in the outbox into rows of the outbox folder, newest first. The row's sync
 * status holds the OutboxSyncState value; a missing state counts as pending.
 */
class OutboxItemConverter @Inject constructor() {

    fun convertOutboxMailRepresentationToMailItem(
        outboxMails: List<OutboxMailRepresentation>,
        folderId: Long
    ): List<MailListMailItem> = outboxMails
        .sortedByDescending { it.creationDate }
        .map { mail ->
            MailListMailItem(
                id = mail.id,
                accountId = mail.accountId,
                folderId = folderId,
                mailType = MessageType.EMAIL.text,
                uuid = null,
                from = mail.from,
                to = mail.to,
                internalDate = mail.creationDate.time,
                isStarred = false,
                syncStatus = (mail.syncState ?: OutboxSyncState.PENDING).value,
                sealUri = null,
                trustedLogo = null,
                trustedLogoId = null,
                trustedCheckId = null,
                subject = mail.subject,
                preview = mail.previewText
            )
        }
}
