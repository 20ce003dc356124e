package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.DatabaseView

/**
 * A mail row together with the path, type and sync switch of its folder.
 */
@DatabaseView(
    viewName = "mail_extended_view",
    value = "SELECT folder.path AS folderPath, folder.type AS folderType, folder.is_sync_enabled AS isSyncEnabled, mail.* FROM folder, mail WHERE  folder._id = folderId"
)
data class ExtendedMailView(
    @ColumnInfo(name = "_id") val id: Long,
    val folderPath: String,
    val folderType: Int,
    val isSyncEnabled: Boolean
)
