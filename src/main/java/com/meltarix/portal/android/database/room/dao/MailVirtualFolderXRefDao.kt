/*
 * Room access to the link table between mails and virtual folders. It adds and removes links and
 * answers which mails belong to a virtual folder or are already stored there. Several queries join
 * mail so that only visible mails count. The list flow filters flags through lists of allowed
 * values, in the same way as the folder queries on mail. Inserting a list replaces conflicting
 * links, and links are deleted by mail id.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import kotlinx.coroutines.flow.Flow

@Dao
@Suppress("TooManyFunctions")
abstract class MailVirtualFolderXRefDao: BaseDao<MailVirtualFolderXRefEntity>() {

    @Query("SELECT * FROM virtual_folder_mail_xref_table WHERE mail_id = :mailId")
    abstract fun getXrefsForMail(mailId: Long): List<MailVirtualFolderXRefEntity>

    /**
     * Removes every link of the given mails, whatever their virtual folder.
     */
    @Transaction
    @Query("DELETE FROM virtual_folder_mail_xref_table WHERE mail_id in (:mailIds)")
    abstract fun deleteByMailIds(mailIds: Set<Long>)

    /**
     * Only links to visible mails are returned. A null id matches nothing, because folder_id =
     * NULL is not true in SQL.
     */
    @Query("SELECT mail_id FROM virtual_folder_mail_xref_table JOIN mail ON virtual_folder_mail_xref_table.`mail_id` " +
            "= mail.id WHERE virtual_folder_mail_xref_table.`folder_id` =:virtualFolderId AND is_visible = 1")
    abstract fun getMailsIdForVirtualFolder(virtualFolderId: Long?): List<Long>

    /**
     * By default only non-hidden virtual folders match, so a hidden folder yields null. Passing
     * setOf(0, 1) includes hidden ones.
     */
    @Query("SELECT sync_point_date_millis FROM virtual_folder_table WHERE folder_id = :virtualFolderId AND is_hidden IN (:isHidden)")
    abstract fun getSyncPointDateMillis(virtualFolderId: Long, isHidden: Set<Int> = setOf(0)): Long?

    @Transaction
    @Query("SELECT * FROM virtual_folder_mail_xref_table WHERE account_uuid = :accountUuid")
    abstract suspend fun getXrefsForAccount(accountUuid: String): List<MailVirtualFolderXRefEntity>

    /**
     * Returns those of messageUids that exist in mail and are linked to the virtual folder through
     * a row with is_hidden = 0.
     */
    @Query("SELECT remote_mail_uid FROM mail WHERE mail.remote_mail_uid IN (:messageUids) " +
            "AND id IN (SELECT mail_id FROM " +
            "virtual_folder_mail_xref_table WHERE folder_id = :virtualFolderId AND is_hidden = 0);")
    abstract fun getExistingMailIdsFor(
        virtualFolderId: Long,
        messageUids: List<String>
    ): List<String>

    /**
     * Returns a list because one mail can be linked to several virtual folders.
     */
    @Query("SELECT virtual_folder_table.* FROM virtual_folder_table JOIN virtual_folder_mail_xref_table ON " +
            "virtual_folder_mail_xref_table.`folder_id` = virtual_folder_table.folder_id " +
            "WHERE virtual_folder_mail_xref_table.mail_id = :mailId")
    abstract fun getVirtualFolderForMail(mailId: Long): List<VirtualFolderEntity>

    /**
     * Each list holds the allowed values of one flag, and a NULL has_attachments always passes.
     * Example: isStarred = listOf(true) keeps only starred mails. Results come newest first.
     */
    @Transaction
    @Query(
        """
        SELECT mail.* FROM virtual_folder_mail_xref_table 
        JOIN mail ON mail.id = virtual_folder_mail_xref_table.mail_id 
        JOIN virtual_folder_table ON virtual_folder_table.folder_id = virtual_folder_mail_xref_table.folder_id 

        WHERE virtual_folder_table.folder_id = :virtualFolderId AND mail.is_unread in (:isUnread) AND 
        mail.is_starred in (:isStarred) AND mail.is_visible = 1 
        AND (mail.has_attachments IS NULL OR mail.has_attachments in (:hasAttachments))
        ORDER BY mail.date DESC
        """
    )
    abstract fun getVisibleMailsForVirtualFolder(
        virtualFolderId: Long,
        isUnread: List<Boolean>,
        hasAttachments: List<Boolean>,
        isStarred: List<Boolean>
    ) : Flow<List<MailListEntity>>

    /**
     * Counts visible mails linked to the folder; the folder condition sits in the ON clause and
     * the mail match in WHERE.
     */
    @Query(
        """
        SELECT COUNT(*) FROM mail JOIN virtual_folder_mail_xref_table 
        ON virtual_folder_mail_xref_table.`folder_id` = :virtualFolderId 
        WHERE mail.is_visible = 1 AND mail.id = virtual_folder_mail_xref_table.mail_id
        """
    )
    abstract fun getNumberOfSyncedMails(virtualFolderId: Long): Int?

    @Transaction
    @Query(
        """
        SELECT id, is_hidden, preview_status, attachments_loaded
        FROM mail 
        JOIN virtual_folder_mail_xref_table 
        ON virtual_folder_mail_xref_table.`folder_id` = :virtualFolderId 
        WHERE mail.is_visible = 1 AND mail.id = virtual_folder_mail_xref_table.mail_id
        """
    )
    /**
     * Returns the visible mails linked to the virtual folder, unordered.
     */
    abstract fun getSyncedMailIds(virtualFolderId: Long): List<MailIdEntity>

    /**
     * A link that conflicts with a stored one replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrUpdateList(obj: List<MailVirtualFolderXRefEntity>)
}
