package com.meltarix.portal.android.mail.outboxsync.dao

import androidx.room.Dao

/**
 * Access to the stored outbox attachments (table OutboxAttachment).
 */
@Dao
interface OutboxAttachmentDao
