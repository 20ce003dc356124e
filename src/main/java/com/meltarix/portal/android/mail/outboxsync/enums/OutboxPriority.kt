package com.meltarix.portal.android.mail.outboxsync.enums

/**
 * Priority of an outgoing mail; 1 is high, 3 normal and 5 low, as in the mail headers.
 */
enum class OutboxPriority(val priorityInt: Int) {
    HIGH(1),
    NORMAL(3),
    LOW(5);

    companion object {
        @JvmStatic
        fun fromInt(priorityInt: Int): OutboxPriority = entries.firstOrNull { it.priorityInt == priorityInt } ?: NORMAL
    }
}
