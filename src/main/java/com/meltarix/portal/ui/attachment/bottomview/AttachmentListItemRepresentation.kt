/*
 * Maps stored attachments to immutable list rows that the attachment adapter compares by value.
 */
package com.meltarix.portal.ui.attachment.bottomview

import com.meltarix.portal.ui.attachment.Attachment

/** One row of the attachment list. */
data class AttachmentListItemRepresentation(
    val attachmentId: Long,
    val accountId: Long,
    val mailId: Long,
    val name: String,
    val mimeType: String,
    val size: Long,
    val attachmentUri: String,
    val temporaryUri: String?,
    val saveToFileIconState: SaveToFileIconState = SaveToFileIconState.NORMAL
) {

    object Converter {
        /**
         * Lets Java call Converter.fromAttachmentList without going through INSTANCE.
         */
        @JvmStatic
        fun fromAttachmentList(attachments: List<Attachment>): List<AttachmentListItemRepresentation> =
            attachments.map {
                // A null name becomes an empty string, and saveToFileIconState stays at NORMAL, so
                // a freshly converted list shows no save progress or result. Order and count
                // follow the input list.
                AttachmentListItemRepresentation(
                    attachmentId = it.id,
                    accountId = it.accountId,
                    mailId = it.mailId,
                    name = it.name.orEmpty(),
                    mimeType = it.contentType,
                    size = it.size,
                    attachmentUri = it.uri,
                    temporaryUri = it.temporaryUri
                )
            }
    }
}
