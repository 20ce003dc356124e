package com.meltarix.portal.android.mail.outboxsync.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A mail waiting in the outbox to be sent. Priority and sync state hold the values of
 * OutboxPriority and OutboxSyncState; the creation date is in epoch milliseconds.
 */
@Entity(tableName = "OutboxMail")
data class OutboxMail(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "account_id")
    val accountId: Long,
    val subject: String?,
    val sender: String,
    val from: String,
    @ColumnInfo(name = "preview_text")
    val previewText: String?,
    val to: String?,
    val cc: String?,
    val bcc: String?,
    val priority: Int,
    @ColumnInfo(name = "disposition_notification_requested")
    val dispositionNotificationRequested: Boolean,
    val bodyUri: String,
    @ColumnInfo(name = "sync_state")
    val syncState: Int,
    @ColumnInfo(name = "creation_date")
    val creationDate: Long,
    @ColumnInfo(name = "enhanced_status_message")
    val enhancedStatusMessage: String?,
    @ColumnInfo(name = "forwarded_quoted_mailId")
    val forwardedQuotedMailId: String?,
    @ColumnInfo(name = "quoted_quoted_mailId")
    val quotedQuotedMailId: String?,
    @ColumnInfo(name = "pgp_type")
    val pgpType: String,
    @ColumnInfo(name = "is_html")
    val isHtml: Boolean
)
