package com.meltarix.portal.android.mail.compose.data

import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

/**
 * The outcome of downloading an attachment; attachment is set on success.
 */
data class AttachmentDownloadResult(
    val success: Boolean,
    val attachment: ComposeAttachmentRepresentation? = null
)
