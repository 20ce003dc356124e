package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.debug.GetBannerDebugCommand;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.dao.FAQDao;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailListModuleAdapterFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.ui.WebDe3WayInboxFolderNameSetter;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Entry point that hands out app-wide dependencies, each read from a Provider field or a module
 * method. Whether two calls return the same object depends on how that provider or module method
 * was built, not on the getter. Callers should not rely on object identity unless the type is
 * known to be single-instance.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<WebDe3WayInboxFolderNameSetter> webDe3WayInboxFolderNameSetterProvider;

  private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private Provider<LoginWizardHelper> provideLoginWizardHelperProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<MailDatabase> provideRoomMailDatabaseProvider;

  private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

  private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private Provider<DraftRepo> provideDraftRepoProvider;

  private Provider<OutboxRepo> provideOutboxRepoProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<TrustedDialogRepo> provideTrustedDialogRepoProvider;

  private Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

  private Provider<MailModuleTracker> mailModuleTrackerProvider;

  private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

  private Provider<MailRefresherProvider> mailRefresherProvider;

  private Provider<MailListActionProvider> mailListActionProvider;

  private Provider<MailComposeStarter> mailComposeStarterProvider;

  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private Provider<PayMailManager> providePayMailManagerProvider;

  private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

  private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  private Provider<MailPclMessageProvider> mailPclMessageProvider;

  private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

  private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private Provider<AdPlacementProvider> adPlacementProvider;

  private Provider<ConfigHandler> configHandlerProvider;

  private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

  private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

  private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;

  private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;

  private Provider<AuthorityConfigServiceStubImpl> authorityConfigServiceStubImplProvider;

  private Provider<CocosCommandProvider> cocosCommandProvider;

  private Provider<CommandFactory> commandFactoryProvider;

  private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

  private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

  private Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private Provider<PinLockManager> pinLockManagerProvider;

  private Provider<AccountProviderClient> provideAccountProviderClientProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<FAQDao> provideFAQDaoProvider;

  private Provider<LauncherBadge> provideLauncherBadgeProvider;

  private Provider<MailApplication> provideMailApplicationProvider;

  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

  private Provider<MailProviderClient> provideMailProviderClientProvider;

  private Provider<MailRepository> provideMailRepositoryProvider;

  private Provider<ReachTracker> provideReachTrackerProvider;

  private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<PushProblemTracker> pushProblemTrackerProvider;

  private Provider<VirtualFolderProvider> virtualFolderProvider;

  /**
   * Module instance used by getters that call its factory methods directly rather than through a
   * Provider field: crash manager, inbox ad DAO and mail list adapter.
   */
  private final ApplicationModule applicationModule;

  /**
   * Module instance used directly by the outbox getters on every call.
   */
  private final OutboxSyncDaggerModule outboxSyncDaggerModule;

  @Override
  public Tracker getTracker() {
    return provideTrackerProvider.get();
  }

  @Override
  public MailProviderClient getMailProviderClient() {
    return provideMailProviderClientProvider.get();
  }

  @Override
  public MailRepository getMailRepository() {
    return provideMailRepositoryProvider.get();
  }

  @Override
  public AccountProviderClient getAccountProviderClient() {
    return provideAccountProviderClientProvider.get();
  }

  @Override
  public AttachmentRepository getAttachmentRepository() {
    return provideAttachmentRepositoryProvider.get();
  }

  @Override
  public Context getApplicationContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public MailApplication getMailApplication() {
    return provideMailApplicationProvider.get();
  }

  @Override
  public Application getApplication() {
    return provideApplicationProvider.get();
  }

  @Override
  public CommandFactory getCommandFactory() {
    return commandFactoryProvider.get();
  }

  @Override
  public Preferences getPreferences() {
    return providePreferencesProvider.get();
  }

  @Override
  public LauncherBadge getLauncherBadge() {
    return provideLauncherBadgeProvider.get();
  }

  @Override
  public MailCommunicatorProvider getMailCommunicatorProvider() {
    return provideMailCommunicatorProvider.get();
  }

  @Override
  public PayMailManager getPayMailManager() {
    return providePayMailManagerProvider.get();
  }

  @Override
  public RxCommandExecutor getRxCommandExecutor() {
    return provideCommandExecutorProvider.get();
  }

  @Override
  public NewsPushAccountManager getNewsPushAccountManager() {
    return newsPushAccountManagerProvider.get();
  }

  @Override
  public CrashManager getCrashManager() {
    // Calls the module method on every call, passing the current application and crash tracking
    // config. Whether the CrashManager is shared between calls is up to that module method.
    // getMailListModuleAdapter also goes through here.
    return ApplicationModule_ProvideCrashReporterFactory.provideCrashReporter(applicationModule, provideMailApplicationProvider.get(), crashTrackingConfigBlockProvider.get());
  }

  @Override
  public ReachTracker getReachTracker() {
    return provideReachTrackerProvider.get();
  }

  @Override
  public PushProblemTracker getPushProblemTracker() {
    return pushProblemTrackerProvider.get();
  }

  @Override
  public CrashTrackingConfigBlock getCrashTrackingConfigBlock() {
    return crashTrackingConfigBlockProvider.get();
  }

  @Override
  public PinLockManager getPinlockMananger() {
    return pinLockManagerProvider.get();
  }

  @Override
  public VersionCodeProvider getVersionCodeProvider() {
    // Builds a new VersionCodeProvider on every call, from the application context.
    return new VersionCodeProvider(provideApplicationContextProvider.get());
  }

  @Override
  public ConnectivityManagerWrapper getConnectivityManagerWrapper() {
    return connectivityManagerWrapperProvider.get();
  }

  @Override
  public NetworkWatcherWrapper getNetworkWatcherWrapper() {
    // Builds a new NetworkWatcherWrapper on every call, so state held by one instance is not seen
    // by another.
    return new NetworkWatcherWrapper(provideApplicationContextProvider.get());
  }

  @Override
  public CocosCommandProvider getCocosCommandProvider() {
    return cocosCommandProvider.get();
  }

  @Override
  public MailComposeStarter getMailComposeStarter() {
    return mailComposeStarterProvider.get();
  }

  @Override
  public TrackAndTraceRepo getTrackAndTraceRepo() {
    return provideTrackAndTraceRepoProvider.get();
  }

  @Override
  public FeedbackDataRepository getFeedbackDataRepo() {
    // Builds a new repository on every call. The FAQ DAO comes from its provider, so several
    // repositories may hold the same DAO.
    return new FeedbackDataRepository(provideApplicationContextProvider.get(), provideFAQDaoProvider.get());
  }

  @Override
  public AccountCleanupComponent.Builder accountCleanupBuilder() {
    // Returns a fresh builder on every call, so values set on one builder do not carry over to the
    // next subcomponent.
    return new AccountCleanupComponentBuilder();
  }

  @Override
  public LogoutEventManager getLogoutEventManager() {
    // Builds a new LogoutEventManager on every call. Its tracker, preferences, app monitoring
    // proxy and notification manager come from providers and may be shared with other holders.
    return new LogoutEventManager(provideTrackerProvider.get(), providePreferencesProvider.get(), mailAppMonProxyProvider.get(), enterPasswordNotificationManagerProvider.get());
  }

  @Override
  public OutboxSyncOperationProvider getOutboxSyncOperationProvider() {
    // Calls the module method each time instead of reading a Provider field.
    return OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory.provideOutboxSyncOperationProvider(outboxSyncDaggerModule);
  }

  @Override
  public OutboxRepo getOutboxRepo() {
    // Reads the module directly rather than provideOutboxRepoProvider. Whether this is the same
    // object the mail list adapter receives lazily depends on that module method.
    return OutboxSyncDaggerModule_ProvideOutboxRepoFactory.provideOutboxRepo(outboxSyncDaggerModule);
  }

  @Override
  public FeatureManager getFeatureManager() {
    return provideFeatureManagerProvider.get();
  }

  @Override
  public AuthorityConfigServiceStubImpl getAuthorityConfigServiceProxy() {
    return authorityConfigServiceStubImplProvider.get();
  }

  @Override
  public MailDatabase getMailDatabase() {
    return provideRoomMailDatabaseProvider.get();
  }

  @Override
  public InboxAdRoomDatabase getInboxAdDatabase() {
    return provideInboxAdRoomDatabaseProvider.get();
  }

  @Override
  public InboxAdDao getInboxAdDao() {
    // Calls the module method each time; sharing of the DAO depends on that method.
    return ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule);
  }

  @Override
  public FolderRepository getFolderRepository() {
    return provideFolderRepositoryProvider.get();
  }

  @Override
  public SmartFolderServiceSwitcher getSmartFolderServiceSwitcher() {
    // Builds a new switcher on every call. Its folder repository, preferences and command enqueuer
    // come from providers and may be shared with other users.
    return new SmartFolderServiceSwitcher(provideFolderRepositoryProvider.get(), providePreferencesProvider.get(), persistentCommandEnqueuerProvider.get());
  }

  @Override
  public VirtualFolderRepository getVirtualFolderRepository() {
    return provideVirtualFolderRepositoryProvider.get();
  }

  /**
   * Uses the same provider as getMailDatabase, so both getters return whatever that provider
   * returns.
   */
  @Override
  public MailDatabase getRoomMailDatabase() {
    return provideRoomMailDatabaseProvider.get();
  }

  @Override
  public MailListModuleAdapter getMailListModuleAdapter() {
    // Arguments are positional and must follow the parameter order of provideMailListModuleAdapter
    // exactly. Swapping two arguments of the same type would still compile but wire them the wrong
    // way round. Arguments wrapped in DoubleCheck.lazy are not built here: each is resolved on the
    // first get() of its Lazy, and that Lazy returns the same object afterwards. Arguments taken
    // with a plain get(), and the nested getX() calls, are resolved during this call, so an error
    // building any of them is thrown from here. Every adapter built this way gets its own results
    // from those nested getters.
    return ApplicationModule_ProvideMailListModuleAdapterFactory.provideMailListModuleAdapter(applicationModule, DoubleCheck.lazy(provideRoomMailDatabaseProvider), DoubleCheck.lazy(provideInboxAdRoomDatabaseProvider), DoubleCheck.lazy(inboxAdsRepositoryProvider), DoubleCheck.lazy(provideDraftRepoProvider), DoubleCheck.lazy(provideOutboxRepoProvider), provideFolderRepositoryProvider.get(), DoubleCheck.lazy(provideTrustedDialogRepoProvider), DoubleCheck.lazy(oneInboxMailListRepoProvider), DoubleCheck.lazy(mailModuleTrackerProvider), provideFolderHelperWrapperProvider.get(), DoubleCheck.lazy(mailRefresherProvider), providePreferencesProvider.get(), DoubleCheck.lazy(mailListActionProvider), getDeleteNotUndoableSwipesPreferences(), mailComposeStarterProvider.get(), connectivityManagerWrapperProvider.get(), provideFeatureManagerProvider.get(), provideApplicationContextProvider.get(), swipe2UpsellConfigBlockProvider.get(), getInboxAdPreferences(), DoubleCheck.lazy(IapWrapper_Factory.create()), getCrashManager(), DoubleCheck.lazy(inboxAdTrackerHelperProvider), persistentCommandEnqueuerProvider.get(), providePayMailManagerProvider.get(), googlePersonalizedAdsStatusProvider.get(), inboxAdDbInserterProvider.get(), getRestUiController(), getFolderLastVisitDateUpdater(), getInAppRatingManager(), DoubleCheck.lazy(mailPclMessageProvider), DoubleCheck.lazy(actionModeMenuActionsProvider), advertisementConfigBlockProvider.get(), adPlacementProvider.get(), configHandlerProvider.get(), DoubleCheck.lazy(loadMoreMailsCommandProvider), navigationDrawerManagerProvider.get(), DoubleCheck.lazy(provideVirtualFolderRepositoryProvider), DoubleCheck.lazy(provideAdManagerBuilderExtensionInterfaceProvider), webDe3WayInboxFolderNameSetterProvider.get(), DoubleCheck.lazy(provideLoginWizardHelperProvider), oneInboxTextConfigBlockProvider.get(), getTrustedDialogImagesProvider(), smartInboxPermissionStoreProvider.get(), DoubleCheck.lazy(provideCriteoProductMediaHelperProvider), getMailSettingsRepository());
  }

  @Override
  public VirtualFolderProvider getVirtualFolderProvider() {
    return virtualFolderProvider.get();
  }

  /**
   * Member injection for objects that this component did not construct. The argument's injectable
   * members are filled in place and nothing is returned. Java picks among these overloads by the
   * static type of the argument, so passing an object through a supertype-typed reference selects
   * that supertype's overload.
   */
  @Override
  public void inject(MailCommunicator mailCommunicator) {
    injectMailCommunicator(mailCommunicator);
  }

  @Override
  public void inject(DownloadBodyRestCommand downloadBodyRestCommand) {
    injectDownloadBodyRestCommand(downloadBodyRestCommand);
  }

  @Override
  public void inject(DeleteFolderRestCommand command) {
    injectDeleteFolderRestCommand(command);
  }

  @Override
  public void inject(RenameFolderRestCommand command) {
    injectRenameFolderRestCommand(command);
  }

  @Override
  public void inject(MoveMessagesRestCommand command) {
    injectMoveMessagesRestCommand(command);
  }

  @Override
  public void inject(SetFlagRestCommand command) {
    injectSetFlagRestCommand(command);
  }

  @Override
  public void inject(DeleteMessagesCommand command) {
    injectDeleteMessagesCommand(command);
  }

  @Override
  public void inject(MailCommunicatorProvider mailCommunicatorProvider) {
    injectMailCommunicatorProvider(mailCommunicatorProvider);
  }

  @Override
  public void inject(GetInterceptionUrlCommand checkInterstitialCommand) {
    injectGetInterceptionUrlCommand(checkInterstitialCommand);
  }

  @Override
  public void inject(GetBannerDebugCommand getBannerDebugCommand) {
    injectGetBannerDebugCommand(getBannerDebugCommand);
  }

  /**
   * Fills the store's injectable members in place; the store must exist before this is called.
   */
  @Override
  public void inject(RESTStore restStore) {
    injectRESTStore(restStore);
  }

  /**
   * Fills the controller's injectable members in place; the controller is created elsewhere.
   */
  @Override
  public void inject(AppWidgetController appWidgetProvider) {
    injectAppWidgetController(appWidgetProvider);
  }
}
