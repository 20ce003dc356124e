package com.meltarix.portal.android.mail.outboxsync.representation

import com.meltarix.portal.android.mail.outboxsync.enums.OutboxPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import java.util.Date

/**
 * A mail waiting in the outbox, as the outbox module hands it to the app.
 */
data class OutboxMailRepresentation(
    val id: Long,
    val accountId: Long,
    val subject: String?,
    val sender: String,
    val from: String,
    val previewText: String?,
    val to: String?,
    val cc: String?,
    val bcc: String?,
    val priority: OutboxPriority,
    val dispositionNotificationRequested: Boolean,
    val bodyUri: String,
    val syncState: OutboxSyncState?,
    val creationDate: Date
)
