package com.meltarix.portal.android.mail.draftsync

import kotlinx.coroutines.flow.Flow

/**
 * The drafts of an account, kept in the draft sync module's store and synced with the server.
 * The module's component provides the instance.
 */
interface DraftRepo {

    fun getDraftsFlow(accountId: Long): Flow<List<DraftRepresentation>>

    /**
     * Queues an upload again for every draft of the account that an earlier run left unsynced.
     */
    fun recreateDraftUploadOperationsForPreviouslyUnsyncedDrafts(accountId: Long)

    /**
     * Blocking; replaces the stored drafts of the account with the server's.
     */
    fun downloadDrafts(accountId: Long)
}
