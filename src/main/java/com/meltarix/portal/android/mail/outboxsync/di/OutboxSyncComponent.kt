/*
 * Builds the outbox module's objects once per construction. It opens one Room database, outbox.db,
 * whose DAOs are shared by the repo, the sync operation provider and the account cleaner. The same
 * MailSentEventDispatcher is passed to the provider, which emits into it, and is also exposed to
 * listeners. Both sides must therefore use this component's instance.
 */
package com.meltarix.portal.android.mail.outboxsync.di

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.outboxsync.OutboxAccountCleaner
import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepoImpl
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProviderImpl

/**
 * The outbox module's objects, one of each per init.
 */
class OutboxSyncComponent internal constructor(context: Context, moduleAdapter: OutboxSyncModuleAdapter) {

    /**
     * Building a second component creates a second database object for the same file.
     */
    private val outboxDatabase: OutboxDatabase =
        Room.databaseBuilder(context, OutboxDatabase::class.java, DATABASE_NAME).build()

    val mailSentEventDispatcher = MailSentEventDispatcher()

    val outboxRepo: OutboxRepo = OutboxRepoImpl(outboxDatabase)

    val outboxSyncOperationProvider: OutboxSyncOperationProvider =
        OutboxSyncOperationProviderImpl(
            context, outboxDatabase.outboxDao(), outboxDatabase.attachmentDao(), moduleAdapter, mailSentEventDispatcher
        )

    val outboxAccountCleaner: AccountDataHolder = OutboxAccountCleaner(outboxDatabase.outboxDao())

    private companion object {
        const val DATABASE_NAME = "outbox.db"
    }
}
