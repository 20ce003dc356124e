package com.meltarix.portal.android.mail.draftsync.enums

/**
 * Where a draft's attachment comes from; the numbers are those of the outbox source types.
 */
enum class DraftAttachmentSourceType(val value: Int) {
    LOCAL_FILESYSTEM(0),
    FORWARDED(1),
    SMART_DRIVE(2);

    companion object {
        @JvmStatic
        fun fromInt(value: Int): DraftAttachmentSourceType = entries.firstOrNull { it.value == value } ?: LOCAL_FILESYSTEM
    }
}
