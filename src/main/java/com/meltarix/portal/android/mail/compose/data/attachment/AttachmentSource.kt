package com.meltarix.portal.android.mail.compose.data.attachment

/**
 * Where an attachment of the mail being written comes from.
 */
enum class AttachmentSource {
    LOCAL_FILESYSTEM,
    FORWARDED,
    SMART_DRIVE
}
