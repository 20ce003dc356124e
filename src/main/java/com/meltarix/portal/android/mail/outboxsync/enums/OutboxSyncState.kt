package com.meltarix.portal.android.mail.outboxsync.enums

/**
 * Send state of an outbox mail; an unknown stored value maps to null.
 */
enum class OutboxSyncState(val value: Int) {
    PENDING(0),
    SENDING(1),
    ERROR(2);

    companion object {
        @JvmStatic
        fun fromInt(value: Int): OutboxSyncState? = entries.firstOrNull { it.value == value }
    }
}
