package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo

/**
 * The columns of a new mail that a new-mail notification shows.
 */
data class NotificationMailView(
    @ColumnInfo(name = "_id") val id: Long,
    @ColumnInfo(name = "remote_mail_uid") val remoteMailUid: String,
    val folderId: Long,
    @ColumnInfo(name = "account_id") val accountId: Long,
    val subject: String?,
    val sender: String,
    val preview: String?,
    val date: Long?
)
