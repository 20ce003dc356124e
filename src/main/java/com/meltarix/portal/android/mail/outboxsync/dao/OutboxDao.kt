/*
 * Room DAO for the OutboxMail table. Two flows give one account's mails, or every account's,
 * newest first and emit again whenever the table changes. Blocking calls read one mail or an
 * account's mails oldest first, insert, change a sync state, and delete by mail or by account.
 */
package com.meltarix.portal.android.mail.outboxsync.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import kotlinx.coroutines.flow.Flow

/**
 * Access to the stored outbox mails (table OutboxMail).
 */
@Dao
interface OutboxDao {

    @Query("SELECT * FROM OutboxMail WHERE account_id = :accountId ORDER BY creation_date DESC")
    fun getMailsFlow(accountId: Long): Flow<List<OutboxMail>>

    @Query("SELECT * FROM OutboxMail ORDER BY creation_date DESC")
    fun getAllMailsFlow(): Flow<List<OutboxMail>>

    /**
     * Oldest first, the order they are sent in.
     */
    @Query("SELECT * FROM OutboxMail WHERE account_id = :accountId ORDER BY creation_date ASC")
    fun getMails(accountId: Long): List<OutboxMail>

    /**
     * Null when no mail has that id.
     */
    @Query("SELECT * FROM OutboxMail WHERE id = :id")
    fun getMail(id: Long): OutboxMail?

    @Insert
    fun insert(mail: OutboxMail): Long

    /**
     * Writes the status message as well, so passing null clears a stored one.
     */
    @Query("UPDATE OutboxMail SET sync_state = :syncState, enhanced_status_message = :statusMessage WHERE id = :id")
    fun updateSyncState(id: Long, syncState: Int, statusMessage: String?)

    /**
     * Its attachments go with it (foreign key cascade).
     */
    @Query("DELETE FROM OutboxMail WHERE id = :id")
    fun delete(id: Long)

    /**
     * Removes every mail of the account, whatever its sync state.
     */
    @Query("DELETE FROM OutboxMail WHERE account_id = :accountId")
    fun deleteAll(accountId: Long)
}
