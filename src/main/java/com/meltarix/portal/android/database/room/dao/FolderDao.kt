/*
 * Declares the queries on the folder table. The lookups are a count, a type, an id, and single
 * rows found by type, remote uid or path. The lists cover whole accounts, ordered by sorting_path.
 * Two flows emit again when the table changes, and narrow updates set names, counts or the
 * refreshing flag. The generic inserts, updates and deletes come from BaseDao, and Room supplies
 * every body.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.types.FolderTypes
import kotlinx.coroutines.flow.Flow

/**
 * Access to the folder table.
 */
@Dao
abstract class FolderDao : BaseDao<FolderEntity>() {

    /**
     * A null or unknown account uid matches no row, so the count comes back as 0 rather than
     * failing.
     */
    @Query("SELECT COUNT(*) FROM folder WHERE account_uid = :accountUuid")
    abstract fun getFolderCount(accountUuid: String): Int

    /**
     * Both conditions must hold, so an existing folder under a different account yields null just
     * like a missing one.
     */
    @Query("SELECT type FROM folder WHERE account_uid = :accountUuid AND _id = :folderId")
    abstract fun getFolderType(accountUuid: String, folderId: Long): Int?

    /**
     * The id of the account's first folder of this type, or null if it has none.
     */
    @Query("SELECT _id FROM folder WHERE account_uid = :accountUuid AND type = :type ORDER BY _id LIMIT 1")
    abstract fun getFolderId(accountUuid: String, type: Int): Long?

    @Query("SELECT * FROM folder WHERE account_uid = :accountUuid AND type = :type ORDER BY _id LIMIT 1")
    abstract fun getFolder(accountUuid: String, type: Int): FolderEntity?

    @Query("SELECT * FROM folder WHERE account_id = :accountId AND type = :type ORDER BY _id LIMIT 1")
    abstract fun getFolder(accountId: Long, type: Int): FolderEntity?

    @Query("SELECT * FROM folder WHERE account_uid = :accountUuid AND remote_folder_uid = :remoteUid")
    abstract fun getByAccountAndRemoteUid(accountUuid: String, remoteUid: String): FolderEntity?

    @Query("SELECT * FROM folder WHERE account_uid = :accountUuid AND path = :path")
    abstract fun getByAccountAndPath(accountUuid: String, path: String): FolderEntity?

    @Query("SELECT * FROM folder WHERE account_uid = :accountUuid ORDER BY sorting_path ASC")
    abstract fun getAllByAccountSorted(accountUuid: String): List<FolderEntity>

    /**
     * Depth 0 keeps only top-level folders, in the same sorting_path order as the full list.
     */
    @Query("SELECT * FROM folder WHERE account_uid = :accountUuid AND depth = 0 ORDER BY sorting_path ASC")
    abstract fun getAllWithoutSubFoldersByAccountSorted(accountUuid: String): List<FolderEntity>

    /**
     * Emits again after any write to the folder table, and emits null while no row has this id.
     */
    @Query("SELECT * FROM folder WHERE _id = :folderId")
    abstract fun getFolderFlow(folderId: Long): Flow<FolderEntity?>

    /**
     * Not filtered by account: matching folders of every account are returned together.
     */
    @Query("SELECT * FROM folder WHERE type IN (:types)")
    abstract fun getByTypesFlow(types: List<Int>): Flow<List<FolderEntity>>

    /**
     * Leaves every other column, currently_refreshing included, as it was.
     */
    @Query("UPDATE folder SET name = :name, unread_count = :unreadCount, total_mail_count = :totalMailCount WHERE _id = :folderId")
    abstract fun updateFolder(folderId: Long, name: String, unreadCount: Int, totalMailCount: Int)

    /**
     * Touches one row only; the unified-inbox variant below sets the flag for whole folder types
     * at once.
     */
    @Query("UPDATE folder SET currently_refreshing = :isRefreshing WHERE _id = :folderId")
    abstract fun updateFolderIsRefreshing(folderId: Long, isRefreshing: Boolean)

    /**
     * Sets the refreshing state of every folder shown in the unified inbox.
     */
    @Query("UPDATE folder SET currently_refreshing = :isRefreshing WHERE type IN (:types)")
    abstract fun updateUnifiedInboxRefreshing(
        isRefreshing: Boolean,
        types: List<Int> = FolderTypes.UNIFIED_INBOX_FOLDERS
    )
}
