package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When an account's orders were last synced.
 */
@Entity(tableName = "folder_meta")
data class FolderMetaEntity(
    @PrimaryKey @ColumnInfo(name = "account_uid") val accountUid: String,
    @ColumnInfo(name = "last_synced") val lastSynced: Long = System.currentTimeMillis()
)
