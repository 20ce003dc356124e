/*
 * Supplies an AccountDataCleaner to Dagger by pulling one value from each dependency provider and
 * passing them all to AccountCleanupModule.provideAccountDataCleaner. The constructor or create
 * stores the module and the providers. Each later get() resolves every provider at that moment and
 * calls the static provideAccountDataCleaner, which delegates to the module and rejects a null
 * result. The class holds no cached cleaner, so whether repeated get() calls share instances
 * depends on the module method and on the providers it was given. The parameter order is the same
 * in the constructor, create, get and the static method, and it must match the module method's
 * signature.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.cleaning.AccountDeletionHelper;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can stand wherever a Provider<AccountDataCleaner> is
 * expected. All fields are final and set once in the constructor.
 */
public final class AccountCleanupModule_ProvideAccountDataCleanerFactory
        implements Factory<AccountDataCleaner>{
    /**
     * Module instance whose provideAccountDataCleaner method does the actual construction; the
     * static helper calls that method on this object.
     */
    private final AccountCleanupModule module;

    /**
     * Each provider field is resolved only inside get(), never in the constructor, so no
     * dependency is created until a cleaner is requested.
     */
    private final Provider<Context> contextProvider;

    private final Provider<Preferences> preferencesProvider;

    /**
     * The String this yields is passed as the uuid argument. Which String binding it is comes from
     * whoever builds this factory, since the type alone does not identify it.
     */
    private final Provider<String> uuidProvider;

    /**
     * The Set it yields is handed to the module as is, with no filtering in this class.
     */
    private final Provider<Set<AccountDataHolder>> accountDataHoldersProvider;

    private final Provider<PushManager> pushManagerProvider;

    private final Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

    private final Provider<NewsPreferenceManager> newsPreferenceManagerProvider;

    private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

    private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

    private final Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

    private final Provider<AccountDeletionHelper> accountDeletionHelperProvider;

    /**
     * Typed with the nested Enqueuer type of AccountDataCleanerPostWorker, not with the worker
     * class itself.
     */
    private final Provider<AccountDataCleanerPostWorker.Enqueuer> accountDataCleanerPostWorkerEnqueuerProvider;

    private final Provider<IdentityRepo> identityRepoProvider;

    private final Provider<FolderRepository> folderRepositoryProvider;

    private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

    private final Provider<MailRepository> mailRepositoryProvider;

    private final Provider<AttachmentRepository> attachmentRepositoryProvider;

    /**
     * The database handle is only passed along; this class opens, closes and queries nothing
     * itself.
     */
    private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

    private final Provider<SecurityPushSubscriber> securityPushSubscriberProvider;

    private final Provider<CrashManager> crashManagerProvider;

    /**
     * This is the last dependency and the last argument in every parameter list of this class. A
     * new dependency must be added at the same position in the constructor, create, get and the
     * static method.
     */
    private final Provider<AccountCapabilities> accountCapabilitiesProvider;

    /**
     * Stores the module and twenty-one providers without calling any of them or checking them for
     * null. A null provider only shows up as a NullPointerException once get() runs.
     */
    public AccountCleanupModule_ProvideAccountDataCleanerFactory(
            AccountCleanupModule module,
            Provider<Context> contextProvider,
            Provider<Preferences> preferencesProvider,
            Provider<String> uuidProvider,
            Provider<Set<AccountDataHolder>> accountDataHoldersProvider,
            Provider<PushManager> pushManagerProvider,
            Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
            Provider<NewsPreferenceManager> newsPreferenceManagerProvider,
            Provider<NotificationManagerCompat> notificationManagerCompatProvider,
            Provider<NotificationChannelManager> notificationChannelManagerProvider,
            Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
            Provider<AccountDeletionHelper> accountDeletionHelperProvider,
            Provider<AccountDataCleanerPostWorker.Enqueuer> accountDataCleanerPostWorkerEnqueuerProvider,
            Provider<IdentityRepo> identityRepoProvider,
            Provider<FolderRepository> folderRepositoryProvider,
            Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
            Provider<MailRepository> mailRepositoryProvider,
            Provider<AttachmentRepository> attachmentRepositoryProvider,
            Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
            Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
            Provider<CrashManager> crashManagerProvider,
            Provider<AccountCapabilities> accountCapabilitiesProvider
    ) {
        // The module is kept as given, so every get() delegates to this same module instance.
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.uuidProvider = uuidProvider;
        this.accountDataHoldersProvider = accountDataHoldersProvider;
        this.pushManagerProvider = pushManagerProvider;
        this.newsPushAccountManagerProvider = newsPushAccountManagerProvider;
        this.newsPreferenceManagerProvider = newsPreferenceManagerProvider;
        this.notificationManagerCompatProvider = notificationManagerCompatProvider;
        this.notificationChannelManagerProvider = notificationChannelManagerProvider;
        this.oAuth2LoginControllerProvider = oAuth2LoginControllerProvider;
        this.accountDeletionHelperProvider = accountDeletionHelperProvider;
        this.accountDataCleanerPostWorkerEnqueuerProvider = accountDataCleanerPostWorkerEnqueuerProvider;
        this.identityRepoProvider = identityRepoProvider;
        this.folderRepositoryProvider = folderRepositoryProvider;
        this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
        this.mailRepositoryProvider = mailRepositoryProvider;
        this.attachmentRepositoryProvider = attachmentRepositoryProvider;
        this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
        this.securityPushSubscriberProvider = securityPushSubscriberProvider;
        this.crashManagerProvider = crashManagerProvider;
        this.accountCapabilitiesProvider = accountCapabilitiesProvider;
    }

    @Override
    public AccountDataCleaner get() {
        // Java evaluates arguments left to right, so the providers are resolved in declaration
        // order, context first and accountCapabilities last. If one provider throws, the ones
        // after it are not called and no cleaner is built. Nothing is cached, so a second get()
        // resolves all twenty-one providers again and calls the module again.
        return provideAccountDataCleaner(module,
                    contextProvider.get(),
                    preferencesProvider.get(),
                    uuidProvider.get(),
                    accountDataHoldersProvider.get(),
                    pushManagerProvider.get(),
                    newsPushAccountManagerProvider.get(),
                    newsPreferenceManagerProvider.get(),
                    notificationManagerCompatProvider.get(),
                    notificationChannelManagerProvider.get(),
                    oAuth2LoginControllerProvider.get(),
                    accountDeletionHelperProvider.get(),
                    accountDataCleanerPostWorkerEnqueuerProvider.get(),
                    identityRepoProvider.get(),
                    folderRepositoryProvider.get(),
                    virtualFolderRepositoryProvider.get(),
                    mailRepositoryProvider.get(),
                    attachmentRepositoryProvider.get(),
                    inboxAdRoomDatabaseProvider.get(),
                    securityPushSubscriberProvider.get(),
                    crashManagerProvider.get(),
                accountCapabilitiesProvider.get()
            );
    }


    /**
     * Static factory equivalent to calling the constructor. It performs no checks and resolves
     * none of the providers, so the lazy behaviour is the same.
     */
    public static AccountCleanupModule_ProvideAccountDataCleanerFactory create(AccountCleanupModule module,
            Provider<Context> contextProvider,
            Provider<Preferences> preferencesProvider,
            Provider<String> uuidProvider,
            Provider<Set<AccountDataHolder>> accountDataHoldersProvider,
            Provider<PushManager> pushManagerProvider,
            Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
            Provider<NewsPreferenceManager> newsPreferenceManagerProvider,
            Provider<NotificationManagerCompat> notificationManagerCompatProvider,
            Provider<NotificationChannelManager> notificationChannelManagerProvider,
            Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
            Provider<AccountDeletionHelper> accountDeletionHelperProvider,
            Provider<AccountDataCleanerPostWorker.Enqueuer> accountDataCleanerPostWorkerEnqueuerProvider,
            Provider<IdentityRepo> identityRepoProvider,
            Provider<FolderRepository> folderRepositoryProvider,
            Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
            Provider<MailRepository> mailRepositoryProvider,
            Provider<AttachmentRepository> attachmentRepositoryProvider,
            Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
            Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
            Provider<CrashManager> crashManagerProvider,
            Provider<AccountCapabilities> accountCapabilitiesProvider) {
        // Arguments reach the constructor in exactly the order received. Because each provider has
        // a distinct declared type, a swapped pair here would not compile.
        return new AccountCleanupModule_ProvideAccountDataCleanerFactory(module,
                contextProvider,
                preferencesProvider,
                uuidProvider,
                accountDataHoldersProvider,
                pushManagerProvider,
                newsPushAccountManagerProvider,
                newsPreferenceManagerProvider,
                notificationManagerCompatProvider,
                notificationChannelManagerProvider,
                oAuth2LoginControllerProvider,
                accountDeletionHelperProvider,
                accountDataCleanerPostWorkerEnqueuerProvider,
                identityRepoProvider,
                folderRepositoryProvider,
                virtualFolderRepositoryProvider,
                mailRepositoryProvider,
                attachmentRepositoryProvider,
                inboxAdRoomDatabaseProvider,
                securityPushSubscriberProvider,
                crashManagerProvider,
                accountCapabilitiesProvider
        );
    }

    /**
     * Static, so a cleaner can be built from plain values the caller already holds, without any
     * Provider. It takes the module instance explicitly because the provides method is an instance
     * method.
     */
    public static AccountDataCleaner provideAccountDataCleaner(AccountCleanupModule instance,
            Context context,
            Preferences preferences,
            String uuid,
            Set<AccountDataHolder> accountDataHolders,
            PushManager pushManager,
            NewsPushAccountManager newsPushAccountManager,
            NewsPreferenceManager newsPreferenceManager,
            NotificationManagerCompat notificationManagerCompat,
            NotificationChannelManager notificationChannelManager,
            OAuth2LoginController oAuth2LoginController,
            AccountDeletionHelper accountDeletionHelper,
            AccountDataCleanerPostWorker.Enqueuer accountDataCleanerPostWorkerEnqueuer,
            IdentityRepo identityRepo,
            FolderRepository folderRepository,
            VirtualFolderRepository virtualFolderRepository,
            MailRepository mailRepository,
            AttachmentRepository attachmentRepository,
            InboxAdRoomDatabase inboxAdRoomDatabase,
            SecurityPushSubscriber securityPushSubscriber,
            CrashManager crashManager,
            AccountCapabilities accountCapabilities
    ) {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
        // module method returns null, so a caller of get() never receives a null cleaner. Null
        // arguments are not checked here and reach the module unchanged. For example, if
        // crashManagerProvider yields null, the module is still called, and only a null return
        // value is rejected.
        return Preconditions.checkNotNull(instance.provideAccountDataCleaner(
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
        ), "Cannot return null from a non-@Nullable @Provides method");
    }

}
