package com.meltarix.portal.android.mail.compose.data.attachment

/**
 * IN_PROGRESS while the attachment is still being copied or downloaded.
 */
enum class AttachmentStatus {
    IN_PROGRESS,
    DOWNLOADED
}
