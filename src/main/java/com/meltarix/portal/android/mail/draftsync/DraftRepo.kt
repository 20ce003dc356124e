package com.meltarix.portal.android.mail.draftsync

import kotlinx.coroutines.flow.Flow

/**
 * The drafts of an account, kept in the draft sync module's store and synced with the server.
 * The module's component provides the instance.
 */
interface DraftRepo {

    /**
     * Stores the draft (a new one when its id is 0, else in place of the stored one) and queues
     * its upload; returns its id.
     */
    fun saveDraft(draft: DraftRepresentation): Long

    fun getDraftsFlow(accountId: Long): Flow<List<DraftRepresentation>>

    /**
     * The drafts of every account; emits on each change.
     */
    fun getAllDraftsFlow(): Flow<List<DraftRepresentation>>

    /**
     * Queues an upload again for every draft of the account that an earlier run left unsynced.
     */
    fun recreateDraftUploadOperationsForPreviouslyUnsyncedDrafts(accountId: Long)

    /**
     * Blocking; replaces the stored drafts of the account with the server's.
     */
    fun downloadDrafts(accountId: Long)

    /**
     * Removes the drafts at once and queues their deletion on the server; undoDraftDeletion puts
     * them back.
     */
    fun deleteDrafts(accountId: Long, draftIds: Set<Long>)

    /**
     * Puts back those of draftIds that a deletion removed; they are uploaded again.
     */
    fun undoDraftDeletion(draftIds: List<Long>)

    /**
     * Blocking; the draft's whole body, from the server for a downloaded one.
     */
    fun readBody(draft: DraftRepresentation): String
}
