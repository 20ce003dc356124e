/*
 * Declares the providers of application-wide objects for the mail app: the Application and its
 * Context, preferences, executors and a coroutine dispatcher, Room databases, content-provider
 * clients, repositories, crash reporting, feature flags and the mail-list module adapter. Many
 * parameter types equal return types declared here, which shows how values chain. The
 * MailProviderClient feeds provideMailRepository and provideLauncherBadge. The FolderRepository
 * feeds provideFolderHelperWrapper, provideMigrator and the adapter, and the CrashManager feeds
 * the migrator and the adapter. MailDatabase and other heavy dependencies arrive as dagger.Lazy,
 * so they are created only when an implementation first calls get(), and each Lazy returns that
 * same value on later calls.
 */
package com.meltarix.portal.injection.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.meltarix.DavSyncInitializer;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.IsInstrumentationTest;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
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
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.Lazy;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds only method signatures, so every implementing class must change together with any edit to
 * a parameter list or a return type.
 */
public interface ApplicationModuleInterface {

    /**
     * Returns the base Application type; providers below that take MailApplication need the
     * concrete subtype, which this return type does not satisfy.
     */
    Application provideApplication();

    /**
     * Several providers below take a Context parameter rather than calling this method, so which
     * Context they receive is decided by whoever calls them.
     */
    Context provideApplicationContext();

    /**
     * Takes the concrete MailApplication; the Preferences it returns is in turn required by
     * provideLauncherBadge, provideMigrator, the mail-list adapter and the attachment repository.
     */
    Preferences providePreferences(MailApplication mailApplication);

    DisplayMetrics provideDisplayMetrics(Context context);

    ExecutorService provideExecutorService();

    /**
     * Both repositories are taken eagerly, so building the helper builds them too, while each of
     * their own providers receives the database only as a Lazy handle.
     */
    FolderHelperWrapper provideFolderHelperWrapper(FolderRepository folderRepository, VirtualFolderRepository virtualFolderRepository);

    PclHandler providePclHandler();

    CustomTabsLauncher provideCustomTabsLauncher();

    DavSyncInitializer provideDavSyncInitializer(Context context);

    /**
     * Despite the method name the result is a CrashManager. It needs the CrashTrackingConfigBlock
     * that CocosModule also adds to the config-block set; whether both uses share one instance
     * depends on how that class is scoped.
     */
    CrashManager provideCrashReporter(MailApplication mailApplication, CrashTrackingConfigBlock crashTrackingConfigBlock);

    AccountProviderClient provideAccountProviderClient(Context context);

    /**
     * The MailProviderClient built here needs a VirtualFolderQueryProvider, and its type is what
     * provideMailRepository and provideLauncherBadge ask for.
     */
    MailProviderClient provideMailProviderClient(Context context, VirtualFolderQueryProvider virtualFolderQueryProvider);

    /**
     * Receives the database only as a Lazy handle but the provider client directly, so creating
     * the repository builds the client while this path leaves the MailDatabase uncreated until
     * get() is called.
     */
    MailRepository provideMailRepository(Context context, Lazy<MailDatabase> mailDatabase, MailProviderClient mailProviderClient);

    AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler();

    @IsInstrumentationTest
    boolean provideIsInstrumentationTest();

    TimeHelper provideTimeHelper();

    InboxAdRoomDatabase provideInboxAdRoomDatabase();

    /**
     * Takes no parameters, unlike the repository providers that wrap this type in Lazy, so an
     * implementation has to reach a Context on its own.
     */
    MailDatabase provideRoomMailDatabase();

    /**
     * Like provideFolderRepository, this receives the Room database only as a Lazy handle.
     */
    VirtualFolderRepository provideVirtualFolderRepository(Context context, Lazy<MailDatabase> mailDatabase);

    SharedPreferences provideTrafficControlSharedPreferences(Context context);

    CriteoProductMediaHelper provideCriteoProductMediaHelper();

    /**
     * The dispatcher returned here has the type of the backgroundDispatcher parameter of
     * provideAttachmentRepository.
     */
    CoroutineDispatcher provideBackgroundDispatcher();

    RxCommandExecutor provideCommandExecutor();

    FolderRepository provideFolderRepository(Context context, Lazy<MailDatabase> mailDatabase);

    /**
     * Needs a MailProviderClient, the type made by provideMailProviderClient, which itself needs a
     * VirtualFolderQueryProvider; all three arguments are taken eagerly.
     */
    LauncherBadge provideLauncherBadge(Context context, MailProviderClient mailProviderClient, Preferences preferences);

    /**
     * The FolderRepository, AppWidgetDatabase and CrashManager are all eager parameters, so each
     * exists before the migrator is built.
     */
    LocalStateFolderMigrator provideMigrator(MailApplication mailApplication, Preferences preferences,
                                             FolderRepository folderRepository,
                                             AppWidgetDatabase appWidgetDatabase,
                                             CrashManager crashManager);

    PCLProvider providePCLProvider(Context context);

    /**
     * The FeatureManager made from the FeatureProvider is passed eagerly to the mail-list adapter
     * below.
     */
    FeatureManager provideFeatureManager(FeatureProvider featureProvider);

    InboxAdDao provideInboxAdDao();

    /**
     * Mixes eager and Lazy parameters. The eager ones, such as FolderRepository, Preferences,
     * CrashManager, FeatureManager and ConfigHandler, must all be built before the adapter. Each
     * Lazy one, such as MailDatabase, InboxAdsRepository or VirtualFolderRepository, is created
     * only on its first get(). FolderHelperWrapper is eager, and provideFolderHelperWrapper takes
     * a VirtualFolderRepository directly, so one is built even if the adapter never calls get() on
     * its own handle; whether it is the same object depends on scoping. The config blocks passed
     * here are also contributed to the CocosModule set.
     */
    MailListModuleAdapter provideMailListModuleAdapter(Lazy<MailDatabase> mailDatabase,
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
                                                       MailSettingsRepository mailSettingsRepository);

    /**
     * Takes the database as Lazy but Preferences, the network executor, the PGP key import and the
     * tracking plugin eagerly; the CoroutineDispatcher argument has the type returned by
     * provideBackgroundDispatcher.
     */
    AttachmentRepository provideAttachmentRepository(Context context,
                                                     Lazy<MailDatabase> mailDatabase,
                                                     MailCommunicatorProvider mailCommunicatorProvider,
                                                     Preferences preferences,
                                                     MailViewAttachmentNetworkExecutor mailViewAttachmentNetworkExecutor,
                                                     PgpKeyImport pgpKeyImport,
                                                     CoroutineDispatcher backgroundDispatcher,
                                                     TrackingModulePlugin trackingModulePlugin);

}
