package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo

/**
 * Local id and starred flag of a stored mail.
 */
data class MailStarredEntity(
    @ColumnInfo(name = "_id") val id: Long,
    val isStarred: Boolean
)
