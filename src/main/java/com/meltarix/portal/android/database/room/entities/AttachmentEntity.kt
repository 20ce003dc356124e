package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * An attachment of a stored mail. uri is the remote location and unique over all mails.
 */
@Entity(
    tableName = "attachment",
    indices = [Index(value = ["uri"], unique = true)]
)
data class AttachmentEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Long,
    val mailId: Long,
    val contentType: String,
    val name: String?,
    val size: Long,
    val status: Int,
    val contentDescription: String?,
    val localPathUri: String?,
    val temporaryUri: String?,
    val androidStoreData: String?,
    val uri: String,
    val attachmentId: Int,
    val contentId: String?,
    val inline: Boolean
)
