package com.meltarix.portal.android.mail.compose.data

import android.net.Uri
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

/**
 * The outcome of copying one picked uri into the attachment folder; attachment is set on success.
 */
data class AttachmentCopyResult(
    val success: Boolean,
    val sourceUri: Uri,
    val attachment: ComposeAttachmentRepresentation? = null
)
