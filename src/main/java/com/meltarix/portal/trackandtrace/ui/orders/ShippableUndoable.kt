package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo

/**
 * A swiped-away order or mail that can still be restored: its mails come back (starred again when
 * they were) and the order shows again.
 */
class ShippableUndoable(
    val id: String,
    val mailUids: List<String>,
    val starred: Boolean,
    private val accountId: Long,
    private val trackAndTraceRepo: TrackAndTraceRepo
) {
    suspend fun execute() {
        trackAndTraceRepo.undoDelete(
            accountId,
            listOf(id),
            mailUids,
            if (starred) mailUids else emptyList()
        )
    }
}
