package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity_MembersInjector;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.AdvertisementHelper;
import com.meltarix.portal.helper.AdvertisementHelper_MembersInjector;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.KnownReceiversDaggerModule;
import com.meltarix.portal.injection.modules.KnownReceiversDaggerModule_ProvideKnownReceiversModuleFactory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.ModuleCrashReporter;
import com.meltarix.portal.modules.ModuleCrashReporter_MembersInjector;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.NotificationChannelManager_MembersInjector;
import com.meltarix.portal.pcl.PclConfigurationProvider;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.pcl.RequestPCLWorker_MembersInjector;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.login.MfARedirectActivity;
import com.meltarix.portal.ui.login.MfARedirectActivity_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailPrinter;
import com.meltarix.portal.ui.maildetails.MailViewActivityViewModelFactory;
import com.meltarix.portal.ui.maildetails.MailViewActivityViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailViewFragmentViewModelFactory;
import com.meltarix.portal.ui.maildetails.MailViewFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailViewItemConverter;
import com.meltarix.portal.ui.maildetails.NewsletterUnsubscribeCommandProvider;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.worker.LocalPCLWorker;
import com.meltarix.portal.worker.LocalPCLWorker_MembersInjector;
import com.meltarix.portal.worker.PacsRequestWorker;
import com.meltarix.portal.worker.PacsRequestWorker_MembersInjector;
import com.meltarix.portal.worker.RefreshFolderWorker;
import com.meltarix.portal.worker.RefreshFolderWorker_MembersInjector;
import com.meltarix.portal.worker.RetryOperationsWorker;
import com.meltarix.portal.worker.RetryOperationsWorker_MembersInjector;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger component backing LiveApplicationComponent. It fills the injectable fields of objects it
 * does not construct itself, such as activities, fragments, workers and view model factories. Each
 * inject method writes its fields into the instance passed in and returns that same instance, so
 * the caller keeps working with the object it already has.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * Read directly by the ApplicationModule factory calls in injectMfARedirectActivity rather than
   * through a Provider. Nothing here caches the result, so every MfARedirectActivity injection
   * calls the module methods again.
   */
  private final ApplicationModule applicationModule;

  /**
   * Used the same way for the known receivers repository in
   * injectMailViewFragmentViewModelFactory. Each injection of that factory calls the module method
   * anew.
   */
  private final KnownReceiversDaggerModule knownReceiversDaggerModule;

  /**
   * The Provider fields below are not final, so they must all be assigned before any inject method
   * runs. An unassigned one makes its get() call throw NullPointerException. Whether get() returns
   * a shared instance or a new one depends on how each provider is built, not on the inject
   * methods.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private Provider<PclHandler> providePclHandlerProvider;

  private Provider<MailProviderClient> provideMailProviderClientProvider;

  private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

  private Provider<OperationQueue> provideMainOperationQueueProvider;

  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private Provider<ApplicationHelper> applicationHelperProvider;

  private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

  private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  private Provider<MailRepository> provideMailRepositoryProvider;

  private Provider<MailViewItemConverter> mailViewItemConverterProvider;

  private Provider<PayMailManager> providePayMailManagerProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<PclConfigurationProvider> pclConfigurationProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<MailModuleTracker> mailModuleTrackerProvider;

  private Provider<CommandFactory> commandFactoryProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

  private Provider<MailApplication> provideMailApplicationProvider;

  private Provider<AdNetworkFactory> adNetworkFactoryProvider;

  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

  private Provider<MailPrinter> mailPrinterProvider;

  private Provider<SmartActionsService> smartActionsServiceProvider;

  private Provider<NewsletterUnsubscribeCommandProvider> newsletterUnsubscribeCommandProvider;

  private Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

  /**
   * Fills three fields of the activity. The flow repository comes from a getter method, not a
   * Provider field; the view model factory below receives its flow repository from the same
   * getter.
   */
  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    OnboardingActivity_MembersInjector.injectSmartInboxAccountProvider(instance, smartInboxAccountProvider.get());
    OnboardingActivity_MembersInjector.injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
    OnboardingActivity_MembersInjector.injectOnboardingFlowRepository(instance, getOnboardingFlowRepository());
    return instance;
  }

  /**
   * Ten fields, drawn from a mix of Provider fields and getter methods. Onboarding state comes
   * from several sources here: preferences, the wizard config wrapper, and the screen and flow
   * repositories.
   */
  private OnboardingViewModelFactory injectOnboardingViewModelFactory(
      OnboardingViewModelFactory instance) {
    OnboardingViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    OnboardingViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    OnboardingViewModelFactory_MembersInjector.injectNetworkWatcherWrapper(instance, getNetworkWatcherWrapper());
    OnboardingViewModelFactory_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    OnboardingViewModelFactory_MembersInjector.injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
    OnboardingViewModelFactory_MembersInjector.injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
    OnboardingViewModelFactory_MembersInjector.injectOnboardingScreenRepository(instance, getOnboardingScreenRepository());
    OnboardingViewModelFactory_MembersInjector.injectOnboardingFlowRepository(instance, getOnboardingFlowRepository());
    OnboardingViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    OnboardingViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the wizard config wrapper, from the same provider that
   * injectOnboardingViewModelFactory uses.
   */
  private DebugSmartInboxWizardConfigActivity injectDebugSmartInboxWizardConfigActivity(
      DebugSmartInboxWizardConfigActivity instance) {
    DebugSmartInboxWizardConfigActivity_MembersInjector.injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
    return instance;
  }

  /**
   * The NotificationChannelManager is itself a Provider-backed dependency of LocalPCLWorker. This
   * method covers instances that are created elsewhere and then handed in for field injection.
   */
  private NotificationChannelManager injectNotificationChannelManager(
      NotificationChannelManager instance) {
    NotificationChannelManager_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    NotificationChannelManager_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    NotificationChannelManager_MembersInjector.injectSecurityNotificationManager(instance, getSecurityNotificationManager());
    return instance;
  }

  /**
   * The largest injector in the component, with thirty fields. Any added field needs a matching
   * provider or getter assigned before this runs, or the call fails at the first missing one.
   */
  private MailViewFragmentViewModelFactory injectMailViewFragmentViewModelFactory(
      MailViewFragmentViewModelFactory instance) {
    // The tracker helper field gets the MailModuleTracker provider, not the general Tracker that
    // AdvertisementHelper and the PCL worker receive.
    MailViewFragmentViewModelFactory_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectInboxAdRoomDatabase(instance, provideInboxAdRoomDatabaseProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    // The known receivers repository is obtained by calling the module method directly, as noted
    // on knownReceiversDaggerModule, not through a Provider.
    MailViewFragmentViewModelFactory_MembersInjector.injectKnownReceiversRepo(instance, KnownReceiversDaggerModule_ProvideKnownReceiversModuleFactory.provideKnownReceiversModule(knownReceiversDaggerModule));
    MailViewFragmentViewModelFactory_MembersInjector.injectMessageBodyDownloader(instance, getMailBodyDownloader());
    MailViewFragmentViewModelFactory_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectExternalContentManager(instance, getExternalContentManager());
    MailViewFragmentViewModelFactory_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectInlineResourceConverter(instance, getInlineResourceConverter());
    MailViewFragmentViewModelFactory_MembersInjector.injectPgpInviteDelegate(instance, getPgpInviteDelegate());
    MailViewFragmentViewModelFactory_MembersInjector.injectMailRefreshProvider(instance, getMailRefresherProvider());
    MailViewFragmentViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectPgpBodyDelegate(instance, getPgpBodyDelegate());
    // Built with new on every injection, so each factory instance gets its own tokenizer wrapper
    // and never shares one.
    MailViewFragmentViewModelFactory_MembersInjector.injectRfc822TokenizerWrapper(instance, new Rfc822TokenizerWrapper());
    MailViewFragmentViewModelFactory_MembersInjector.injectInlineAttachmentDownloader(instance, getInlineAttachmentDownloader());
    MailViewFragmentViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectMailPrinter(instance, mailPrinterProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectMailViewItemConverter(instance, mailViewItemConverterProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectCrashManager(instance, getCrashManager());
    MailViewFragmentViewModelFactory_MembersInjector.injectNewsletterUnsubscribeCommandProvider(instance, newsletterUnsubscribeCommandProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectSaveAttachmentToFile(instance, saveAttachmentToFileProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
    MailViewFragmentViewModelFactory_MembersInjector.injectTrackingModulePlugin(instance, getTrackingModulePlugin());
    MailViewFragmentViewModelFactory_MembersInjector.injectSmartActionsService(instance, smartActionsServiceProvider.get());
    return instance;
  }

  /**
   * The account preferences field receives the same Preferences provider that the other injectors
   * call preferences.
   */
  private AdvertisementHelper injectAdvertisementHelper(AdvertisementHelper instance) {
    AdvertisementHelper_MembersInjector.injectAdNetworkFactory(instance, adNetworkFactoryProvider.get());
    // The field name differs from the other injectors, but the value comes from the same
    // Preferences provider.
    AdvertisementHelper_MembersInjector.injectAccountPreferences(instance, providePreferencesProvider.get());
    AdvertisementHelper_MembersInjector.injectMailApplication(instance, provideMailApplicationProvider.get());
    AdvertisementHelper_MembersInjector.injectApplicationHelper(instance, applicationHelperProvider.get());
    AdvertisementHelper_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
    AdvertisementHelper_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    AdvertisementHelper_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    return instance;
  }

  /**
   * Pulls in the NotificationChannelManager through its provider, alongside the PCL handler and
   * the general Tracker.
   */
  private LocalPCLWorker injectLocalPCLWorker(LocalPCLWorker instance) {
    LocalPCLWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    LocalPCLWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    LocalPCLWorker_MembersInjector.injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
    LocalPCLWorker_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
    LocalPCLWorker_MembersInjector.injectPclHandler(instance, providePclHandlerProvider.get());
    LocalPCLWorker_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    return instance;
  }

  /**
   * Gets the OkHttpClient from provideOkHttpClientProvider. Whether that client is shared with
   * other users depends on that provider.
   */
  private RequestPCLWorker injectRequestPCLWorker(RequestPCLWorker instance) {
    RequestPCLWorker_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    RequestPCLWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    RequestPCLWorker_MembersInjector.injectPclLocalDisplayFilterManager(instance, getPclLocalDisplayFilterManager());
    RequestPCLWorker_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
    RequestPCLWorker_MembersInjector.injectPclConfigurationProvider(instance, pclConfigurationProvider.get());
    return instance;
  }
  
  /**
   * Injects only the crash manager, from the same getter used by the view model factory and the
   * two workers below.
   */
  private ModuleCrashReporter injectModuleCrashReporter(ModuleCrashReporter instance) {
    ModuleCrashReporter_MembersInjector.injectCrashManager(instance, getCrashManager());
    return instance;
  }

  /**
   * Like the fragment factory, this wires the MailModuleTracker into a field named tracker.
   */
  private MailViewActivityViewModelFactory injectMailViewActivityViewModelFactory(
      MailViewActivityViewModelFactory instance) {
    MailViewActivityViewModelFactory_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
    MailViewActivityViewModelFactory_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
    MailViewActivityViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
    MailViewActivityViewModelFactory_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
    MailViewActivityViewModelFactory_MembersInjector.injectVirtualFolderRepository(instance, provideVirtualFolderRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives both the main operation queue and the persistent command enqueuer.
   */
  private RetryOperationsWorker injectRetryOperationsWorker(RetryOperationsWorker instance) {
    RetryOperationsWorker_MembersInjector.injectOperationQueue(instance, provideMainOperationQueueProvider.get());
    RetryOperationsWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    RetryOperationsWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
    RetryOperationsWorker_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    return instance;
  }

  /**
   * The refresher provider comes from the same getter that injectMailViewFragmentViewModelFactory
   * uses for its mail refresh provider.
   */
  private RefreshFolderWorker injectRefreshFolderWorker(RefreshFolderWorker instance) {
    RefreshFolderWorker_MembersInjector.injectMailRefresherProvider(instance, getMailRefresherProvider());
    RefreshFolderWorker_MembersInjector.injectOperationQueue(instance, provideMainOperationQueueProvider.get());
    RefreshFolderWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
    return instance;
  }

  /**
   * All three fields come from getter methods; none uses a Provider field.
   */
  private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
    DebugSettingsFragment_MembersInjector.injectOneInboxPreferences(instance, getOneInboxPreferences());
    DebugSettingsFragment_MembersInjector.injectMailFeedbackBuilder(instance, getFeedbackBuilder());
    DebugSettingsFragment_MembersInjector.injectAppSettingsModule(instance, getAppSettingsModule());
    return instance;
  }

  /**
   * Both fields are produced by calling ApplicationModule methods at injection time, as noted on
   * applicationModule. The activity does not receive instances held by this component.
   */
  private MfARedirectActivity injectMfARedirectActivity(MfARedirectActivity instance) {
    MfARedirectActivity_MembersInjector.injectAuthorizationCodeGrantHandler(instance, ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.provideAuthorizationCodeGrantHandler(applicationModule));
    MfARedirectActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
    return instance;
  }

  /**
   * Needs only the mail communicator provider and preferences.
   */
  private PacsRequestWorker injectPacsRequestWorker(PacsRequestWorker instance) {
    PacsRequestWorker_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    PacsRequestWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }
}
