/*
 * Builds every binding here from the one Application it is given: contexts, preferences, a thread
 * pool and a coroutine dispatcher, three Room databases, the provider clients and repositories
 * built on them, and the mail list adapter that gathers most of these. Every consumer of
 * MailDatabase in this class takes it as Lazy, so building that database waits until one of them
 * calls get. Bindings marked @Singleton rely on the component for reuse. The inbox ad database is
 * also cached in a field, because provideInboxAdDao calls its provider method directly and must
 * get the same instance the graph injects.
 */
package com.meltarix.portal.injection.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import androidx.room.Room;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.meltarix.DavSyncInitializer;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.IsInstrumentationTest;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.account.permissions.PermissionsDatabase;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.util.TimeHelper;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.authentication.AuthenticationModule;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.database.migration.LocalStateFolderMigrator;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.featuretoggle.features.TrustedDialogImagesProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.ui.WebDe3WayInboxFolderNameSetter;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The application-wide bindings: the application itself, the databases and repositories, and the
 * helpers every screen shares.
 */
@Module
public class ApplicationModule implements ApplicationModuleInterface {

    /**
     * File names of the three Room databases in the app's database directory. Renaming one makes
     * Room start from an empty database and leaves the old file behind.
     */
    private static final String MAIL_DATABASE_NAME = "mail_room.db";
    private static final String INBOX_AD_DATABASE_NAME = "inbox_ad.db";
    private static final String PERMISSIONS_DATABASE_NAME = "permissions.db";
    // The debug drawer (AppSettingsModule) writes its traffic control mode and test header to this file too.
    private static final String TRAFFIC_CONTROL_PREFERENCES = "TrafficControlPreferences";
    /**
     * Only looked up by name in provideIsInstrumentationTest: its presence on the class path is
     * what counts, and no instance of it is ever made.
     */
    private static final String INSTRUMENTATION_RUNNER = "androidx.test.runner.AndroidJUnitRunner";

    /**
     * Held for the module's lifetime. It is the source of the contexts, the MailApplication cast
     * and the Room builders of the mail and inbox ad databases.
     */
    private final Application application;

    /**
     * Null until the first provideInboxAdRoomDatabase call. After that it holds the single
     * instance that every later call returns, and that method's lock guards it.
     */
    private InboxAdRoomDatabase inboxAdRoomDatabase;

    /**
     * The application must be the {@link MailApplication}: the bindings that need it cast it.
     */
    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Override
    @Provides
    public Application provideApplication() {
        return application;
    }

    @Provides
    public MailApplication provideMailApplication() {
        // A plain cast. With any other Application subclass, the first injection of
        // MailApplication fails with ClassCastException, and so do Preferences, CrashManager and
        // the folder migrator, which all take it.
        return (MailApplication) application;
    }

    @Override
    @Provides
    public Context provideApplicationContext() {
        // The injected Context is the application context, never an activity. The providers, Room
        // databases and SharedPreferences built from it are therefore not tied to a screen's
        // lifetime.
        return application.getApplicationContext();
    }

    @Override
    @Provides
    @Singleton
    public Preferences providePreferences(MailApplication mailApplication) {
        // One Preferences per component, built from the MailApplication binding and shared by
        // LauncherBadge, PayMailManager, the migrator and the mail list adapter.
        return new Preferences(mailApplication);
    }

    @Override
    @Provides
    public DisplayMetrics provideDisplayMetrics(Context context) {
        // Unscoped, so the metrics are read from the context's resources again at each injection.
        return context.getResources().getDisplayMetrics();
    }

    @Override
    @Provides
    @Singleton
    public ExecutorService provideExecutorService() {
        // One cached pool for the whole component. It starts threads on demand and reuses idle
        // ones, with no upper bound on their number, so tasks that block pile up as extra threads
        // rather than queueing.
        return Executors.newCachedThreadPool();
    }

    @Override
    @Provides
    @Singleton
    public FolderHelperWrapper provideFolderHelperWrapper(FolderRepository folderRepository, VirtualFolderRepository virtualFolderRepository) {
        // Both folder repositories are singletons too, so this wrapper and the mail list adapter
        // see the same folder state.
        return new FolderHelperWrapper(folderRepository, virtualFolderRepository);
    }

    @Override
    @Provides
    @Singleton
    public PclHandler providePclHandler() {
        return new PclHandler();
    }

    @Override
    @Provides
    public CustomTabsLauncher provideCustomTabsLauncher() {
        return new CustomTabsLauncher();
    }

    @Override
    @Provides
    public DavSyncInitializer provideDavSyncInitializer(Context context) {
        // Unscoped: every injection point gets its own DavSyncInitializer.
        return new DavSyncInitializer(context);
    }

    @Override
    @Provides
    @Singleton
    public CrashManager provideCrashReporter(MailApplication mailApplication, CrashTrackingConfigBlock crashTrackingConfigBlock) {
        return new CrashManager(mailApplication);
    }

    @Override
    @Provides
    @Singleton
    public AccountProviderClient provideAccountProviderClient(Context context) {
        return new AccountProviderClient(context);
    }

    @Override
    @Provides
    @Singleton
    public MailProviderClient provideMailProviderClient(Context context, VirtualFolderQueryProvider virtualFolderQueryProvider) {
        // The singleton client is passed to MailRepository and LauncherBadge, so both read through
        // the same instance.
        return new MailProviderClient(context, virtualFolderQueryProvider);
    }

    @Override
    @Provides
    @Singleton
    public MailRepository provideMailRepository(Context context, Lazy<MailDatabase> mailDatabase, MailProviderClient mailProviderClient) {
        // MailDatabase stays behind Lazy, so constructing the repository does not build the Room
        // database.
        return new MailRepository(context, mailDatabase, mailProviderClient);
    }

    /**
     * The authentication module's handler, so the login screens and the module share its state.
     */
    @Override
    @Provides
    public AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler() {
        // Unscoped, and read through the static authenticationComponent on every injection. That
        // field must be assigned before the first request for this handler, because calling
        // through null throws NullPointerException.
        return AuthenticationModule.authenticationComponent.provideAuthorizationCodeGrantHandler();
    }

    /**
     * True when the instrumentation test runner is on the class path.
     */
    @Override
    @Provides
    @IsInstrumentationTest
    public boolean provideIsInstrumentationTest() {
        // Unscoped, so the lookup runs again at each injection. Class.forName with one argument
        // also initialises the runner class when it finds it.
        try {
            Class.forName(INSTRUMENTATION_RUNNER);
            return true;
        } catch (ClassNotFoundException e) {
            // Without the runner on the class path the lookup fails, and the binding is false.
            return false;
        }
    }

    @Override
    @Provides
    public TimeHelper provideTimeHelper() {
        return new TimeHelper();
    }

    @Override
    @Provides
    @Singleton
    public synchronized InboxAdRoomDatabase provideInboxAdRoomDatabase() {
        // synchronized makes the null check and the build a single step, so two threads asking at
        // the same time still end with one database. @Singleton alone would not cover
        // provideInboxAdDao, which calls this method directly rather than through the component.
        if (inboxAdRoomDatabase == null) {
            // fallbackToDestructiveMigration makes Room drop and recreate the tables when a schema
            // version change has no migration path, losing the stored inbox ads instead of failing
            // to open.
            inboxAdRoomDatabase = Room.databaseBuilder(application, InboxAdRoomDatabase.class, INBOX_AD_DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return inboxAdRoomDatabase;
    }

    @Override
    @Provides
    @Singleton
    public MailDatabase provideRoomMailDatabase() {
        // Unlike the inbox ad database, there is no field cache here: a second instance is avoided
        // only by @Singleton in the component. The same destructive fallback drops the locally
        // stored mail data on a schema change that has no migration.
        return Room.databaseBuilder(application, MailDatabase.class, MAIL_DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
    }

    @Override
    @Provides
    @Singleton
    public VirtualFolderRepository provideVirtualFolderRepository(Context context, Lazy<MailDatabase> mailDatabase) {
        return new VirtualFolderRepository(mailDatabase);
    }

    @Override
    @Provides
    public SharedPreferences provideTrafficControlSharedPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app. getSharedPreferences returns the same object
        // for the same name within one process, so every holder of this binding shares live state
        // with other writers of that file.
        return context.getSharedPreferences(TRAFFIC_CONTROL_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    @Provides
    @Singleton
    public CriteoProductMediaHelper provideCriteoProductMediaHelper() {
        return new CriteoProductMediaHelper();
    }

    @Override
    @Provides
    public CoroutineDispatcher provideBackgroundDispatcher() {
        // The kotlinx IO dispatcher, meant for blocking disk and network work.
        // AttachmentRepository receives it as its background dispatcher.
        return Dispatchers.getIO();
    }

    @Override
    @Provides
    @Singleton
    public RxCommandExecutor provideCommandExecutor() {
        // One command executor for the whole component.
        return new RxCommandExecutor();
    }

    @Override
    @Provides
    @Singleton
    public FolderRepository provideFolderRepository(Context context, Lazy<MailDatabase> mailDatabase) {
        return new FolderRepository(context, mailDatabase);
    }

    @Override
    @Provides
    @Singleton
    public LauncherBadge provideLauncherBadge(Context context, MailProviderClient mailProviderClient, Preferences preferences) {
        return new LauncherBadge(context, mailProviderClient, preferences);
    }

    @Override
    @Provides
    public LocalStateFolderMigrator provideMigrator(MailApplication mailApplication, Preferences preferences,
                                                    FolderRepository folderRepository,
                                                    AppWidgetDatabase appWidgetDatabase,
                                                    CrashManager crashManager) {
        // Unscoped, so each injection builds a new migrator. Its widget database is a singleton in
        // AppWidgetModule, so every migrator acts on the same widget store.
        return new LocalStateFolderMigrator(mailApplication, preferences, folderRepository, appWidgetDatabase, crashManager);
    }

    @Override
    @Provides
    @Singleton
    public PCLProvider providePCLProvider(Context context) {
        return new PCLProvider(context);
    }

    @Override
    @Provides
    @Singleton
    public FeatureManager provideFeatureManager(FeatureProvider featureProvider) {
        return new FeatureManager(featureProvider);
    }

    /**
     * The DAO of the one inbox ad database this module keeps.
     */
    @Override
    @Provides
    public InboxAdDao provideInboxAdDao() {
        // Unscoped: each injection asks the one cached inbox ad database for its DAO again.
        return provideInboxAdRoomDatabase().inboxAdDao();
    }

    /**
     * A singleton adapter over the mail list's data, ads and settings. Its Lazy arguments, among
     * them both Room databases and the draft, outbox and trusted dialog repos, are not built when
     * the adapter is. The plain arguments, such as FolderRepository, Preferences and the config
     * blocks, are resolved before construction.
     */
    @Override
    @Provides
    @Singleton
    public MailListModuleAdapter provideMailListModuleAdapter(
            Lazy<MailDatabase> mailDatabase,
            Lazy<InboxAdRoomDatabase> inboxAdRoomDatabase,
            Lazy<InboxAdsRepository> inboxAdsRepository,
            Lazy<DraftRepo> draftRepo,
            Lazy<OutboxRepo> outboxRepo,
            FolderRepository folderRepository,
            Lazy<TrustedDialogRepo> trustedDialogRepo,
            Lazy<OneInboxMailListRepo> oneInboxMailListRepo,
            Lazy<MailModuleTracker> mailModuleTracker,
            FolderHelperWrapper folderHelperWrapper,
            Lazy<MailRefresherProvider> mailRefresherProvider,
            Preferences preferences,
            Lazy<MailListActionProvider> mailListActionProvider,
            DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences,
            MailComposeStarter mailComposeStarter,
            ConnectivityManagerWrapper connectivityManagerWrapper,
            FeatureManager featureManager,
            Context context,
            Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
            InboxAdPreferences inboxAdPreferences,
            Lazy<IapWrapper> iapWrapper,
            CrashManager crashManager,
            Lazy<InboxAdTrackerHelper> inboxAdTrackerHelper,
            PersistentCommandEnqueuer persistentCommandEnqueuer,
            PayMailManager payMailManager,
            GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider,
            InboxAdDbInserter inboxAdDbInserter,
            RestUiController restUiController,
            FolderLastVisitDateUpdater folderLastVisitDateUpdater,
            InAppRatingManager inAppRatingManager,
            Lazy<MailPclMessageProvider> mailPclMessageProvider,
            Lazy<ActionModeMenuActions> actionModeMenuActions,
            AdvertisementConfigBlock advertisementConfigBlock,
            AdPlacementProvider adPlacementProvider,
            ConfigHandler configHandler,
            Lazy<LoadMoreMailsCommand> loadMoreMailsCommand,
            NavigationDrawerManager navigationDrawerManager,
            Lazy<VirtualFolderRepository> virtualFolderRepository,
            Lazy<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionInterface,
            WebDe3WayInboxFolderNameSetter webDe3WayInboxFolderNameSetter,
            Lazy<LoginWizardHelper> loginWizardHelper,
            OneInboxTextConfigBlock oneInboxTextConfigBlock,
            TrustedDialogImagesProvider trustedDialogImagesProvider,
            SmartInboxPermissionStore smartInboxPermissionStore,
            Lazy<CriteoProductMediaHelper> criteoProductMediaHelper,
            MailSettingsRepository mailSettingsRepository) {
        // The adapter receives the Lazy wrappers themselves rather than their values, so it
        // decides when each one is built.
        return new MailListModuleAdapterImpl(
                mailDatabase,
                inboxAdRoomDatabase,
                inboxAdsRepository,
                draftRepo,
                outboxRepo,
                folderRepository,
                trustedDialogRepo,
                oneInboxMailListRepo,
                mailModuleTracker,
                folderHelperWrapper,
                mailRefresherProvider,
                preferences,
                mailListActionProvider,
                deleteNotUndoableSwipesPreferences,
                mailComposeStarter,
                connectivityManagerWrapper,
                featureManager,
                context,
                swipe2UpsellConfigBlock,
                inboxAdPreferences,
                iapWrapper,
                crashManager,
                inboxAdTrackerHelper,
                persistentCommandEnqueuer,
                payMailManager,
                googlePersonalizedAdsStatusProvider,
                inboxAdDbInserter,
                restUiController,
                folderLastVisitDateUpdater,
                inAppRatingManager,
                mailPclMessageProvider,
                actionModeMenuActions,
                advertisementConfigBlock,
                adPlacementProvider,
                configHandler,
                loadMoreMailsCommand,
                navigationDrawerManager,
                virtualFolderRepository,
                adManagerBuilderExtensionInterface,
                webDe3WayInboxFolderNameSetter,
                loginWizardHelper,
                oneInboxTextConfigBlock,
                trustedDialogImagesProvider,
                smartInboxPermissionStore,
                criteoProductMediaHelper,
                mailSettingsRepository);
    }

    @Override
    @Provides
    @Singleton
    public AttachmentRepository provideAttachmentRepository(Context context,
                                                            Lazy<MailDatabase> mailDatabase,
                                                            MailCommunicatorProvider mailCommunicatorProvider,
                                                            Preferences preferences,
                                                            MailViewAttachmentNetworkExecutor mailViewAttachmentNetworkExecutor,
                                                            PgpKeyImport pgpKeyImport,
                                                            CoroutineDispatcher backgroundDispatcher,
                                                            TrackingModulePlugin trackingModulePlugin) {
        // MailDatabase reaches this repository lazily, like the other repositories here, and the
        // background dispatcher is the IO dispatcher from provideBackgroundDispatcher.
        return new AttachmentRepository(context, mailDatabase, mailCommunicatorProvider, preferences,
                mailViewAttachmentNetworkExecutor, pgpKeyImport, backgroundDispatcher, trackingModulePlugin);
    }

    @Provides
    @Singleton
    public PayMailManager providePayMailManager(Context context, Preferences preferences) {
        return new PayMailManager(preferences);
    }

    @Provides
    @Singleton
    public PermissionsDatabase providePermissionDatabase(Context context) {
        // Built from the injected Context rather than the application field. The same destructive
        // fallback drops stored permission records on a schema change that has no migration.
        return Room.databaseBuilder(context, PermissionsDatabase.class, PERMISSIONS_DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
    }

    @Provides
    public PermissionDao providePermissionDao(PermissionsDatabase permissionsDatabase) {
        // Unscoped, but the database is a singleton, so every DAO comes from the same
        // PermissionsDatabase.
        return permissionsDatabase.permissionDao();
    }

    @Provides
    public AdManagerBuilderExtensionInterface provideAdManagerBuilderExtensionInterface(
            AditionTargetingProvider aditionTargetingProvider, AdvertisementHelperProvider advertisementHelperProvider) {
        // Unscoped: each injection point gets its own extension. The mail list adapter takes it
        // through Lazy, so none is made for the adapter until it asks.
        return new AdManagerBuilderExtension(aditionTargetingProvider, advertisementHelperProvider);
    }

    @Provides
    public AppUpdateManager provideAppUpdateManager(Context context) {
        // The Play Core factory is asked again on each injection, since this binding has no scope.
        return AppUpdateManagerFactory.create(context);
    }

    @Provides
    public MailTimeFormatter provideMailTimeFormatter(Context context) {
        // Unscoped, so each injection gets its own formatter built from the context.
        return new MailTimeFormatter(context);
    }
}
