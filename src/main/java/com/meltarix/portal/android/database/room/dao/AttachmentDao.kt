/*
 * Room DAO for the attachment table, extending BaseDao. Its queries read attachments by local id,
 * by mail, by inline flag, by server attachment id and by content id. Other queries update the
 * uri, status and local path of single rows, and delete by mail or clear the whole table.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.database.room.entities.AttachmentEntity

/**
 * Access to the attachment table.
 */
@Dao
abstract class AttachmentDao : BaseDao<AttachmentEntity>() {

    /**
     * Null when no attachment has this local id.
     */
    @Query("SELECT * FROM attachment WHERE _id = :id")
    abstract fun getAttachmentBlocking(id: Long): AttachmentEntity?

    @Query("SELECT * FROM attachment WHERE mailId = :mailId")
    abstract fun getAttachments(mailId: Long): List<AttachmentEntity>

    /**
     * Attachments of the given mails whose inline flag (0 or 1) is in inlineStates.
     */
    @Query("SELECT * FROM attachment WHERE mailId IN (:mailIds) AND inline IN (:inlineStates)")
    abstract suspend fun getAttachments(mailIds: List<Long>, inlineStates: Set<Int>): List<AttachmentEntity>

    /**
     * inline is stored as 0 or 1, so this returns the attachments that are not inline.
     */
    @Query("SELECT * FROM attachment WHERE mailId = :mailId AND inline = 0")
    abstract fun getAllNonInlineAttachments(mailId: Long): List<AttachmentEntity>

    /**
     * Same as the query above but for rows whose inline flag is 1.
     */
    @Query("SELECT * FROM attachment WHERE mailId = :mailId AND inline = 1")
    abstract fun getAllInlineAttachmentsBlocking(mailId: Long): List<AttachmentEntity>

    /**
     * The attachments of the given mails, keyed by mail id. Mails without attachments have no key.
     */
    @Query("SELECT * FROM attachment WHERE mailId IN (:mailIds)")
    abstract fun getAttachmentsForMultipleMailIdsBlocking(mailIds: List<Long>): Map<Long, List<AttachmentEntity>>

    /**
     * Counts matching rows without loading them.
     */
    @Query("SELECT COUNT(*) FROM attachment WHERE mailId = :mailId AND inline = 0")
    abstract fun getNonInlineAttachmentsCountBlocking(mailId: Long): Int

    /**
     * The local id of a mail's attachment with this server id, or 0 if none is stored.
     */
    @Query("SELECT _id FROM attachment WHERE mailId = :mailId AND attachmentId = :attachmentId")
    abstract fun getAttachmentIdBlocking(mailId: Long, attachmentId: Long): Long

    /**
     * Returns the first matching attachment, or null if none.
     */
    @Query("SELECT * FROM attachment WHERE mailId = :mailId AND contentId = :contentId")
    abstract suspend fun getAttachmentForContentId(mailId: Long, contentId: String?): AttachmentEntity?

    @Query("SELECT localPathUri FROM attachment WHERE _id = :id")
    abstract fun getAttachmentLocalPathUri(id: Long): String

    /**
     * Reads only the stored local path of the attachment matching this mail and content id.
     */
    @Query("SELECT localPathUri FROM attachment WHERE mailId = :mailId AND contentId = :contentId")
    abstract fun getInlineAttachmentLocalPathUri(mailId: Long, contentId: String): String

    /**
     * A row whose key already exists is replaced whole, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAttachmentListBlocking(attachments: List<AttachmentEntity>)

    /**
     * Also matches mailId, so an id belonging to another mail changes nothing.
     */
    @Query("UPDATE attachment SET uri = :uri WHERE mailId = :mailId AND _id = :id")
    abstract fun updateAttachmentURI(mailId: Long, id: Long, uri: String)

    /**
     * Sets status and path together and returns the count of changed rows, 0 when the id is
     * unknown.
     */
    @Query("UPDATE attachment SET status = :status, localPathUri = :localPathUri WHERE _id = :id")
    abstract fun updateAttachmentLocalPathURI(id: Long, status: Int, localPathUri: String?): Int

    /**
     * Returns the number of rows changed.
     */
    @Query("UPDATE attachment SET status = :status WHERE _id = :id")
    abstract fun updateAttachmentStatusById(id: Long, status: Int): Int

    /**
     * Deletes only attachment rows; the mails themselves are untouched.
     */
    @Query("DELETE FROM attachment WHERE mailId IN (:mailIds)")
    abstract fun deleteAttachmentsByMailIds(mailIds: List<Long>)

    /**
     * Removes every attachment row of every mail.
     */
    @Query("DELETE FROM attachment")
    abstract suspend fun deleteAll()
}
