package com.meltarix.portal.android.mail.types

/**
 * Sync state of a mail row, stored as its ordinal in the mail table's syncStatus column.
 */
enum class MailSyncState {
    SYNCED
}
