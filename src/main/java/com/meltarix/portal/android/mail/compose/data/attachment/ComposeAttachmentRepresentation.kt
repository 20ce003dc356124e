package com.meltarix.portal.android.mail.compose.data.attachment

import android.net.Uri

/**
 * An attachment of the mail being written. id is the stored attachment's id and is null for
 * attachments that are not in the mail database (local files, cloud files).
 */
data class ComposeAttachmentRepresentation(
    val fileName: String,
    val localUri: Uri?,
    val mimeType: String?,
    val displaySize: Long,
    val estimatedEncodedSize: Long,
    val uri: Uri,
    val delegateUri: Uri,
    val thumbnailUri: Uri?,
    val cid: String,
    val attachmentSource: AttachmentSource,
    val attachmentStatus: AttachmentStatus,
    val id: Long? = null
)
