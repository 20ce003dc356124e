package com.meltarix.portal.mail.maillist.helper

import android.content.Context
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView

/**
 * The mail list entry of a stored attachment.
 */
@Suppress("UNUSED_PARAMETER")
fun convertToMailListAttachmentViewDataItem(attachment: AttachmentEntity, context: Context) =
    MailListAttachmentView.DataItem(
        attachmentId = attachment.id,
        mailId = attachment.mailId,
        name = attachment.name,
        contentType = attachment.contentType
    )
