/*
 * Maps rows of the folder table to MailFolder and changes single columns. Reads splice a fixed
 * selection into a raw SELECT through querySingle or queryList, run it on Room's readable database
 * and convert each row with toMailFolder. Writes pass through update and write, which notify the
 * folder URI only when at least one row changed. insertFolder goes through the folder DAO and
 * notifies every time. getSubFolders also uses the DAO and returns entities rather than
 * MailFolder.
 */
package com.meltarix.portal.database.repositories

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.database.orm.MailFolder

import dagger.Lazy

import java.util.concurrent.Callable

/**
 * Reads and writes the rows of the folder table as MailFolder. Writes run in a Room transaction,
 * so Room flows on the folder table see them, and notify the folder URI of the provider.
 */
class FolderRepository(
    private val context: Context,
    private val mailDatabase: Lazy<MailDatabase>,
) {

    /**
     * Each single lookup takes the first match through LIMIT 1 without ORDER BY, so with several
     * matches SQLite picks which one comes back.
     */
    fun getMailFolder(folderId: Long): MailFolder? =
        querySingle("_id = ?", folderId)

    fun getMailFolder(accountUuid: String, folderType: Int): MailFolder? =
        querySingle("account_uid = ? AND type = ?", accountUuid, folderType)

    fun getMailFolder(accountId: Long, folderType: Int): MailFolder? =
        querySingle("account_id = ? AND type = ?", accountId, folderType)

    fun getMailFolder(accountUuid: String, remoteFolderUid: String): MailFolder? =
        querySingle("account_uid = ? AND remote_folder_uid = ?", accountUuid, remoteFolderUid)

    fun getMailFolderByPath(accountUuid: String, path: String): MailFolder? =
        querySingle("account_uid = ? AND path = ?", accountUuid, path)

    /**
     * Null when the account has no folder of that type.
     */
    fun getFolderId(accountId: Long, folderType: Int): Long? =
        getMailFolder(accountId, folderType)?.id

    fun getAllFoldersSortedBySortingPath(accountUuid: String, onlySyncEnabled: Boolean): List<MailFolder> =
        if (onlySyncEnabled) {
            // Both branches sort by sorting_path; this one keeps only folders whose sync flag is
            // 1.
            queryList("account_uid = ? AND is_sync_enabled = 1", "sorting_path", accountUuid)
        } else {
            queryList("account_uid = ?", "sorting_path", accountUuid)
        }

    fun getSyncEnabledFolderList(accountId: Long): List<MailFolder> =
        queryList("account_id = ? AND is_sync_enabled = 1", "sorting_path", accountId)

    /**
     * Ids of the folders in which inbox ads are shown: the inbox and the unknown folder (types 0
     * and 6).
     */
    fun getInboxAdFolderIdsForAccount(accountUuid: String): List<Long> =
        queryList("account_uid = ? AND type IN (0, 6)", "sorting_path", accountUuid).map { it.id }

    /**
     * Only direct children match parent_folder_id; deeper descendants are not returned.
     */
    fun getSubFolders(parentFolderId: Long): List<FolderEntity> =
        mailDatabase.get().folderDao().getList(
            SimpleSQLiteQuery(
                "SELECT * FROM folder WHERE parent_folder_id = ? ORDER BY sorting_path",
                arrayOf<Any>(parentFolderId)
            )
        )

    fun insertFolder(folderEntity: FolderEntity): Long {
        // The notification follows every insert, unlike the updates and deletes, which notify only
        // on changed rows.
        val id = mailDatabase.get().folderDao().insertNonSuspend(folderEntity)
        notifyFolders()
        return id
    }

    /**
     * Returns the number of deleted rows; 0 skips the notification.
     */
    fun deleteFoldersForAccount(accountUuid: String): Int =
        write { db -> db.delete(TABLE, "account_uid = ?", arrayOf(accountUuid)) }

    /**
     * Restores the local state of the folder of the given type, for folders without a stable uid.
     */
    fun updateLocalState(
        accountUuid: String,
        folderType: Int,
        syncEnabled: Boolean,
        sortingPath: String,
        lastVisit: Long
    ): Int = update(
        localStateValues(syncEnabled, sortingPath, lastVisit),
        "account_uid = ? AND type = ?",
        accountUuid,
        folderType
    )

    /**
     * Writes the same three values as the type-based variant, matching by remote folder uid
     * instead of type.
     */
    fun updateLocalState(
        accountUuid: String,
        remoteFolderUid: String,
        syncEnabled: Boolean,
        sortingPath: String,
        lastVisit: Long
    ): Int = update(
        localStateValues(syncEnabled, sortingPath, lastVisit),
        "account_uid = ? AND remote_folder_uid = ?",
        accountUuid,
        remoteFolderUid
    )

    fun updateFolderIsRefreshing(folderId: Long, folderRefreshing: Boolean): Int =
        updateFolder(folderId, ContentValues().apply { put("currently_refreshing", folderRefreshing) })

    /**
     * No account filter: the inbox and unknown folders (types 0 and 6) of every account get the
     * flag.
     */
    fun updateUnifiedInboxRefreshing(folderRefreshing: Boolean): Int =
        update(
            ContentValues().apply { put("currently_refreshing", folderRefreshing) },
            "type IN (0, 6)"
        )

    fun updateFolderLastSync(folderId: Long, lastSynced: Long): Int =
        updateFolder(folderId, ContentValues().apply { put("last_synced", lastSynced) })

    /**
     * Ends a sync: the folder stops refreshing, and a successful sync also stamps the sync time.
     */
    fun updateBaseFolderSyncState(folderId: Long, syncSucceeded: Boolean): Int =
        updateFolder(folderId, ContentValues().apply {
            // Refreshing always stops, whatever the outcome.
            put("currently_refreshing", false)
            // After a failed sync, last_synced keeps its previous value.
            if (syncSucceeded) {
                put("last_synced", System.currentTimeMillis())
            }
        })

    fun updateFolderSyncState(folderId: Long, syncEnabled: Boolean): Int =
        updateFolder(folderId, ContentValues().apply { put("is_sync_enabled", syncEnabled) })

    /**
     * A null etag is stored as NULL and reads back as null through string.
     */
    fun updateFolderEtag(folderId: Long, etag: String?): Int =
        updateFolder(folderId, ContentValues().apply { put("etag", etag) })

    fun updateFolderData(folderId: Long, totalMailCount: Int, etag: String?): Int =
        updateFolder(folderId, ContentValues().apply {
            // Both columns change in the same update statement.
            put("total_mail_count", totalMailCount)
            put("etag", etag)
        })

    fun updateFolderNameAndPath(folderId: Long, name: String, path: String): Int =
        updateFolder(folderId, ContentValues().apply {
            put("name", name)
            put("path", path)
        })

    fun updateFolderExpireDays(folderId: Long, expireDays: Int): Int =
        updateFolder(folderId, ContentValues().apply { put("expire_days", expireDays) })

    fun updateFolderLastVisitDate(folderId: Long, lastVisit: Long): Int =
        updateFolder(folderId, ContentValues().apply { put("last_visit", lastVisit) })

    private fun localStateValues(syncEnabled: Boolean, sortingPath: String, lastVisit: Long) =
        ContentValues().apply {
            put("is_sync_enabled", syncEnabled)
            put("sorting_path", sortingPath)
            put("last_visit", lastVisit)
        }

    private fun updateFolder(folderId: Long, values: ContentValues): Int =
        update(values, "_id = ?", folderId)

    /**
     * Arguments are bound as text, so folder id 5 becomes "5"; SQLite's integer column affinity
     * still lets it match.
     */
    private fun update(values: ContentValues, selection: String, vararg args: Any): Int =
        write { db ->
            db.update(TABLE, SQLiteDatabase.CONFLICT_NONE, values, selection, args.map { it.toString() }.toTypedArray())
        }

    private fun write(block: (SupportSQLiteDatabase) -> Int): Int {
        val database = mailDatabase.get()
        // The block runs on the writable database inside runInTransaction; if it throws, the
        // transaction rolls back, the exception propagates and nothing is notified.
        val changed = database.runInTransaction(Callable { block(database.openHelper.writableDatabase) })
        // Notifying only after the transaction has ended lets observers that requery see the
        // committed change.
        if (changed > 0) {
            notifyFolders()
        }
        return changed
    }

    private fun notifyFolders() {
        context.contentResolver.notifyChange(
            RoomMailProvider.getFolderUri(RoomMailProvider.getAuthority(context)),
            null
        )
    }

    /**
     * Only values are bound; the selection text itself is spliced into the SQL, so callers pass
     * fixed column conditions.
     */
    private fun querySingle(selection: String, vararg args: Any): MailFolder? =
        query("SELECT * FROM folder WHERE $selection LIMIT 1", args).firstOrNull()

    private fun queryList(selection: String, orderBy: String, vararg args: Any): List<MailFolder> =
        query("SELECT * FROM folder WHERE $selection ORDER BY $orderBy", args)

    /**
     * use closes the cursor after the loop, and the list is sized to the cursor's row count up
     * front.
     */
    private fun query(sql: String, args: Array<out Any>): List<MailFolder> =
        mailDatabase.get().openHelper.readableDatabase.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            val folders = ArrayList<MailFolder>(cursor.count)
            while (cursor.moveToNext()) {
                folders.add(cursor.toMailFolder())
            }
            folders
        }

    /**
     * Columns are looked up by name, so a missing column throws. The 8th argument is always 0 and
     * the 19th always false, not read from the row; flag columns become true when nonzero.
     */
    private fun Cursor.toMailFolder(): MailFolder = MailFolder(
        long("_id"),
        string("remote_folder_uid"),
        long("account_id"),
        string("account_uid"),
        string("name"),
        string("path"),
        long("unread_count"),
        0L,
        long("total_mail_count"),
        long("type").toInt(),
        long("is_sync_enabled") != 0L,
        long("parent_folder_id"),
        long("last_synced"),
        long("depth"),
        long("currently_refreshing") != 0L,
        string("sorting_path"),
        string("etag"),
        long("expire_days").toInt(),
        false,
        long("last_visit")
    )

    // A NULL column reads as 0
    private fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

    /**
     * A NULL column reads as null.
     */
    private fun Cursor.string(column: String): String? = getString(getColumnIndexOrThrow(column))

    private companion object {
        // Used only by the write paths; the reads name the folder table in their SQL.
        const val TABLE = "folder"
    }

    /**
     * Returns 0 and notifies nothing when no folder has this id.
     */
    fun updateFolderSortingPath(folderId: Long, sortingPath: String): Int =
        updateFolder(folderId, ContentValues().apply { put("sorting_path", sortingPath) })
}
