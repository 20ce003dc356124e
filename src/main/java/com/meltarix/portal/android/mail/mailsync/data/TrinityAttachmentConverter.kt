/*
 * Keeps no state, so one instance converts the attachment lists of any number of mails, one mail
 * id per call.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse.MessageAttachment

/**
 * Turns the attachments listed in a REST message header into rows of the attachment table.
 */
class TrinityAttachmentConverter {

    /**
     * Rows keep list order: each row stores its list index, so the third attachment gets 2; an
     * empty list gives no rows.
     */
    fun convertToAttachmentEntity(attachments: List<MessageAttachment>, mailId: Long): List<AttachmentEntity> =
        attachments.mapIndexed { index, attachment ->
            val inline = attachment.inline ?: false
            // A missing content type or attachment URI becomes an empty string, a missing size 0,
            // and a missing inline flag false, which also picks the attachment disposition.
            AttachmentEntity(
                0L,
                mailId,
                attachment.contentType ?: "",
                attachment.filename,
                attachment.estimatedSize?.toLong() ?: 0L,
                STATUS_NOT_DOWNLOADED,
                if (inline) DISPOSITION_INLINE else DISPOSITION_ATTACHMENT,
                null,
                attachment.temporaryURIfactoryURI,
                null,
                attachment.attachmentURI ?: "",
                index,
                attachment.contentId,
                inline
            )
        }

    private companion object {
        const val STATUS_NOT_DOWNLOADED = 0
        const val DISPOSITION_INLINE = "inline"
        const val DISPOSITION_ATTACHMENT = "attachment"
    }
}
