package com.meltarix.portal.android.mimeutils

import com.meltarix.portal.android.mail.compose.attachment.AttachmentHelper

/**
 * MIME type lookup by file name, with the compose attachment mapping.
 */
object MimeUtility {

    private val attachmentHelper = AttachmentHelper()

    /**
     * A null name, or one without extension, gives application/octet-stream.
     */
    fun getMimeTypeByExtension(fileName: String?): String =
        attachmentHelper.getMimeTypeFromFileName(fileName ?: "")
}
