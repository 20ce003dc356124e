/*
 * Declares the Dagger module that exposes three objects owned by
 * OutboxSyncModule.outboxSyncComponent to this graph: the mail-sent event dispatcher, the outbox
 * repository and the sync operation provider. Each provider reads the component's property when it
 * is called, and none of them caches the result.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider

import dagger.Module
import dagger.Provides

/**
 * Bridges OutboxSyncModule's component into this graph.
 */
@Module
class OutboxSyncDaggerModule {

    @Provides
    fun provideMailSentEventDispatcher(): MailSentEventDispatcher =
        OutboxSyncModule.outboxSyncComponent.mailSentEventDispatcher

    @Provides
    fun provideOutboxRepo(): OutboxRepo = OutboxSyncModule.outboxSyncComponent.outboxRepo

    @Provides
    fun provideOutboxSyncOperationProvider(): OutboxSyncOperationProvider =
        OutboxSyncModule.outboxSyncComponent.outboxSyncOperationProvider
}
