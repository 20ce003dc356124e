package com.meltarix.portal.android.mail.outboxsync.enums

/**
 * Where an outbox attachment comes from, stored as its value in the source_type column.
 */
enum class OutboxAttachmentSourceType(val value: Int) {
    LOCAL_FILESYSTEM(0),
    FORWARDED(1),
    SMART_DRIVE(2)
}
