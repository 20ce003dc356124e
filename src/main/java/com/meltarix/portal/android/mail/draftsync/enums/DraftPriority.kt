package com.meltarix.portal.android.mail.draftsync.enums

/**
 * Priority of a draft; the numbers are those of the outbox priorities, 1 high, 3 normal, 5 low.
 */
enum class DraftPriority(val priorityInt: Int) {
    HIGH(1),
    NORMAL(3),
    LOW(5);

    companion object {
        @JvmStatic
        fun fromInt(priorityInt: Int): DraftPriority = entries.firstOrNull { it.priorityInt == priorityInt } ?: NORMAL
    }
}
