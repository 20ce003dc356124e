package com.meltarix.portal.android.mail.draftsync.operationqueue

/**
 * Starts the queued draft operations (uploads, replacements, deletions) of the draft sync.
 */
interface DraftOperationEnqueuer {

    fun triggerDraftOperations()
}
