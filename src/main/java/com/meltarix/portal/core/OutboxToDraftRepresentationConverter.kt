package com.meltarix.portal.core

import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.meltarix.portal.util.TimeProvider

import java.util.Date

/**
 * Convert the data retrieved in the OutboxMailRepresentation into a persistable DraftRepresentation
 */
class OutboxToDraftRepresentationConverter(private val timeProvider: TimeProvider) {

    /**
     * Converts the OutboxMailRepresentation into a draft representation that can be persisted.
     */
    fun convertToDraftRepresentation(outboxMailRepresentation: OutboxMailRepresentation): DraftRepresentation {
        // Id 0L marks a new row. Creation time is the current time, not the outbox mail's time,
        // and the state always starts as PENDING. The sender becomes replyTo. The unnamed
        // positional nulls and falses fill the remaining constructor slots. Priority is mapped
        // through its integer value, so the outbox and draft priority enums must share numeric
        // codes.
        return DraftRepresentation(
            0L,
            accountId = outboxMailRepresentation.accountId,
            createdTimeStamp = Date(timeProvider.currentTimeMillis),
            draftSyncState = DraftSyncState.PENDING,
            bodyUri = outboxMailRepresentation.bodyUri,
            null,
            subject = outboxMailRepresentation.subject,
            replyTo = outboxMailRepresentation.sender,
            from = outboxMailRepresentation.from,
            preview = outboxMailRepresentation.previewText,
            null,
            to = outboxMailRepresentation.to,
            cc = outboxMailRepresentation.cc,
            bcc = outboxMailRepresentation.bcc,
            priority = DraftPriority.fromInt(outboxMailRepresentation.priority.priorityInt),
            disposition = outboxMailRepresentation.dispositionNotificationRequested,
            null,
            false,
            false
        )
    }

    /**
     * Converts the OutboxAttachmentRepresentation into an attachment representation that can be persisted.
     */
    fun convertToAttachmentRepresentation(
        outboxAttachmentRepresentation: OutboxAttachmentRepresentation
    ): AttachmentRepresentation {
        // Both URIs are stored as strings; a missing thumbnail stays null. The attachment source type is mapped through its
        // integer value, so the outbox and draft source-type enums must agree on those numbers.
        return AttachmentRepresentation(
            name = outboxAttachmentRepresentation.name,
            contentUri = outboxAttachmentRepresentation.attachmentUri.toString(),
            contentThumbnailUri = outboxAttachmentRepresentation.thumbnailUri?.toString(),
            size = outboxAttachmentRepresentation.size,
            contentType = outboxAttachmentRepresentation.contentType,
            attachmentSourceType =
            DraftAttachmentSourceType.fromInt(outboxAttachmentRepresentation.attachmentSourceType.value)
        )
    }
}
