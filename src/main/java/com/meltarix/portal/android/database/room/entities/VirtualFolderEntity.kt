package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A virtual folder of an account.
 *
 * @property id database row id in local sqlite
 * @property name display name of the folder
 * @property remoteQuery search query of the folder
 * @property type type of the virtual folder
 */
@Entity(
    tableName = "virtualFolders",
    indices = [Index(value = ["remoteVirtualFolderUid", "accountUuid"], unique = true)]
)
/**
 * No two rows may share the same remote uid and account uuid because of the unique index.
 */
data class VirtualFolderEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Long = 0,
    @ColumnInfo(name = "remoteVirtualFolderUid") val remoteUid: String,
    @ColumnInfo(name = "accountUuid") val accountUid: String,
    val accountId: Long,
    var name: String,
    val remoteQuery: String,
    val type: String,
    val unreadCount: Int,
    val totalMailCount: Int,
    val currentlyRefreshing: Boolean = false,
    val lastSynced: Long = 0L,
    val lastVisit: Long = 0L,
    val etag: String? = null,
    val sortKey: Long? = 0L
) {
    // Only totalMailCount decides emptiness, so a folder with unreadCount above zero but
    // totalMailCount 0 still counts as empty.
    fun isEmpty() = totalMailCount == 0

    // A null argument means "keep the current value", so this cannot set etag or sortKey to null.
    // The generated copy() is needed for that.
    fun copyWith(
        id: Long? = null,
        remoteUid: String? = null,
        accountUid: String? = null,
        accountId: Long? = null,
        name: String? = null,
        remoteQuery: String? = null,
        type: String? = null,
        unreadCount: Int? = null,
        totalMailCount: Int? = null,
        currentlyRefreshing: Boolean? = null,
        lastSynced: Long? = null,
        lastVisit: Long? = null,
        etag: String? = null,
        sortKey: Long? = null
    ): VirtualFolderEntity = VirtualFolderEntity(
        id ?: this.id,
        remoteUid ?: this.remoteUid,
        accountUid ?: this.accountUid,
        accountId ?: this.accountId,
        name ?: this.name,
        remoteQuery ?: this.remoteQuery,
        type ?: this.type,
        unreadCount ?: this.unreadCount,
        totalMailCount ?: this.totalMailCount,
        currentlyRefreshing ?: this.currentlyRefreshing,
        lastSynced ?: this.lastSynced,
        lastVisit ?: this.lastVisit,
        etag ?: this.etag,
        sortKey ?: this.sortKey
    )
}
