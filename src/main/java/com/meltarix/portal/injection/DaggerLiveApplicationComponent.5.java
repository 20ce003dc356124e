package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.DavSyncInitializer;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.GradleModuleInitializer;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.commands.login.CorrectLoginIdentityVerifier;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.MailComposeModulePlugin;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter;
import com.meltarix.portal.core.MailPgpModulePlugin;
import com.meltarix.portal.core.MailSyncModuleAdapterImpl;
import com.meltarix.portal.core.OutboxToDraftRepresentationConverter;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.CommandsHelper;
import com.meltarix.portal.gradlemoduleadapter.DomainsModuleAdapter;
import com.meltarix.portal.gradlemoduleadapter.FirebaseHelper;
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideDavSyncInitializerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.model.NewsAccessTokenProvider;
import com.meltarix.portal.news.model.NewsViewModelFactory;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.news.webview.NewsHeaderProvider;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.trackingcrashes.TrackingCrashesAdapterImpl;
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.newsletter.LottieColorsProviderImpl;
import com.meltarix.portal.ui.newsletter.NewsletterWebViewAdapterImpl;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.util.TimeTracker;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

/**
 * Dagger component behind LiveApplicationComponent. It holds the two module instances that the
 * static factory calls below need, plus one Provider per binding. Every provider field must be
 * assigned before any private get method runs, because calling get() on an unassigned field throws
 * a NullPointerException.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  private final ApplicationModule applicationModule;

  private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

  /**
   * Whether a provider returns one shared instance or a new one on each get() depends on how that
   * provider is set up, not on this class. Do not assume two get() calls return the same object.
   */
  private Provider<Tracker> provideTrackerProvider;

  private Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private Provider<TimeTracker> timeTrackerProvider;

  private Provider<CommandFactory> commandFactoryProvider;

  private Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

  private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<PCLProvider> providePCLProvider;

  private Provider<DraftRepo> provideDraftRepoProvider;

  private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

  private Provider<MailRepository> provideMailRepositoryProvider;

  private Provider<SmAdiCommunicator> smAdiCommunicatorProvider;

  private Provider<PayMailManager> providePayMailManagerProvider;

  private Provider<PinLockManager> pinLockManagerProvider;

  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  private Provider<EntryPointProvider> entryPointProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private Provider<IdentityRepo> provideIdentityRepoProvider;

  private Provider<AccountCapabilities> accountCapabilitiesProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private Provider<SecurityPushSubscriber> provideSecurityPushSubscriberProvider;

  private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider7;

  private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider;

  private Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;

  private Provider<MailLoginAdapter> mailLoginAdapterProvider;

  private Provider<TrustedDialogAdapter> trustedDialogAdapterProvider;

  private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

  private Provider<NewsletterWebViewAdapterImpl> newsletterWebViewAdapterImplProvider;

  private Provider<LottieColorsProviderImpl> lottieColorsProviderImplProvider;

  private Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterImplProvider;

  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<NetIdConfigBlock> netIdConfigBlockProvider;

  private Provider<TrackingCrashesAdapterImpl> trackingCrashesAdapterImplProvider;

  private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private Provider<AditionTargetingProvider> aditionTargetingProvider;

  private Provider<AdvertisementHelperProvider> advertisementHelperProvider;

  private Provider<CommandsProvider> commandsProvider;

  private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  private Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

  private Provider<AdController> adControllerProvider;

  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

  private Provider<MailApplication> provideMailApplicationProvider;

  private Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

  private Provider<NewsAccountFilter> newsAccountFilterProvider;

  private Provider<MailDatabase> provideRoomMailDatabaseProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  private Provider<NotificationConfigBlock> notificationConfigBlockProvider;

  /**
   * Builds a new tracker on every call. The Tracker is wrapped in DoubleCheck.lazy, so it is only
   * obtained on the tracker's first use and then cached for this tracker instance.
   */
  private ActivityScreenTimeTracker getActivityScreenTimeTracker() {
    return new ActivityScreenTimeTracker(
        provideFeatureManagerProvider.get(),
        timeTrackerProvider.get(),
        DoubleCheck.lazy(provideTrackerProvider),
        mailAppMonProxyProvider.get(),
        getConsentStatusProvider(),
        providePreferencesProvider.get());
  }

  private DomainsModuleAdapter getDomainsModuleAdapter() {
    return new DomainsModuleAdapter(providePreferencesProvider.get(), provideMailCommunicatorProvider.get());
  }

  /**
   * The mail database is passed as a Lazy, so this plugin can be built without opening the
   * database. Everything else is resolved now, in argument order.
   */
  private MailComposeModulePlugin getMailComposeModulePlugin() {
    return new MailComposeModulePlugin(
        DoubleCheck.lazy(provideRoomMailDatabaseProvider),
        providePreferencesProvider.get(),
        commandFactoryProvider.get(),
        persistentCommandEnqueuerProvider.get(),
        provideAttachmentRepositoryProvider.get(),
        providePayMailManagerProvider.get(),
        pinLockManagerProvider.get(),
        provideApplicationContextProvider.get(),
        connectivityManagerWrapperProvider.get(),
        provideMailCommunicatorProvider.get(),
        webviewDayNightHandlerProvider.get(),
        entryPointProvider.get(),
        provideFeatureManagerProvider.get());
  }

  private MailPgpModulePlugin getMailPgpModulePlugin() {
    return new MailPgpModulePlugin(
        providePreferencesProvider.get(),
        provideCommandExecutorProvider.get(),
        provideMailCommunicatorProvider.get());
  }

  private MailDraftSyncModuleAdapter getMailDraftSyncModuleAdapter() {
    return new MailDraftSyncModuleAdapter(
        provideApplicationContextProvider.get(),
        providePreferencesProvider.get(),
        getCrashManager(),
        provideMailCommunicatorProvider.get());
  }

  /**
   * Each converter gets its own TimeProvider, created with new, rather than one taken from a
   * provider.
   */
  private OutboxToDraftRepresentationConverter getOutboxToDraftRepresentationConverter() {
    return new OutboxToDraftRepresentationConverter(new com.meltarix.portal.util.TimeProvider());
  }

  /**
   * The DraftRepo is deferred through DoubleCheck.lazy. The folder repository and the rest are
   * resolved when this adapter is built.
   */
  private MailOutboxSyncModuleAdapter getMailOutboxSyncModuleAdapter() {
    return new MailOutboxSyncModuleAdapter(
        provideApplicationContextProvider.get(),
        providePreferencesProvider.get(),
        provideMailCommunicatorProvider.get(),
        DoubleCheck.lazy(provideDraftRepoProvider),
        getOutboxToDraftRepresentationConverter(),
        provideFolderRepositoryProvider.get(),
        mailAppMonProxyProvider.get(),
        getCrashManager());
  }

  private InboxAdResponseConverter getInboxAdResponseConverter() {
    return new InboxAdResponseConverter(advertisementConfigBlockProvider.get());
  }

  /**
   * Each call builds a fresh downloader with its own response converter and TimeProvider. When
   * both are built in one call, advertisementConfigBlockProvider is asked once for the converter
   * and once more by the caller of this method.
   */
  private InboxAdDownloader getInboxAdDownloader() {
    return new InboxAdDownloader(
        advertisementHelperProvider.get(),
        getInboxAdPreferences(),
        mailAppMonProxyProvider.get(),
        provideMailRepositoryProvider.get(),
        smAdiCommunicatorProvider.get(),
        aditionTargetingProvider.get(),
        getInboxAdResponseConverter(),
        provideInboxAdRoomDatabaseProvider.get(),
        new com.meltarix.portal.util.TimeProvider(),
        provideFeatureManagerProvider.get(),
        getCrashManager(),
        getCriteoWrapper());
  }

  private SmartCategoriesForInboxAdProvider getSmartCategoriesForInboxAdProvider() {
    return new SmartCategoriesForInboxAdProvider(
        advertisementConfigBlockProvider.get(),
        provideApplicationContextProvider.get());
  }

  /**
   * Each call rebuilds the whole inbox-ad chain: downloader, converter and smart-category
   * provider. The DAO comes straight from the application module's factory method on each call.
   */
  private UimInboxAdLoader getUimInboxAdLoader() {
    return new UimInboxAdLoader(
        provideMailRepositoryProvider.get(),
        getInboxAdDownloader(),
        ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule),
        getSmartCategoriesForInboxAdProvider(),
        provideFeatureManagerProvider.get(),
        smartInboxPermissionStoreProvider.get(),
        advertisementConfigBlockProvider.get(),
        adControllerProvider.get());
  }

  /**
   * Pulls in the full inbox-ad loader chain through getUimInboxAdLoader, so building this adapter
   * also builds a new downloader.
   */
  private MailSyncModuleAdapterImpl getMailSyncModuleAdapterImpl() {
    return new MailSyncModuleAdapterImpl(
        provideMailCommunicatorProvider.get(),
        providePreferencesProvider.get(),
        provideRoomMailDatabaseProvider.get(),
        getRestUiController(),
        commandsProvider.get(),
        provideApplicationContextProvider.get(),
        inboxAdDbInserterProvider.get(),
        provideFeatureManagerProvider.get(),
        mailSyncExceptionHandlerProvider.get(),
        textBodyDownloaderProvider.get(),
        getSearchRequestExecutor(),
        getUimInboxAdLoader());
  }

  private NetIdModuleAdapterImpl getNetIdModuleAdapterImpl() {
    return new NetIdModuleAdapterImpl(
        provideMailApplicationProvider.get(),
        providePreferencesProvider.get(),
        netIdConfigBlockProvider.get(),
        provideMailCommunicatorProvider.get(),
        provideFeatureManagerProvider.get());
  }

  private CorrectLoginIdentityVerifier getCorrectLoginIdentityVerifier() {
    return new CorrectLoginIdentityVerifier(
        provideMailCommunicatorProvider.get(),
        oAuth2LoginControllerProvider.get());
  }

  /**
   * Goes through the module's static factory with the current application context. A new
   * initializer is requested on every call instead of being held in a field.
   */
  private DavSyncInitializer getDavSyncInitializer() {
    return ApplicationModule_ProvideDavSyncInitializerFactory.provideDavSyncInitializer(
        applicationModule,
        provideApplicationContextProvider.get());
  }

  /**
   * Five dependencies are wrapped in DoubleCheck.lazy, so they are not created until the adapter
   * first uses them. Each call makes new Lazy wrappers, so that caching holds per adapter
   * instance, not across adapters. FirebaseHelper and CommandsHelper are created with new on each
   * call.
   */
  private AuthenticationModuleAdapterImpl getAuthenticationModuleAdapterImpl() {
    return new AuthenticationModuleAdapterImpl(
        provideMailApplicationProvider.get(),
        getCrashManager(),
        getPlayStoreAvailabilityHelper(),
        DoubleCheck.lazy(provideIdentityRepoProvider),
        accountCapabilitiesProvider.get(),
        providePreferencesProvider.get(),
        userActionServiceHelperProvider.get(),
        DoubleCheck.lazy(provideSecurityPushSubscriberProvider),
        DoubleCheck.lazy(mailFolderTreeRefresherProvider),
        getCorrectLoginIdentityVerifier(),
        navigationDrawerManagerProvider.get(),
        persistentCommandEnqueuerProvider.get(),
        provideFolderRepositoryProvider.get(),
        DoubleCheck.lazy(notificationChannelManagerProvider),
        enqueuerProvider7.get(),
        mailAppMonProxyProvider.get(),
        new FirebaseHelper(),
        new CommandsHelper(),
        getJsonAuthorityConfigFactoryFactory(),
        getDavSyncInitializer());
  }

  /**
   * Builds every module adapter and plugin in one pass, so calling this creates many of the
   * objects above at once. Arguments are matched to the constructor by position.
   */
  private GradleModuleInitializer getGradleModuleInitializer() {
    return new GradleModuleInitializer(
        provideApplicationContextProvider.get(),
        getTrackingModulePlugin(),
        provideOkHttpClientProvider.get(),
        provideNonRedirectOkHttpClientProvider.get(),
        getDomainsModuleAdapter(),
        getMailComposeModulePlugin(),
        getMailPgpModulePlugin(),
        getMailDraftSyncModuleAdapter(),
        getMailOutboxSyncModuleAdapter(),
        getMailSyncModuleAdapterImpl(),
        trackAndTraceAdapterProvider.get(),
        mailLoginAdapterProvider.get(),
        trustedDialogAdapterProvider.get(),
        providePreferencesProvider.get(),
        mailListModuleAdapterImplProvider.get(),
        newsletterWebViewAdapterImplProvider.get(),
        lottieColorsProviderImplProvider.get(),
        securityVerificationModuleAdapterImplProvider.get(),
        provideBackgroundDispatcherProvider.get(),
        getNetIdModuleAdapterImpl(),
        trackingCrashesAdapterImplProvider.get(),
        getAuthenticationModuleAdapterImpl());
  }

  private AdManagerBuilderExtension getAdManagerBuilderExtension() {
    return new AdManagerBuilderExtension(
        aditionTargetingProvider.get(),
        advertisementHelperProvider.get());
  }

  private NotificationDelayProvider getNotificationDelayProvider() {
    return new NotificationDelayProvider(notificationConfigBlockProvider.get());
  }

  /**
   * Here the folder tree refresher is resolved at once with get(). In
   * getAuthenticationModuleAdapterImpl it is deferred through a Lazy. The OutboxSyncWorker
   * enqueuer used here comes from enqueuerProvider, not enqueuerProvider7.
   */
  private MailRefresherProvider getMailRefresherProvider() {
    return new MailRefresherProvider(
        provideApplicationContextProvider.get(),
        providePreferencesProvider.get(),
        provideFolderRepositoryProvider.get(),
        persistentCommandEnqueuerProvider.get(),
        connectivityManagerWrapperProvider.get(),
        messageNotificationBuilderProvider.get(),
        provideVirtualFolderRepositoryProvider.get(),
        enqueuerProvider.get(),
        mailFolderTreeRefresherProvider.get(),
        getNotificationDelayProvider(),
        smartInboxPermissionStoreProvider.get());
  }

  /**
   * The security module adapter comes from the module's factory method on each call. The tracker
   * is resolved here directly, not through a Lazy as in getActivityScreenTimeTracker.
   */
  private SecurityNotificationManager getSecurityNotificationManager() {
    return new SecurityNotificationManager(
        provideApplicationContextProvider.get(),
        SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory.provideSecurityModuleAdapter(securityVerificationDaggerModule),
        provideTrackerProvider.get());
  }

  private NewsHeaderProvider getNewsHeaderProvider() {
    return new NewsHeaderProvider(newsAccountFilterProvider.get());
  }

  /**
   * The shared preferences are wrapped in DoubleCheck.lazy, so they are not obtained until this
   * config block first reads them.
   */
  private NewsConfigBlock getNewsConfigBlock() {
    return new NewsConfigBlock(
        DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider));
  }

  /**
   * The header provider and config block are rebuilt for every factory. Only the access-token
   * provider and the dispatcher come from providers.
   */
  private NewsViewModelFactory getNewsViewModelFactory() {
    return new NewsViewModelFactory(
        newsAccessTokenProvider.get(),
        getNewsHeaderProvider(),
        getNewsConfigBlock(),
        provideBackgroundDispatcherProvider.get());
  }

  private PclLocalDisplayFilterManager getPclLocalDisplayFilterManager() {
    return new PclLocalDisplayFilterManager(
        providePCLProvider.get(),
        providePreferencesProvider.get(),
        provideApplicationProvider.get(),
        provideFeatureManagerProvider.get());
  }

  private MailQuotaRepo getMailQuotaRepo() {
    return new MailQuotaRepo(providePreferencesProvider.get(), provideMailCommunicatorProvider.get());
  }
}
