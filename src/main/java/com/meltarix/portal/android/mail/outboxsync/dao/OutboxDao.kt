package com.meltarix.portal.android.mail.outboxsync.dao

import androidx.room.Dao

/**
 * Access to the stored outbox mails (table OutboxMail).
 */
@Dao
interface OutboxDao
