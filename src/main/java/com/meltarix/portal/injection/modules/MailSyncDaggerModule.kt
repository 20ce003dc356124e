/*
 * Reads two values from MailSyncModule.mailSyncComponent. The ListSmartFolderOperation is scoped
 * @Singleton, so it is read once per component. The MailSyncModuleAdapter is unscoped and is read
 * again on each injection.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.mailsync.MailSyncModule
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Bridges MailSyncModule's component into this graph.
 */
@Module
class MailSyncDaggerModule {

    @Provides
    @Singleton
    fun provideListSmartFolderOperation(): ListSmartFolderOperation =
        MailSyncModule.mailSyncComponent.listSmartFolderOperation

    @Provides
    fun provideMailSyncModuleAdapter(): MailSyncModuleAdapter = MailSyncModule.mailSyncComponent.mailSyncModuleAdapter
}
