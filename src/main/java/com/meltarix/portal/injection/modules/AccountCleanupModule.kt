/*
 * Dagger module tied to one account's uuid that assembles an AccountDataCleaner. It exposes the
 * uuid as a plain String binding, which both the cleaner and MobsiManager receive. Its @IntoSet
 * providers gather several AccountDataHolder implementations into a multibound set. That set goes
 * to the cleaner together with repository, push, notification and login collaborators. Some set
 * members are created here, some are read from other modules' static components, and some are
 * injected instances rebound into the set.
 */
package com.meltarix.portal.injection.modules

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.meltarix.portal.account.AccountCapabilities
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModule
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.cleaning.AccountDataCleaner
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker
import com.meltarix.portal.cleaning.AccountDeletionHelper
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.core.controller.rest.PushManager
import com.meltarix.portal.core.restmail.RESTPushRegistrar
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.manager.MobsiManager
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.preferences.NewsPushAccountManager
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import kotlinx.coroutines.Dispatchers

/**
 * The uuid is fixed at construction, so each account to clean needs its own module instance.
 */
@Module
class AccountCleanupModule(private val accountUuid: String) {

    /**
     * This is an unqualified String binding, so any plain String dependency in a graph using this
     * module resolves to the account uuid.
     */
    @Provides
    fun provideAccountUuid(): String {
        return accountUuid
    }

    /**
     * Arguments are passed through in order, with Dispatchers.IO added as the twelfth. Their order
     * must match the AccountDataCleaner constructor.
     */
    @Provides
    fun provideAccountDataCleaner(
        context: Context,
        preferences: Preferences,
        uuid: String,
        accountDataHolders: Set<@JvmSuppressWildcards AccountDataHolder>,
        pushManager: PushManager,
        newsPushAccountManager: NewsPushAccountManager,
        newsPreferenceManager: NewsPreferenceManager,
        notificationManagerCompat: NotificationManagerCompat,
        notificationChannelManager: NotificationChannelManager,
        oAuth2LoginController: OAuth2LoginController,
        accountDeletionHelper: AccountDeletionHelper,
        accountDataCleanerPostWorkerEnqueuer: AccountDataCleanerPostWorker.Enqueuer,
        identityRepo: IdentityRepo,
        folderRepository: FolderRepository,
        virtualFolderRepository: VirtualFolderRepository,
        mailRepository: MailRepository,
        attachmentRepository: AttachmentRepository,
        inboxAdRoomDatabase: InboxAdRoomDatabase,
        securityPushSubscriber: SecurityPushSubscriber,
        crashManager: CrashManager,
        accountCapabilities: AccountCapabilities
    ): AccountDataCleaner {
        return AccountDataCleaner(
            context,
            preferences,
            uuid,
            accountDataHolders,
            pushManager,
            newsPushAccountManager,
            newsPreferenceManager,
            notificationManagerCompat,
            notificationChannelManager,
            oAuth2LoginController,
            accountDeletionHelper,
            Dispatchers.IO,
            accountDataCleanerPostWorkerEnqueuer,
            identityRepo,
            folderRepository,
            virtualFolderRepository,
            mailRepository,
            attachmentRepository,
            inboxAdRoomDatabase,
            securityPushSubscriber,
            crashManager,
            accountCapabilities
        )
    }

    /**
     * Without a scope annotation, Dagger calls this and the other unscoped providers on each
     * injection, creating fresh instances.
     */
    @Provides
    fun provideAccountDeletionHelper(): AccountDeletionHelper {
        return AccountDeletionHelper()
    }

    @Provides
    fun provideNotificationManager(context: Context): NotificationManagerCompat {
        // NotificationManagerCompat.from wraps the system notification service for the given
        // context.
        return NotificationManagerCompat.from(context)
    }

    @Provides
    fun provideMagazinePreferenceManager(): NewsPreferenceManager {
        return NewsPreferenceManager()
    }

    /**
     * MobsiManager is built for the same uuid the module was created with.
     */
    @Provides
    @IntoSet
    fun provideMobsiManager(uuid: String): AccountDataHolder {
        return MobsiManager(uuid)
    }

    @Provides
    @IntoSet
    fun provideRestPushRegistrar(): AccountDataHolder {
        return RESTPushRegistrar()
    }

    /**
     * This holder and the two below are read from static components of the track-and-trace, draft
     * sync and outbox sync modules. Those components are accessed whenever the set is built.
     */
    @Provides
    @IntoSet
    fun provideTrackAndTraceDbCleaner(): AccountDataHolder {
        return TrackAndTraceModule.trackAndTraceComponent.trackAndTraceAccountCleaner
    }

    @Provides
    @IntoSet
    fun provideDraftsDbCleaner(): AccountDataHolder = DraftSyncModule.draftSyncComponent.draftAccountCleaner

    @Provides
    @IntoSet
    fun provideOutboxAccountCleaner(): AccountDataHolder = OutboxSyncModule.outboxSyncComponent.outboxAccountCleaner

    /**
     * This provider and the two below add already-injected preference and consent objects to the
     * set unchanged, so the cleaner reaches them as AccountDataHolder.
     */
    @Provides
    @IntoSet
    fun provideMailQuotaPreferences(mailQuotaUpsellPreferences: MailQuotaUpsellPreferences): AccountDataHolder {
        return mailQuotaUpsellPreferences
    }

    @Provides
    @IntoSet
    fun provideSecurityPushPreferences(securityPushPreferences: SecurityPushPreferences): AccountDataHolder {
        return securityPushPreferences
    }

    @Provides
    @IntoSet
    fun provideTracoConsentStorage(tracoUserConsentStorage: TracoUserConsentStorage): AccountDataHolder {
        return tracoUserConsentStorage
    }
}
