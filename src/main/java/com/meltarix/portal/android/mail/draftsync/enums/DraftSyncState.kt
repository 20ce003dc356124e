package com.meltarix.portal.android.mail.draftsync.enums

/**
 * Whether a draft still waits for its upload or is stored on the server.
 */
enum class DraftSyncState {
    PENDING,
    SYNCED
}
