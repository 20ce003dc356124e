package com.meltarix.portal.injection;

import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.WidgetNotifier;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.migration.LocalStateFolderMigrator;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.featuretoggle.features.TrustedDialogImagesProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideTrafficControlSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.KnownReceiversDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.manager.TimeoutConfigBlock;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;
import com.meltarix.portal.navigationDrawer.ui.WebDe3WayInboxFolderNameSetter;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.UiVariantsGenerator;
import com.meltarix.portal.trackingcrashes.TrackingCrashesAdapterImpl;
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.maildetails.SmartInboxViewFragmentFactory;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maildetails.WebViewHitResultUrlSanitizer;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.post.TANUrlParser;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.util.URLUtilWrapper;
import dagger.internal.DoubleCheck;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Interceptor;

/**
 * Generated live application component: wires the injected providers and builds
 * preference, repository and provider objects from them.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * The provider fields are not final because the initialize steps fill them after the constructor
   * has stored the modules. Until then they are null, so none of the get helpers below may run
   * before construction has finished.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<VersionCodeProvider> versionCodeProvider;

  private Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider;

  private Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;

  private Provider<Set<Interceptor>> setOfInterceptorProvider;

  private Provider<MailProviderClient> provideMailProviderClientProvider;

  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

  private Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider;

  private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<TrustedDialogAdapter> trustedDialogAdapterProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<MailDatabase> provideRoomMailDatabaseProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

  private Provider<MailApplication> provideMailApplicationProvider;

  private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

  private Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider;

  private Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

  private Provider<LocalStateFolderMigrator> provideMigratorProvider;

  private Provider<FolderManagementRepo> folderManagementRepoProvider;

  private Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider;

  private Provider<WidgetNotifier> widgetNotifierProvider;

  private Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

  private Provider<SmAdiCommunicator> smAdiCommunicatorProvider;

  private Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;

  private Provider<SyncPreferences> syncPreferencesProvider;

  private Provider<VirtualFolderProvider> virtualFolderProvider;

  private Provider<MailRepository> provideMailRepositoryProvider;

  private Provider<SmartActionsService> smartActionsServiceProvider;

  private Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

  private Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

  private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

  private Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider;

  private Provider<UiVariantsGenerator> uiVariantsGeneratorProvider;

  private Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private Provider<TimeProvider> timeProvider;

  private Provider<TimeTracker> timeTrackerProvider;

  private Provider<TANUrlParser> tANUrlParserProvider;

  private Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  private Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;

  private Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider;

  private Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

  private Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;

  private Provider<TrustedDialogImagesProvider> trustedDialogImagesProvider;

  private Provider<TimeoutConfigBlock> timeoutConfigBlockProvider;

  private Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;

  private Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

  private Provider<URLUtilWrapper> uRLUtilWrapperProvider;

  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private Provider<TrackingModulePlugin> trackingModulePluginProvider;

  private Provider<SpinnerStateManager> spinnerStateManagerProvider;

  private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  private Provider<SmartInboxHeaderViewModelFactory> smartInboxHeaderViewModelFactoryProvider;

  private Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

  private Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider;

  private Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

  private Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;

  private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

  private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  private Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

  private Provider<TrafficControlProvider> trafficControlProvider;

  private Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider;

  private Provider<TrackingCrashesAdapterImpl> trackingCrashesAdapterImplProvider;

  private Provider<WebDe3WayInboxFolderNameSetter> webDe3WayInboxFolderNameSetterProvider;

  private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  /**
   * Only these six modules are kept as fields. The other modules are handed to the initialize
   * steps and not retained. applicationModule is read again on every call of
   * getNamedSharedPreferences.
   */
  private final ApplicationModule applicationModule;

  private final OutboxSyncDaggerModule outboxSyncDaggerModule;

  private final AppWidgetModule appWidgetModule;

  private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

  private final ComposeDaggerModule composeDaggerModule;

  private final KnownReceiversDaggerModule knownReceiversDaggerModule;

  /**
   * The constructor is private, so builder() is the only way to obtain an instance. Every module
   * parameter goes unchanged to all four initialize steps.
   */
  private DaggerLiveApplicationComponent(ApplicationModule applicationModuleParam, NetworkModule networkModuleParam,
      AppWidgetModule appWidgetModuleParam, TrackerModule trackerModuleParam,
      DeveloperModule developerModuleParam, CocosModule cocosModuleParam,
      OnboardingWizardCocosModule onboardingWizardCocosModuleParam, FAQCocosModule fAQCocosModuleParam,
      MailSearchModule mailSearchModuleParam, KnownReceiversDaggerModule knownReceiversDaggerModuleParam,
      ComposeDaggerModule composeDaggerModuleParam, DraftSyncDaggerModule draftSyncDaggerModuleParam,
      MailOperationQueueModule mailOperationQueueModuleParam, AppMonModule appMonModuleParam,
      TrackAndTraceModule trackAndTraceModuleParam, MailTrustedDialogModule mailTrustedDialogModuleParam,
      LoginDaggerModule loginDaggerModuleParam, OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
      MailSyncDaggerModule mailSyncDaggerModuleParam, MailListExtensionModule mailListExtensionModuleParam,
      SecurityVerificationDaggerModule securityVerificationDaggerModuleParam) {
    // The module fields are assigned before any initialize step, so they are already set when
    // those steps run.
    applicationModule = applicationModuleParam;
    outboxSyncDaggerModule = outboxSyncDaggerModuleParam;
    appWidgetModule = appWidgetModuleParam;
    securityVerificationDaggerModule = securityVerificationDaggerModuleParam;
    composeDaggerModule = composeDaggerModuleParam;
    knownReceiversDaggerModule = knownReceiversDaggerModuleParam;
    // Provider setup is split over four methods that run in this fixed order. A later step may
    // wire providers from fields that an earlier step assigned, so reordering these calls can
    // leave a provider built from a null field.
    initialize(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, knownReceiversDaggerModuleParam, composeDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, mailTrustedDialogModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam);
    initialize2(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, knownReceiversDaggerModuleParam, composeDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, mailTrustedDialogModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam);
    initialize3(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, knownReceiversDaggerModuleParam, composeDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, mailTrustedDialogModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam);
    initialize4(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, knownReceiversDaggerModuleParam, composeDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, mailTrustedDialogModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam);
  }

  /**
   * Static entry point for assembling the component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each get helper builds a new object on every call, and nothing here caches the result. Two
   * callers therefore get distinct objects that share whatever the providers return.
   */
  private DeleteNotUndoableSwipesPreferences getDeleteNotUndoableSwipesPreferences() {
    return new DeleteNotUndoableSwipesPreferences(provideApplicationContextProvider.get());
  }

  private InboxAdPreferences getInboxAdPreferences() {
    // The three arguments are taken from their providers at build time, in this order. Any
    // provider that builds a new object per get() yields a fresh one for each new
    // InboxAdPreferences.
    return new InboxAdPreferences(provideApplicationContextProvider.get(), advertisementConfigBlockProvider.get(), providePreferencesProvider.get());
  }

  private FolderListPersister getFolderListPersister() {
    return new FolderListPersister(provideFolderRepositoryProvider.get());
  }

  /**
   * DoubleCheck.lazy wraps a provider in a Lazy that calls get() at most once, on first use, and
   * returns that same value afterwards. Building the controller therefore does not resolve the
   * folder-management repo or the Room database. A fresh FolderListPersister is created for each
   * controller.
   */
  private RestUiController getRestUiController() {
    return new RestUiController(provideFolderRepositoryProvider.get(), provideMailApplicationProvider.get(), getFolderListPersister(), DoubleCheck.lazy(folderManagementRepoProvider), DoubleCheck.lazy(provideRoomMailDatabaseProvider), provideMigratorProvider.get(), folderToRestFolderResponseConverterProvider.get(), provideMailRepositoryProvider.get());
  }

  private FolderLastVisitDateUpdater getFolderLastVisitDateUpdater() {
    // The folder, virtual-folder and provider-client dependencies are all fetched eagerly, so
    // building this updater resolves all three right away.
    return new FolderLastVisitDateUpdater(provideFolderRepositoryProvider.get(), provideVirtualFolderRepositoryProvider.get(), provideMailProviderClientProvider.get());
  }

  private InAppRatingManager getInAppRatingManager() {
    // The fully qualified name selects the util TimeProvider. The imported TimeProvider is the
    // mail-tracking type held in the timeProvider field, which is a different class. Every call
    // creates a new util instance.
    return new InAppRatingManager(ratingTypeConfigBlockProvider.get(), new com.meltarix.portal.util.TimeProvider());
  }

  private TrustedDialogImagesProvider getTrustedDialogImagesProvider() {
    return new TrustedDialogImagesProvider(trustedDialogConfigBlockProvider.get());
  }

  private MailSettingsRepository getMailSettingsRepository() {
    // Here the mail communicator is lazy: its provider is queried only when the repository first
    // uses it, and only once. The context, preferences and background dispatcher are fetched
    // immediately.
    return new MailSettingsRepository(DoubleCheck.lazy(provideMailCommunicatorProvider), provideApplicationContextProvider.get(), providePreferencesProvider.get(), new com.meltarix.portal.util.TimeProvider(), provideBackgroundDispatcherProvider.get());
  }

  private SharedPreferences getNamedSharedPreferences() {
    // The module's provide method is called directly rather than through a Provider field, so the
    // module is asked again on every call and no instance is kept here.
    return ApplicationModule_ProvideTrafficControlSharedPreferencesFactory.provideTrafficControlSharedPreferences(applicationModule, provideApplicationContextProvider.get());
  }

  private TrafficControlPreferencesWrapper getTrafficControlPreferencesWrapper() {
    // The wrapper gets its own util TimeProvider, separate from any other instance this class
    // creates.
    return new TrafficControlPreferencesWrapper(getNamedSharedPreferences(), new com.meltarix.portal.util.TimeProvider());
  }

  private TrafficControlProvider getTrafficControlProvider() {
    // Worked example: one call to getTrafficControlProvider creates two util TimeProvider objects,
    // one inside the wrapper and one passed here. It also creates one new wrapper and makes one
    // new SharedPreferences request to the module. The two clocks are separate instances.
    return new TrafficControlProvider(getTrafficControlPreferencesWrapper(), new com.meltarix.portal.util.TimeProvider(), trafficControlConfigBlockProvider.get(), mailAppMonProxyProvider.get());
  }

  private OneInboxRampUpManager getOneInboxRampUpManager() {
    // The config-handler SharedPreferences are resolved lazily, on first use inside the manager.
    // The permission store is resolved now.
    return new OneInboxRampUpManager(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider), smartInboxPermissionStoreProvider.get());
  }

  private SmartInboxViewFragmentFactory getSmartInboxViewFragmentFactory() {
    // The feature manager, virtual-folder repository and background dispatcher are all fetched
    // when the factory is built, not when it is used.
    return new SmartInboxViewFragmentFactory(provideFeatureManagerProvider.get(), provideVirtualFolderRepositoryProvider.get(), provideBackgroundDispatcherProvider.get());
  }

  private ConfirmDeletePreferences getConfirmDeletePreferences() {
    return new ConfirmDeletePreferences(provideApplicationContextProvider.get());
  }

}
