package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo

/**
 * Local id and remote uid of a stored mail.
 */
data class MailIdEntity(
    @ColumnInfo(name = "_id") val id: Long,
    @ColumnInfo(name = "remote_mail_uid") val remoteMailUid: String
)
