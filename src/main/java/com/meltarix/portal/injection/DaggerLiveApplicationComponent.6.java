package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardStorage;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.commands.housekeeping.MailDbCompressor;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.ObfuscatedUserIdRequestExecutor;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.TracoConsentUpdater;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackViewModelFactory;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_DeleteDraftDialogPreferencesFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.KnownReceiversDaggerModule;
import com.meltarix.portal.injection.modules.KnownReceiversDaggerModule_ProvideKnownReceiversModuleFactory;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.MailLoginWizardStepFactory;
import com.meltarix.portal.modules.MailWizardStepProvider;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.AccountEventHandler;
import com.meltarix.portal.news.NewsPushCommandWrapper;
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.pcl.IapPclValidator;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.service.ExpeditedWorkerHelper;
import com.meltarix.portal.service.pgp.PgpWorkerHelper;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragmentViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper;
import com.meltarix.portal.ui.compose.FeedbackBuilder;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory;
import com.meltarix.portal.ui.maildetails.ExternalContentManager_Factory;
import com.meltarix.portal.ui.maildetails.InlineResourceConverter;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader_Factory;
import com.meltarix.portal.ui.maildetails.PgpBodyDelegate;
import com.meltarix.portal.ui.maildetails.PgpInviteDelegate;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maildetails.mailheader.RfcHeaderFragmentViewModelFactory;
import com.meltarix.portal.ui.main.MainFragmentViewModelFactory;
import com.meltarix.portal.ui.permissionPlayOut.FakePermissionPlayout;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicViewModelFactory;
import com.meltarix.portal.ui.post.OTTProvider;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.post.PostAviseRequestManager;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager;
import com.meltarix.portal.ui.post.PostAviseWebviewViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory;
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.webview.WebAppHeaderProvider;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Component behind LiveApplicationComponent. Module instances are fixed at construction, while the
 * Provider fields are not final, so every provider a get* method reads must be assigned before
 * that method runs; otherwise the get() call throws NullPointerException. The private get* methods
 * call a constructor or newInstance on every call, so callers never share those objects; sharing
 * only happens through whatever a Provider returns from get().
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  private final ComposeDaggerModule composeDaggerModule;

  private final KnownReceiversDaggerModule knownReceiversDaggerModule;

  private Provider<AccountProviderClient> provideAccountProviderClientProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

  private Provider<ConsentStorage> consentStorageProvider;

  private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

  private Provider<TimeProvider> timeProvider;

  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<VirtualFolderProvider> virtualFolderProvider;

  private Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

  private Provider<ConversionHelper> conversionHelperProvider;

  private Provider<MailProviderClient> provideMailProviderClientProvider;

  private Provider<CommandFactory> commandFactoryProvider;

  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<MailRepository> provideMailRepositoryProvider;

  private Provider<MailDatabase> provideRoomMailDatabaseProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<MailModuleTracker> mailModuleTrackerProvider;

  private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

  private Provider<PayMailManager> providePayMailManagerProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<OTTProvider> oTTProvider;

  private Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

  private Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider;

  private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private Provider<TimeTracker> timeTrackerProvider;

  private Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;

  private Provider<CalDavConfigBlock> calDavConfigBlockProvider;

  private Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

  private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  private Provider<MailApplication> provideMailApplicationProvider;

  private Provider<PCLProvider> providePCLProvider;

  private Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider;

  private Provider<CommandsProvider> commandsProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<AccountRemover> accountRemoverProvider;

  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  private Provider<ReschedulePollWorker.Enqueuer> enqueuerProvider5;

  private Provider<PollWorker.Enqueuer> enqueuerProvider6;

  private PGPRemoteStatusUpdater getPGPRemoteStatusUpdater() {
    return new PGPRemoteStatusUpdater(provideMailCommunicatorProvider.get(), provideAccountProviderClientProvider.get(), providePreferencesProvider.get());
  }

  private OnboardingFlowRepository getOnboardingFlowRepository() {
    return new OnboardingFlowRepository(smartInboxPermissionStoreProvider.get());
  }

  private OnboardingScreenRepository getOnboardingScreenRepository() {
    // Each screen repository wraps its own new OnboardingFlowRepository; only the
    // SmartInboxPermissionStore below it comes from a provider.
    return new OnboardingScreenRepository(getOnboardingFlowRepository());
  }

  private MailBodyDownloader getMailBodyDownloader() {
    // Built through MailBodyDownloader_Factory.newInstance instead of its constructor, with the
    // same five dependencies in factory order.
    return MailBodyDownloader_Factory.newInstance(provideMailProviderClientProvider.get(), provideCommandExecutorProvider.get(), commandFactoryProvider.get(), connectivityManagerWrapperProvider.get(), provideMailRepositoryProvider.get());
  }

  /**
   * Returned as Object, so a caller has to cast it to use it. The known-receivers value comes
   * straight from the module method on every call, not from a Provider.
   */
  private Object getExternalContentManager() {
    return ExternalContentManager_Factory.newInstance(KnownReceiversDaggerModule_ProvideKnownReceiversModuleFactory.provideKnownReceiversModule(knownReceiversDaggerModule), providePreferencesProvider.get());
  }

  private InlineResourceConverter getInlineResourceConverter() {
    return new InlineResourceConverter(provideApplicationContextProvider.get(), providePreferencesProvider.get());
  }

  private PgpInviteDelegate getPgpInviteDelegate() {
    return new PgpInviteDelegate(commandFactoryProvider.get(), provideAttachmentRepositoryProvider.get(), connectivityManagerWrapperProvider.get(), provideTrackerProvider.get());
  }

  private PgpBodyDelegate getPgpBodyDelegate() {
    return new PgpBodyDelegate(provideCommandExecutorProvider.get(), commandFactoryProvider.get(), provideApplicationContextProvider.get());
  }

  private InlineAttachmentDownloader getInlineAttachmentDownloader() {
    return new InlineAttachmentDownloader(commandFactoryProvider.get(), provideAttachmentRepositoryProvider.get());
  }

  private CocosBucketProvider getCocosBucketProvider() {
    return new CocosBucketProvider(provideApplicationContextProvider.get());
  }

  private FeedbackBuilder getFeedbackBuilder() {
    // Fresh per call, along with its CocosBucketProvider and the delete-draft dialog preferences
    // taken from the compose module. Arguments are positional, so they must follow the
    // FeedbackBuilder constructor order exactly.
    return new FeedbackBuilder(provideApplicationContextProvider.get(), getCrashManager(), getVersionCodeProvider(), providePreferencesProvider.get(), getCocosBucketProvider(), ComposeDaggerModule_DeleteDraftDialogPreferencesFactory.deleteDraftDialogPreferences(composeDaggerModule), getConfirmDeletePreferences(), getBillingUserInventory(), providePayMailManagerProvider.get(), provideFeatureManagerProvider.get(), getSmartCategoriesForInboxAdProvider(), getTrafficControlPreferencesWrapper());
  }

  private RfcHeaderFragmentViewModelFactory getRfcHeaderFragmentViewModelFactory() {
    return new RfcHeaderFragmentViewModelFactory(provideCommandExecutorProvider.get(), commandsProvider.get());
  }

  private MailDbCompressor getMailDbCompressor() {
    return new MailDbCompressor(provideRoomMailDatabaseProvider.get());
  }

  private SmartInboxViewCounter getSmartInboxViewCounter() {
    return new SmartInboxViewCounter(provideApplicationContextProvider.get());
  }

  private HelpAndFeedbackViewModelFactory getHelpAndFeedbackViewModelFactory() {
    // Builds a new FeedbackBuilder for each factory, separate from the one the settings factory
    // builds.
    return new HelpAndFeedbackViewModelFactory(getFeedbackDataRepo(), getFeedbackBuilder());
  }

  private PollController getPollController() {
    // Both enqueuers are wrapped in DoubleCheck.lazy, so neither is resolved while PollController
    // is built; each is fetched on the first Lazy.get() and that same instance is returned on
    // every later call. The util TimeProvider is written out in full because the imported
    // TimeProvider is the tracking helper class, a different type. Each controller gets its own
    // util TimeProvider.
    return new PollController(providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), refreshFolderUseCaseProvider.get(), DoubleCheck.lazy(enqueuerProvider5), DoubleCheck.lazy(enqueuerProvider6), new com.meltarix.portal.util.TimeProvider(), mailFolderTreeRefresherProvider.get());
  }

  private OrderConverter getOrderConverter() {
    return new OrderConverter(conversionHelperProvider.get());
  }

  private TnTSmartViewFragmentViewModelFactory getTnTSmartViewFragmentViewModelFactory() {
    // The OrderConverter is new for each factory, while the ConversionHelper inside it comes from
    // conversionHelperProvider.
    return new TnTSmartViewFragmentViewModelFactory(getNetworkWatcherWrapper(), trackAndTraceTrackingHelperProvider.get(), mailModuleTrackerProvider.get(), provideTrackAndTraceRepoProvider.get(), getOrderConverter(), smartInboxPermissionStoreProvider.get(), providePreferencesProvider.get(), virtualFolderProvider.get());
  }

  private FolderManagementRepo getFolderManagementRepo() {
    return new FolderManagementRepo(provideFolderRepositoryProvider.get());
  }

  private FolderManagementViewModelFactory getFolderManagementViewModelFactory() {
    // The repo passed here is new per factory and wraps the FolderRepository from
    // provideFolderRepositoryProvider.
    return new FolderManagementViewModelFactory(getFolderManagementRepo(), getFolderListPersister(), providePreferencesProvider.get(), provideTrackerProvider.get(), getMailRefresherProvider());
  }

  private InAppUpdateHelper getInAppUpdateHelper() {
    // Work that uses the background dispatcher runs on whatever CoroutineDispatcher
    // provideBackgroundDispatcherProvider supplies.
    return new InAppUpdateHelper(getAppUpdateManager(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get());
  }

  private SettingsViewModelFactory getSettingsViewModelFactory() {
    // Has its own FeedbackBuilder and InAppUpdateHelper, created here, so state held in them is
    // not seen by the help-and-feedback screen.
    return new SettingsViewModelFactory(providePreferencesProvider.get(), getFeedbackBuilder(), getMailQuotaRepo(), getInAppUpdateHelper(), connectivityManagerWrapperProvider.get(), provideTrackerProvider.get(), accountRemoverProvider.get(), getCrashManager());
  }

  private WebAppHeaderProvider getWebAppHeaderProvider() {
    return new WebAppHeaderProvider(provideApplicationContextProvider.get());
  }

  private PostAviseWebviewViewModelFactory getPostAviseWebviewViewModelFactory() {
    // The identity repo comes from the compose module method on each call rather than through a
    // Provider.
    return new PostAviseWebviewViewModelFactory(postAviseWebpageUrlManagerProvider.get(), providePreferencesProvider.get(), provideMailCommunicatorProvider.get(), oTTProvider.get(), provideTrackerProvider.get(), provideFeatureManagerProvider.get(), postAviseAccountBrandMatcherProvider.get(), ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule), getWebAppHeaderProvider());
  }

  private AccountEventHandler getAccountEventHandler() {
    // A new NewsPushCommandWrapper is built for every handler.
    return new AccountEventHandler(provideFeatureManagerProvider.get(), newsPushAccountManagerProvider.get(), providePreferencesProvider.get(), new NewsPushCommandWrapper(), provideTrackerProvider.get());
  }

  private PostAviseRequestManager getPostAviseRequestManager() {
    return new PostAviseRequestManager(provideMailCommunicatorProvider.get());
  }

  private AboutPreferencesViewModelFactory getAboutPreferencesViewModelFactory() {
    // Receives the Application instance, not the application Context provider.
    return new AboutPreferencesViewModelFactory(provideApplicationProvider.get(), providePreferencesProvider.get());
  }

  private TracoConsentUpdater getTracoConsentUpdater() {
    return new TracoConsentUpdater(provideMailCommunicatorProvider.get(), consentStorageProvider.get(), providePreferencesProvider.get(), getTracoUserConsentStorage());
  }

  private PermissionPlayOutLogicViewModelFactory getPermissionPlayOutLogicViewModelFactory() {
    // Every factory gets its own FakePermissionPlayout instance.
    return new PermissionPlayOutLogicViewModelFactory(providePreferencesProvider.get(), getPermissionPlayOutHelper(), provideTrackerProvider.get(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), mailAppMonProxyProvider.get(), provideFeatureManagerProvider.get(), getCrashManager(), new FakePermissionPlayout());
  }

  private MailLoginWizardStepFactory getMailLoginWizardStepFactory() {
    // The CardDav block comes before the CalDav block here, and a new MailWizardStepProvider is
    // created for each step factory.
    return new MailLoginWizardStepFactory(provideApplicationProvider.get(), providePreferencesProvider.get(), cardDavConfigBlockProvider.get(), calDavConfigBlockProvider.get(), getPlayStoreAvailabilityHelper(), new MailWizardStepProvider());
  }

  private PCLDisplayFilterValidator getPCLDisplayFilterValidator() {
    // Takes the MailApplication provider, not the plain Application one used by the wizard and
    // about-screen factories.
    return new PCLDisplayFilterValidator(provideMailApplicationProvider.get(), onboardingWizardConfigSharedPrefWrapperProvider.get());
  }

  private IapPclValidator getIapPclValidator() {
    return new IapPclValidator(getBillingUserInventory(), providePayMailManagerProvider.get(), new IapWrapper());
  }

  private MailPclMessageProvider getMailPclMessageProvider() {
    // Both validators are built fresh per message provider; the IAP validator also gets a new
    // IapWrapper each time.
    return new MailPclMessageProvider(providePCLProvider.get(), mailPCLActionExecutorProvider.get(), providePreferencesProvider.get(), getPCLDisplayFilterValidator(), getIapPclValidator());
  }

  private MainFragmentViewModelFactory getMainFragmentViewModelFactory() {
    return new MainFragmentViewModelFactory(providePreferencesProvider.get(), provideFolderHelperWrapperProvider.get(), mailModuleTrackerProvider.get(), provideFeatureManagerProvider.get(), navigationDrawerManagerProvider.get());
  }

  private ObfuscatedUserIdRequestExecutor getObfuscatedUserIdRequestExecutor() {
    return new ObfuscatedUserIdRequestExecutor(provideMailCommunicatorProvider.get(), providePreferencesProvider.get());
  }

  private LoginWizardStorage getLoginWizardStorage() {
    return new LoginWizardStorage(provideApplicationContextProvider.get(), timeProvider.get());
  }

  private OneInboxTextProvider getOneInboxTextProvider() {
    return new OneInboxTextProvider(getMailListModuleAdapter(), provideApplicationContextProvider.get());
  }

  private DrawerAccountListRepo getDrawerAccountListRepo() {
    // Argument order is dispatcher, preferences, folder repository, then context.
    return new DrawerAccountListRepo(provideBackgroundDispatcherProvider.get(), providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), provideApplicationContextProvider.get());
  }

  private DefaultNavigationDrawerRepo getDefaultNavigationDrawerRepo() {
    // Reads from the same MailDatabase instance that provideRoomMailDatabaseProvider hands to
    // MailDbCompressor.
    return new DefaultNavigationDrawerRepo(provideRoomMailDatabaseProvider.get(), provideApplicationContextProvider.get());
  }

  private PgpWorkerHelper getPgpWorkerHelper() {
    return new PgpWorkerHelper(provideApplicationContextProvider.get(), providePreferencesProvider.get(), provideMailCommunicatorProvider.get());
  }

  private ExpeditedWorkerHelper getExpeditedWorkerHelper() {
    return new ExpeditedWorkerHelper(provideApplicationContextProvider.get());
  }

  private NewsDrawerViewModelFactory getNewsDrawerViewModelFactory() {
    return new NewsDrawerViewModelFactory(navigationDrawerManagerProvider.get());
  }
}
