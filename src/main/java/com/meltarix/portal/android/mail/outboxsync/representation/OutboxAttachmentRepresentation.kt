package com.meltarix.portal.android.mail.outboxsync.representation

import android.net.Uri
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType

/**
 * An attachment of an outbox mail, as the outbox module hands it to the app.
 */
data class OutboxAttachmentRepresentation(
    val name: String?,
    val attachmentUri: Uri,
    val thumbnailUri: Uri?,
    val size: Long?,
    val contentType: String?,
    val attachmentSourceType: OutboxAttachmentSourceType
)
