/*
 * Room access to virtual_folder_table. It lists an account's non-hidden virtual folders by
 * descending folder_count and looks one up by folder_id. It also writes sync bookkeeping: the
 * refreshing flag, total count, last sync moment, etag and last visit. Its mail queries reach mail
 * rows through virtual_folder_mail_xref_table, with flag filters whose defaults allow every value.
 * Inserting a list replaces conflicting rows, and deleting by account reports how many folders
 * were removed.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import kotlinx.coroutines.flow.Flow

@Dao
@Suppress("TooManyFunctions")
abstract class VirtualFolderDao: BaseDao<VirtualFolderEntity>() {

    /**
     * Hidden folders are excluded, and the folder with the largest folder_count comes first.
     */
    @Query(
        "SELECT * FROM virtual_folder_table WHERE account_uuid = :accountUuid AND is_hidden = 0 ORDER BY folder_count DESC"
    )
    abstract fun getVirtualFolders(accountUuid: String): List<VirtualFolderEntity>

    /**
     * The same query as a Flow that re-emits on table changes.
     */
    @Query(
        "SELECT * FROM virtual_folder_table WHERE account_uuid = :accountUuid AND is_hidden = 0 ORDER BY folder_count DESC"
    )
    abstract fun getAllVirtualFoldersFlow(accountUuid: String): Flow<List<VirtualFolderEntity>>

    /**
     * Returns null when no folder has this id.
     */
    @Query("SELECT * FROM virtual_folder_table WHERE folder_id = :folderId")
    abstract fun getVirtualFolder(folderId: Long): VirtualFolderEntity?

    @Query("SELECT * FROM virtual_folder_table WHERE folder_id = :folderId")
    abstract fun getVirtualFolderFlow(folderId: Long): Flow<VirtualFolderEntity>

    /**
     * Rows that conflict with stored ones are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrUpdateList(obj: List<VirtualFolderEntity>)

    /**
     * Clears is_refreshing in the same statement that stores the total count, last sync moment and
     * etag, so the end of a refresh and its results are written together.
     */
    @Query(
        "UPDATE virtual_folder_table SET is_refreshing = 0, folder_total_count = :totalCount, " +
                "last_synced_moment = :lastSynced, folder_etag = :eTag WHERE folder_id = :folderId"
    )
    abstract fun updateFolderData(folderId: Long, totalCount: Int, lastSynced: Long, eTag: String?)

    @Query("UPDATE virtual_folder_table SET is_refreshing = :refreshing WHERE folder_id = :folderId")
    abstract fun updateFolderIsRefreshing(folderId: Long, refreshing: Boolean)

    /**
     * Stores the count in folder_total_count, the same column that updateFolderData writes as
     * totalCount.
     */
    @Query("UPDATE virtual_folder_table SET folder_total_count = :unreadCount WHERE folder_id = :folderId")
    abstract fun updateFolderUnreadCount(folderId: Long, unreadCount: Int)

    /**
     * Returns the number of rows updated, which is 0 when no folder has this id.
     */
    @Query("UPDATE virtual_folder_table SET folder_last_visit = :lastVisit WHERE folder_id = :folderId")
    abstract fun updateFolderLastVisitDate(folderId: Long, lastVisit: Long): Int

    @Query("UPDATE virtual_folder_table SET last_synced_moment = :lastSynced WHERE folder_id = :folderId")
    abstract fun updateFolderLastSync(folderId: Long, lastSynced: Long)

    @Query("UPDATE virtual_folder_table SET folder_etag = :eTag WHERE folder_id = :folderId")
    abstract fun updateFolderEtag(folderId: Long, eTag: String?)

    /**
     * internal_date must be strictly greater than internalDateAfter, so the default 0L keeps every
     * positive date. GROUP BY mail.id returns a mail once even when it has several link rows for
     * this folder. Example: starredStates = listOf(true) keeps only starred mails.
     */
    @Query(
        "SELECT mail.* FROM mail" +
                " JOIN virtual_folder_mail_xref_table ON mail.id = virtual_folder_mail_xref_table.mail_id" +
                " WHERE virtual_folder_mail_xref_table.`folder_id` = :virtualFolderId" +
                " AND mail.internal_date > :internalDateAfter AND mail.is_unread in (:unreadStates) " +
                " AND mail.is_starred in (:starredStates) AND (mail.has_attachments in (:attachmentStates) " +
                " OR mail.has_attachments is NULL) AND mail.type in (0,4)" +
                " GROUP BY mail.id" +
                " ORDER BY mail.date DESC"
    )
    abstract fun getMailsFlow(
        virtualFolderId: Long,
        internalDateAfter: Long = 0L,
        unreadStates: List<Boolean> = listOf(true, false),
        attachmentStates: List<Boolean> = listOf(true, false),
        starredStates: List<Boolean> = listOf(true, false)
    ): Flow<List<MailListEntity>>

    /**
     * Returns the newest internal_date among the account's mails linked to the virtual folder.
     */
    @Query(
        "SELECT internal_date FROM mail JOIN virtual_folder_mail_xref_table " +
                "ON mail.id = virtual_folder_mail_xref_table.mail_id " +
                "WHERE mail.account_uid = :accountId AND virtual_folder_mail_xref_table.folder_id = :virtualFolderId " +
                "ORDER BY internal_date DESC LIMIT 1"
    )
    abstract fun getMostRecentMailTimeStampForFolder(accountId: Long, virtualFolderId: Long): Long

    /**
     * Returns the number of folders deleted for the account.
     */
    @Transaction
    @Query("DELETE FROM virtual_folder_table WHERE account_uuid = :accountUuid")
    abstract suspend fun deleteByAccountUuid(accountUuid: String): Int

    /**
     * Counts hidden folders too, unlike getVirtualFolders.
     */
    @Query("SELECT Count(*) from virtual_folder_table WHERE account_uuid = :accountUuid")
    abstract fun getFolderCount(accountUuid: String?): Int

    /**
     * Compares folder_id with the folderType argument; this overload returns every match, while
     * the Long overload below returns one row or null.
     */
    @Query("SELECT * FROM " +
            "virtual_folder_table " +
            "WHERE virtual_folder_table.account_uuid = :accountUuid " +
            "AND virtual_folder_table.folder_id = :folderType")
    suspend abstract fun getVirtualFolderFor(accountUuid: String, folderType: String): List<VirtualFolderEntity>

    @Query("SELECT * FROM " +
            "virtual_folder_table " +
            "WHERE virtual_folder_table.account_uuid = :accountId " +
            "AND virtual_folder_table.folder_id = :folderType")
    abstract suspend fun getVirtualFolderFor(accountId: Long, folderType: String): VirtualFolderEntity?

    @Query("DELETE FROM virtual_folder_table WHERE folder_id IN (:folderRemoteUids)")
    abstract fun deleteByVirtualFolderId(folderRemoteUids: List<String>)
}
