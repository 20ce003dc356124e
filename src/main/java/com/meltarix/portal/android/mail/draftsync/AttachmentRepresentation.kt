package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType

/**
 * An attachment of a draft; the URIs are kept as strings.
 */
data class AttachmentRepresentation(
    val name: String?,
    val contentUri: String,
    val contentThumbnailUri: String?,
    val size: Long?,
    val contentType: String?,
    val attachmentSourceType: DraftAttachmentSourceType
)
