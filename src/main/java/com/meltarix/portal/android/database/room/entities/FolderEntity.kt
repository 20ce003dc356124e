/*
 * Defines the Room row for a mail folder, whose remote folder uid is unique per account, and a
 * factory that builds a new row from plain values. The factory fills the fields it is not given
 * with fixed defaults and converts its numeric arguments to the column types.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A mail folder of an account as the server lists it.
 */
@Entity(
    tableName = "folder",
    indices = [Index(value = ["account_uid", "remote_folder_uid"], unique = true)]
)
/**
 * An id of 0 on insert lets Room generate the key; each pair of account_uid and remote_folder_uid
 * may occur once, so a second row with the same pair breaks the unique index.
 */
data class FolderEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Long,
    @ColumnInfo(name = "remote_folder_uid") val remoteUid: String,
    @ColumnInfo(name = "account_uid") val accountUid: String,
    @ColumnInfo(name = "account_id") val accountId: Long,
    var name: String,
    var path: String,
    var type: Int,
    @ColumnInfo(name = "unread_count") var unreadCount: Int,
    @ColumnInfo(name = "total_mail_count") var totalMailCount: Int,
    @ColumnInfo(name = "is_sync_enabled") val isSyncEnabled: Boolean,
    @ColumnInfo(name = "parent_folder_id") var parentFolderId: Long,
    @ColumnInfo(name = "last_synced") val lastSynced: Long,
    var depth: Int,
    @ColumnInfo(name = "currently_refreshing") val currentlyRefreshing: Boolean,
    @ColumnInfo(name = "sorting_path") val sortingPath: String,
    val etag: String?,
    @ColumnInfo(name = "expire_days") var expireDays: Int?,
    @ColumnInfo(name = "last_visit") val lastVisit: Long
) {
    /**
     * The factory sets path to remoteUid, id and lastVisit to 0, etag to null and
     * currentlyRefreshing to false. unreadCount and totalMailCount are narrowed with toInt, so a
     * Long above Int.MAX_VALUE wraps, e.g. 2147483648 becomes -2147483648.
     */
    companion object {
        /**
         * A folder row that is not read from the server, such as a virtual folder. The sorting
         * path decides where it is listed.
         */
        @JvmStatic
        fun fromValues(
            accountId: Long,
            accountUuid: String,
            name: String,
            remoteUid: String,
            unreadCount: Long,
            totalMailCount: Long,
            type: Int,
            syncEnabled: Boolean,
            parentFolderId: Int,
            depth: Int,
            lastSynced: Int,
            sortingPath: String,
            expireDays: Int
        ) = FolderEntity(
            0L, remoteUid, accountUuid, accountId, name, remoteUid, type, unreadCount.toInt(),
            totalMailCount.toInt(), syncEnabled, parentFolderId.toLong(), lastSynced.toLong(), depth, false,
            sortingPath, null, expireDays, 0L
        )
    }
}
