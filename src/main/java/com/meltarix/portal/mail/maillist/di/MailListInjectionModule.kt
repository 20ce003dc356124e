/*
 * Dagger module that hands the component the app context and objects taken from the host adapter.
 * Six providers call get() on a provider obtained from the adapter each time Dagger asks them, so
 * whether callers share an instance depends on those providers. Only the mail list repository is
 * @Singleton; it is built here from the adapter's mail database and the context. The background
 * dispatcher is fixed to Dispatchers.IO.
 */
package com.meltarix.portal.mail.maillist.di

import android.content.Context
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailListRepository
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.inject.Singleton

/**
 * Everything the mail list takes from the host comes through the adapter given to
 * MailListModule.init.
 */
@Module
class MailListInjectionModule(
    private val appContext: Context,
    private val mailListModuleAdapter: MailListModuleAdapter
) {

    @Provides
    fun provideContext(): Context = appContext

    @Provides
    fun provideMailListModuleAdapter(): MailListModuleAdapter = mailListModuleAdapter

    /**
     * Unscoped, so each injection calls the adapter's provider again; whether that yields the same
     * repo is decided by that provider, not here.
     */
    @Provides
    fun provideDraftRepo(): DraftRepo = mailListModuleAdapter.provideDraftRepo().get()

    @Provides
    fun provideOutboxRepo(): OutboxRepo = mailListModuleAdapter.provideOutboxRepo().get()

    /**
     * Taken from a direct adapter call rather than through a provider's get().
     */
    @Provides
    fun provideTracker(): Tracker = mailListModuleAdapter.provideTracker()

    @Provides
    fun provideInboxAdRoomDatabase(): InboxAdRoomDatabase = mailListModuleAdapter.provideInboxAdDatabase().get()

    @Provides
    fun provideInboxAdsRepository(): InboxAdsRepository = mailListModuleAdapter.provideInboxAdsRepository().get()

    @Provides
    fun provideCriteoProductMediaHelper(): CriteoProductMediaHelper =
        mailListModuleAdapter.provideCriteoProductMediaHelper().get()

    @Provides
    fun provideAdManagerBuilderExtension(): AdManagerBuilderExtensionInterface =
        mailListModuleAdapter.provideAdManagerBuilderExtension().get()

    /**
     * Any class that injects CoroutineDispatcher from this component receives Dispatchers.IO
     * through this binding.
     */
    @Provides
    fun provideBackgroundDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * This is the only scoped binding in the module. The repository is created on first request
     * and then reused for the component's lifetime, so every injection site shares one instance.
     */
    @Provides
    @Singleton
    fun provideMailListRepository(): MailListRepository =
        MailListRepository(mailListModuleAdapter.provideMailDatabase(), appContext)
}
