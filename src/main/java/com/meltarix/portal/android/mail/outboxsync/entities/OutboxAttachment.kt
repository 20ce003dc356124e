/*
 * Room entity for a file attached to an outbox mail, linked by mail_id to OutboxMail.id. The
 * CASCADE foreign key removes these rows when their mail row is deleted. The index on mail_id
 * serves both that cascade and lookups of attachments by mail.
 */
package com.meltarix.portal.android.mail.outboxsync.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * An attachment of an outbox mail; it is deleted together with its mail. The source type holds the
 * value of OutboxAttachmentSourceType.
 */
@Entity(
    tableName = "OutboxAttachment",
    foreignKeys = [
        ForeignKey(
            entity = OutboxMail::class,
            parentColumns = ["id"],
            childColumns = ["mail_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("mail_id")]
)
/**
 * A null id lets Room assign the key on insert. sourceType holds an OutboxAttachmentSourceType
 * value; the sender maps an unknown value to LOCAL_FILESYSTEM.
 */
data class OutboxAttachment(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    @ColumnInfo(name = "mail_id")
    val mailId: Long,
    val name: String?,
    @ColumnInfo(name = "attachment_uri")
    val attachmentUri: String?,
    @ColumnInfo(name = "source_uri")
    val sourceUri: String?,
    @ColumnInfo(name = "thumbnail_uri")
    val thumbnailUri: String?,
    val size: Long?,
    @ColumnInfo(name = "content_type")
    val contentType: String?,
    @ColumnInfo(name = "source_type")
    val sourceType: Int
)
