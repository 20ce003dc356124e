/*
 * Room database for the queued outgoing mails and their attachments, at version 1 with no exported
 * schema. It hands out the two DAOs that the outbox repository and the account cleaner work
 * through.
 */
package com.meltarix.portal.android.mail.outboxsync

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail

/**
 * Queued outgoing mails and their attachments.
 */
@Database(entities = [OutboxMail::class, OutboxAttachment::class], version = 1, exportSchema = false)
abstract class OutboxDatabase : RoomDatabase() {

    abstract fun outboxDao(): OutboxDao

    abstract fun attachmentDao(): OutboxAttachmentDao
}
