/*
 * Room DAO for outbox attachments. OutboxRepoImpl uses it to read a mail's attachments before a
 * deletion and to insert them again on undo.
 */
package com.meltarix.portal.android.mail.outboxsync.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment

/**
 * Access to the stored outbox attachments (table OutboxAttachment).
 */
@Dao
interface OutboxAttachmentDao {

    /**
     * Gives an empty list when the mail has no attachments.
     */
    @Query("SELECT * FROM OutboxAttachment WHERE mail_id = :mailId")
    fun getAttachments(mailId: Long): List<OutboxAttachment>

    @Insert
    fun insert(attachments: List<OutboxAttachment>)
}
