package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import java.util.Date

/**
 * A draft as the draft sync module stores it. id 0 marks a draft not stored yet; remoteMailUri
 * and eTag stay null until the server has the draft. The attachments are kept with it and uploaded in its message.
 */
data class DraftRepresentation(
    val id: Long,
    val accountId: Long,
    val createdTimeStamp: Date,
    val draftSyncState: DraftSyncState,
    val bodyUri: String,
    val remoteMailUri: String?,
    val subject: String?,
    val replyTo: String?,
    val from: String,
    val preview: String?,
    val eTag: String?,
    val to: String?,
    val cc: String?,
    val bcc: String?,
    val priority: DraftPriority,
    val disposition: Boolean,
    val quotedMailId: String?,
    val isForward: Boolean,
    val isHtml: Boolean,
    val attachments: List<AttachmentRepresentation> = emptyList()
)
