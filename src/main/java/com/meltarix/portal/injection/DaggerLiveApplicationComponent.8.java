package com.meltarix.portal.injection;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AdController_Factory;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.AdPlacementProvider_Factory;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdMailListInserter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader_Factory;
import com.meltarix.portal.android.database.room.WidgetNotifier_Factory;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository_Factory;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences_Factory;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand_Factory;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand_Factory;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister_Factory;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.CommandFactory_Factory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand_Factory;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase_Factory;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase_Factory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo_Factory;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor_Factory;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader_Factory;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStatusProvider_Factory;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.ConsentStorage_Factory;
import com.meltarix.portal.consents.GoogleConsentStorage;
import com.meltarix.portal.consents.GoogleConsentStorage_Factory;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider_Factory;
import com.meltarix.portal.consents.TracoUserConsentStorage_Factory;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler_Factory;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.MailSyncer_Factory;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher_Factory;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync;
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder_Factory;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.event.stream.AppMessageDispatcher_Factory;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.featuretoggle.features.FeatureProvider_Factory;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider_Factory;
import com.meltarix.portal.featuretoggle.features.TrustedDialogImagesProvider_Factory;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAttachmentRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCriteoProductMediaHelperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideIsInstrumentationTestFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideLauncherBadgeFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailListModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePCLProviderFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideTrafficControlSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.KnownReceiversDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideLoginWizardHelperFactory;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueHandleFactory;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule_ProvideTrackAndTraceRepoFactory;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.TrackerModule_ProvideReachTrackerFactory;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper_Factory;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences_Factory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock_Factory;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock_Factory;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.ConfigHandler_Factory;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock_Factory;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.InAppRatingManager_Factory;
import com.meltarix.portal.manager.OneInboxTextConfigBlock_Factory;
import com.meltarix.portal.manager.OneInboxTextDataStoreManager_Factory;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock_Factory;
import com.meltarix.portal.manager.RatingTypeConfigBlock_Factory;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper_Factory;
import com.meltarix.portal.manager.TrustedDialogConfigBlock_Factory;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager_Factory;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager_Factory;
import com.meltarix.portal.navigationDrawer.ui.WebDe3WayInboxFolderNameSetter_Factory;
import com.meltarix.portal.news.preferences.NewsAccountFilter_Factory;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationManager_Factory;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater_Factory;
import com.meltarix.portal.oneinbox.OneInboxPreferences_Factory;
import com.meltarix.portal.pcl.IapPclValidator;
import com.meltarix.portal.pcl.IapPclValidator_Factory;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.MailPCLActionExecutor_Factory;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.MailPclMessageProvider_Factory;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator_Factory;
import com.meltarix.portal.pcl.actions.PCLActions_Factory;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper_Factory;
import com.meltarix.portal.push.PushProblemTracker_Factory;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperationFactory_Factory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler_Factory;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter_Factory;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.repository.MailSettingsRepository_Factory;
import com.meltarix.portal.service.OperationEnqueuer_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer_Factory;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper_Factory;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.tracking.IndexPixelParameters_Factory;
import com.meltarix.portal.tracking.TrackingModulePlugin_Factory;
import com.meltarix.portal.tracking.UiVariantsGenerator_Factory;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.SpinnerStateManager_Factory;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_Factory;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher_Factory;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper_Factory;
import com.meltarix.portal.util.TimeProvider_Factory;
import com.meltarix.portal.worker.RetryOperationsScheduler_Factory;
import com.meltarix.portal.worker.RetryOperationsWorker;
import com.meltarix.portal.worker.RetryOperationsWorker_Enqueuer_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Dagger component behind LiveApplicationComponent. Each binding is held in a
 * javax.inject.Provider field, and the wrapper chosen when the field is assigned sets the
 * binding's lifetime. DoubleCheck keeps exactly one instance, guarded by locking. SingleCheck
 * caches the first instance but may build extra ones if threads race on first use. A bare factory
 * builds a new instance on every get().
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

  private Provider<AdController> adControllerProvider;

  private Provider<AdPlacementProvider> adPlacementProvider;

  private Provider<AditionTargetingProvider> aditionTargetingProvider;

  private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private Provider<AdvertisementHelperProvider> advertisementHelperProvider;

  private Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

  private Provider<AppMessageDispatcher> appMessageDispatcherProvider;

  private Provider<AppMonConfigBlock> appMonConfigBlockProvider;

  private Provider<ApplicationHelper> applicationHelperProvider;

  private Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

  private Provider<BillingUserInventory> billingUserInventoryProvider;

  private Provider<CommandFactory> commandFactoryProvider;

  private Provider<CommandsProvider> commandsProvider;

  private Provider<ConfigHandler> configHandlerProvider;

  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper> connectivityManagerWrapperProvider2;

  private Provider<ConsentStatusProvider> consentStatusProvider;

  private Provider<ConsentStorage> consentStorageProvider;

  private Provider<ConversionHelper> conversionHelperProvider;

  private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

  private Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

  private Provider<CriteoWrapper> criteoWrapperProvider;

  private Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  private Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

  private Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider;

  private Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider;

  private Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider2;

  private Provider<FavoritesSync> favoritesSyncProvider;

  private Provider<FeatureProvider> featureProvider;

  private Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

  private Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

  private Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider;

  private Provider<GoogleConsentStorage> googleConsentStorageProvider;

  private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

  private Provider<IapPclValidator> iapPclValidatorProvider;

  private Provider<InAppRatingManager> inAppRatingManagerProvider;

  private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  private Provider<InboxAdDeleter> inboxAdDeleterProvider;

  private Provider<InboxAdDownloader> inboxAdDownloaderProvider;

  private Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  private Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;

  private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private Provider<IndexPixelParameters> indexPixelParametersProvider;

  private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

  private Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private Provider<MailComposeStarter> mailComposeStarterProvider;

  private Provider<MailListActionProvider> mailListActionProvider;

  private Provider<MailModuleTracker> mailModuleTrackerProvider;

  private Provider<MailOperationFactory> mailOperationFactoryProvider;

  private Provider<MailOperationQueueDependencyHandler> mailOperationQueueDependencyHandlerProvider;

  private Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider;

  private Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;

  private Provider<MailPclMessageProvider> mailPclMessageProvider;

  private Provider<MailQuotaRepo> mailQuotaRepoProvider;

  private Provider<MailRefresherProvider> mailRefresherProvider;

  private Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  private Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

  private Provider<MailSyncRepository> mailSyncRepositoryProvider;

  private Provider<MailSyncer> mailSyncerProvider;

  /**
   * Wires the second batch of bindings. Every module is passed in, but only some are read here.
   * Each create() call stores the provider references the fields hold at that moment. A field must
   * therefore be assigned before any line that passes it on; a field still null at that point is
   * captured as null and fails only later, on get(). Nothing here may call get(), because several
   * placeholders receive their delegates only further down.
   */
  private void initialize2(final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
      final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
      final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
      final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
      final KnownReceiversDaggerModule knownReceiversDaggerModuleParam,
      final ComposeDaggerModule composeDaggerModuleParam,
      final DraftSyncDaggerModule draftSyncDaggerModuleParam,
      final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
      final TrackAndTraceModule trackAndTraceModuleParam, final MailTrustedDialogModule mailTrustedDialogModuleParam,
      final LoginDaggerModule loginDaggerModuleParam, final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
      final MailSyncDaggerModule mailSyncDaggerModuleParam, final MailListExtensionModule mailListExtensionModuleParam,
      final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam) {
    // The feature manager provider is only a placeholder until its delegate is set near the end of
    // this method. Keeping the reference is fine, but a get() on it before then throws
    // IllegalStateException.
    this.inboxAdTrackerHelperProvider = InboxAdTrackerHelper_Factory.create(provideTrackerProvider, provideInboxAdDaoProvider, provideFolderHelperWrapperProvider, provideFeatureManagerProvider);
    this.googleConsentStorageProvider = SingleCheck.provider(GoogleConsentStorage_Factory.create(provideApplicationContextProvider));
    this.provideReachTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideReachTrackerFactory.create(trackerModuleParam));
    // Unscoped, so ConsentStorage and ConsentStatusProvider each receive their own
    // TracoUserConsentStorage instance.
    this.tracoUserConsentStorageProvider = TracoUserConsentStorage_Factory.create(provideApplicationContextProvider);
    this.consentStorageProvider = SingleCheck.provider(ConsentStorage_Factory.create(providePreferencesProvider, googleConsentStorageProvider, provideReachTrackerProvider, provideMailApplicationProvider, tracoUserConsentStorageProvider));
    // Unscoped: every injection gets a new ConsentStatusProvider, but all of them share the one
    // cached ConsentStorage from the line above.
    this.consentStatusProvider = ConsentStatusProvider_Factory.create(providePreferencesProvider, consentStorageProvider, tracoUserConsentStorageProvider);
    this.googlePersonalizedAdsStatusProvider = SingleCheck.provider(GooglePersonalizedAdsStatusProvider_Factory.create(consentStatusProvider, googleConsentStorageProvider));
    this.smartCategoriesForInboxAdProvider = SmartCategoriesForInboxAdProvider_Factory.create(advertisementConfigBlockProvider, provideApplicationContextProvider);
    // Unscoped, so the inbox ad inserter, the header persister, the change set calculator and
    // MailSyncer each get a separate MailSyncRepository.
    this.mailSyncRepositoryProvider = MailSyncRepository_Factory.create(provideRoomMailDatabaseProvider);
    // The mail list inserter factory is created inline and kept in no field, so it is only
    // reachable through this InboxAdDbInserter binding.
    this.inboxAdDbInserterProvider = SingleCheck.provider(InboxAdDbInserter_Factory.create(provideMailRepositoryProvider, provideFolderRepositoryProvider, InboxAdMailListInserter_Factory.create(), mailAppMonProxyProvider, inboxAdPreferencesProvider, provideInboxAdRoomDatabaseProvider, smartCategoriesForInboxAdProvider, provideVirtualFolderRepositoryProvider, mailSyncRepositoryProvider));
    this.folderLastVisitDateUpdaterProvider = FolderLastVisitDateUpdater_Factory.create(provideFolderRepositoryProvider, provideVirtualFolderRepositoryProvider, provideMailProviderClientProvider);
    this.ratingTypeConfigBlockProvider = SingleCheck.provider(RatingTypeConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
    this.inAppRatingManagerProvider = InAppRatingManager_Factory.create(ratingTypeConfigBlockProvider, TimeProvider_Factory.create());
    this.providePCLProvider = DoubleCheck.provider(ApplicationModule_ProvidePCLProviderFactory.create(applicationModuleParam, provideApplicationContextProvider));
    this.pCLActionsProvider = PCLActions_Factory.create(provideApplicationContextProvider);
    this.mailPCLActionExecutorProvider = SingleCheck.provider(MailPCLActionExecutor_Factory.create(pCLActionsProvider, provideTrackerProvider, providePreferencesProvider));
    this.pCLDisplayFilterValidatorProvider = PCLDisplayFilterValidator_Factory.create(provideMailApplicationProvider, onboardingWizardConfigSharedPrefWrapperProvider);
    this.iapPclValidatorProvider = IapPclValidator_Factory.create(billingUserInventoryProvider, providePayMailManagerProvider, IapWrapper_Factory.create());
    this.mailPclMessageProvider = MailPclMessageProvider_Factory.create(providePCLProvider, mailPCLActionExecutorProvider, providePreferencesProvider, pCLDisplayFilterValidatorProvider, iapPclValidatorProvider);
    this.actionModeMenuActionsProvider = ActionModeMenuActions_Factory.create(mailModuleTrackerProvider, provideApplicationContextProvider, persistentCommandEnqueuerProvider, mailComposeStarterProvider, mailListActionProvider, provideMailRepositoryProvider, providePreferencesProvider);
    this.adPlacementProvider = SingleCheck.provider(AdPlacementProvider_Factory.create(advertisementConfigBlockProvider));
    this.configHandlerProvider = SingleCheck.provider(ConfigHandler_Factory.create());
    this.mailSyncExceptionHandlerProvider = SingleCheck.provider(MailSyncExceptionHandler_Factory.create());
    // Placeholders for cyclic dependencies; their delegates are set further down.
    this.inboxAdDeleterProvider = new DelegateFactory<>();
    this.uimInboxAdLoaderProvider = new DelegateFactory<>();
    this.provideDraftSyncEnqueuerProvider = DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory.create(draftSyncDaggerModuleParam);
    this.searchRequestExecutorProvider = SearchRequestExecutor_Factory.create(provideMailCommunicatorProvider);
    // Launcher badge is DoubleCheck-scoped, so every MessageNotificationManager built below shares
    // one badge instance.
    this.provideLauncherBadgeProvider = DoubleCheck.provider(ApplicationModule_ProvideLauncherBadgeFactory.create(applicationModuleParam, provideApplicationContextProvider, provideMailProviderClientProvider, providePreferencesProvider));
    this.messageNotificationManagerProvider = MessageNotificationManager_Factory.create(provideMailProviderClientProvider, provideMailRepositoryProvider, providePreferencesProvider, provideLauncherBadgeProvider, baseNotificationBuilderProvider, provideApplicationContextProvider, messageNotificationBuilderProvider);
    this.syncPreferencesProvider = SyncPreferences_Factory.create(provideApplicationContextProvider);
    this.textBodyDownloaderProvider = SingleCheck.provider(TextBodyDownloader_Factory.create(provideApplicationContextProvider, provideMailRepositoryProvider, provideMailCommunicatorProvider));
    // One cached module adapter shared by the header converter, the persister, both smart folder
    // commands and MailSyncer.
    this.provideMailSyncModuleAdapterProvider = SingleCheck.provider(MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory.create(mailSyncDaggerModuleParam));
    this.restMessageHeaderResponseConverterProvider = SingleCheck.provider(RestMessageHeaderResponseConverter_Factory.create(provideMailSyncModuleAdapterProvider));
    this.trinityAttachmentConverterProvider = SingleCheck.provider(TrinityAttachmentConverter_Factory.create());
    this.restMessageHeaderPersisterProvider = SingleCheck.provider(RestMessageHeaderPersister_Factory.create(restMessageHeaderResponseConverterProvider, provideApplicationContextProvider, trinityAttachmentConverterProvider, mailSyncRepositoryProvider, provideMailSyncModuleAdapterProvider));
    this.favoritesSyncProvider = FavoritesSync_Factory.create(provideFolderRepositoryProvider, provideMailRepositoryProvider, syncPreferencesProvider, textBodyDownloaderProvider, restMessageHeaderPersisterProvider, conversionHelperProvider, searchRequestExecutorProvider, FavoritesFolder_Factory.create());
    // Map with a single entry under "favorites_folder". MapFactory resolves each value provider
    // when the map itself is requested. Because favoritesSyncProvider is unscoped, every request
    // yields a map holding a new FavoritesSync. The raw casts bypass the compile-time generic
    // check on this assignment. MailSyncer and VirtualFolderCountHelper both read this same map
    // provider.
    this.mapOfStringAndBaseVirtualFolderSyncProvider = (Provider) MapFactory.builder(1).put("favorites_folder", (Provider) favoritesSyncProvider).build();
    this.mailQuotaRepoProvider = MailQuotaRepo_Factory.create(providePreferencesProvider, provideMailCommunicatorProvider);
    // DoubleCheck: MailSyncer and anything else injecting CommandFactory share one instance.
    this.commandFactoryProvider = DoubleCheck.provider(CommandFactory_Factory.create(provideMailProviderClientProvider, providePreferencesProvider, provideCommandExecutorProvider));
    this.pushProblemTrackerProvider = DoubleCheck.provider(PushProblemTracker_Factory.create(provideApplicationContextProvider));
    this.syncChangeSetCalculatorProvider = SyncChangeSetCalculator_Factory.create(mailSyncRepositoryProvider);
    this.downloadSmartFolderMessagesHeadersCommandProvider = DownloadSmartFolderMessagesHeadersCommand_Factory.create(provideMailSyncModuleAdapterProvider);
    this.getSmartFolderMessageIdsCommandProvider = GetSmartFolderMessageIdsCommand_Factory.create(provideMailSyncModuleAdapterProvider);
    this.mailSyncerProvider = DoubleCheck.provider(MailSyncer_Factory.create(provideFolderRepositoryProvider, provideMailRepositoryProvider, mailSyncRepositoryProvider, provideApplicationContextProvider, provideTrackerProvider, mailSyncExceptionHandlerProvider, inboxAdDeleterProvider, uimInboxAdLoaderProvider, provideDraftSyncEnqueuerProvider, searchRequestExecutorProvider, provideFeatureManagerProvider, provideDraftRepoProvider, provideCrashReporterProvider, messageNotificationManagerProvider, mapOfStringAndBaseVirtualFolderSyncProvider, mailQuotaRepoProvider, commandFactoryProvider, textBodyDownloaderProvider, provideRoomMailDatabaseProvider, pushProblemTrackerProvider, syncChangeSetCalculatorProvider, restMessageHeaderPersisterProvider, provideVirtualFolderRepositoryProvider, providePreferencesProvider, provideMailSyncModuleAdapterProvider, downloadSmartFolderMessagesHeadersCommandProvider, getSmartFolderMessageIdsCommandProvider));
    // Closes the cycle described above: LoadMoreMailsCommand depends on MailSyncer, and the mail
    // list module adapter depends on LoadMoreMailsCommand.
    this.loadMoreMailsCommandProvider = SingleCheck.provider(LoadMoreMailsCommand_Factory.create(providePreferencesProvider, provideFolderRepositoryProvider, mailSyncerProvider));
    this.navigationDrawerManagerProvider = SingleCheck.provider(NavigationDrawerManager_Factory.create(providePreferencesProvider, provideFeatureManagerProvider, provideBackgroundDispatcherProvider));
    this.provideAdManagerBuilderExtensionInterfaceProvider = DoubleCheck.provider(ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory.create(applicationModuleParam, aditionTargetingProvider, advertisementHelperProvider));
    this.webDe3WayInboxFolderNameSetterProvider = SingleCheck.provider(WebDe3WayInboxFolderNameSetter_Factory.create(provideApplicationContextProvider, providePreferencesProvider));
    this.provideLoginWizardHelperProvider = LoginDaggerModule_ProvideLoginWizardHelperFactory.create(loginDaggerModuleParam);
    this.oneInboxTextDataStoreManagerProvider = OneInboxTextDataStoreManager_Factory.create(provideApplicationContextProvider);
    this.oneInboxTextConfigBlockProvider = SingleCheck.provider(OneInboxTextConfigBlock_Factory.create(oneInboxTextDataStoreManagerProvider));
    this.trustedDialogDataStoreManagerProvider = TrustedDialogDataStoreManager_Factory.create(provideApplicationContextProvider);
    this.trustedDialogConfigBlockProvider = SingleCheck.provider(TrustedDialogConfigBlock_Factory.create(trustedDialogDataStoreManagerProvider));
    this.trustedDialogImagesProvider = TrustedDialogImagesProvider_Factory.create(trustedDialogConfigBlockProvider);
    this.provideCriteoProductMediaHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideCriteoProductMediaHelperFactory.create(applicationModuleParam));
    this.mailSettingsRepositoryProvider = MailSettingsRepository_Factory.create(provideMailCommunicatorProvider, provideApplicationContextProvider, providePreferencesProvider, TimeProvider_Factory.create(), provideBackgroundDispatcherProvider);
    // Unscoped module binding: each get() calls the module method again with freshly resolved
    // arguments. CriteoWrapper captures this provider, not a single adapter instance.
    this.provideMailListModuleAdapterProvider = ApplicationModule_ProvideMailListModuleAdapterFactory.create(applicationModuleParam, provideRoomMailDatabaseProvider, provideInboxAdRoomDatabaseProvider, inboxAdsRepositoryProvider, provideDraftRepoProvider, provideOutboxRepoProvider, provideFolderRepositoryProvider, provideTrustedDialogRepoProvider, oneInboxMailListRepoProvider, mailModuleTrackerProvider, provideFolderHelperWrapperProvider, mailRefresherProvider, providePreferencesProvider, mailListActionProvider, deleteNotUndoableSwipesPreferencesProvider, mailComposeStarterProvider, connectivityManagerWrapperProvider, provideFeatureManagerProvider, provideApplicationContextProvider, swipe2UpsellConfigBlockProvider, inboxAdPreferencesProvider, IapWrapper_Factory.create(), provideCrashReporterProvider, inboxAdTrackerHelperProvider, persistentCommandEnqueuerProvider, providePayMailManagerProvider, googlePersonalizedAdsStatusProvider, inboxAdDbInserterProvider, restUiControllerProvider, folderLastVisitDateUpdaterProvider, inAppRatingManagerProvider, mailPclMessageProvider, actionModeMenuActionsProvider, advertisementConfigBlockProvider, adPlacementProvider, configHandlerProvider, loadMoreMailsCommandProvider, navigationDrawerManagerProvider, provideVirtualFolderRepositoryProvider, provideAdManagerBuilderExtensionInterfaceProvider, webDe3WayInboxFolderNameSetterProvider, provideLoginWizardHelperProvider, oneInboxTextConfigBlockProvider, trustedDialogImagesProvider, smartInboxPermissionStoreProvider, provideCriteoProductMediaHelperProvider, mailSettingsRepositoryProvider);
    this.criteoWrapperProvider = CriteoWrapper_Factory.create(provideApplicationContextProvider, provideMailListModuleAdapterProvider);
    this.inboxAdDownloaderProvider = InboxAdDownloader_Factory.create(advertisementHelperProvider, inboxAdPreferencesProvider, mailAppMonProxyProvider, provideMailRepositoryProvider, smAdiCommunicatorProvider, aditionTargetingProvider, inboxAdResponseConverterProvider, provideInboxAdRoomDatabaseProvider, TimeProvider_Factory.create(), provideFeatureManagerProvider, provideCrashReporterProvider, criteoWrapperProvider);
    this.adControllerProvider = SingleCheck.provider(AdController_Factory.create());
    // Gives the loader placeholder its real binding. A DelegateFactory accepts a delegate only
    // once; a second setDelegate throws IllegalStateException. From here on, the references held
    // by MailSyncer and InboxAdDeleter resolve to this loader.
    DelegateFactory.setDelegate(uimInboxAdLoaderProvider, UimInboxAdLoader_Factory.create(provideMailRepositoryProvider, inboxAdDownloaderProvider, provideInboxAdDaoProvider, smartCategoriesForInboxAdProvider, provideFeatureManagerProvider, smartInboxPermissionStoreProvider, advertisementConfigBlockProvider, adControllerProvider));
    DelegateFactory.setDelegate(inboxAdDeleterProvider, InboxAdDeleter_Factory.create(provideTrackerProvider, provideMailProviderClientProvider, uimInboxAdLoaderProvider, provideInboxAdRoomDatabaseProvider));
    this.appMessageDispatcherProvider = SingleCheck.provider(AppMessageDispatcher_Factory.create(provideApplicationContextProvider));
    // Shares the virtual folder sync map provider with MailSyncer, so both look up
    // "favorites_folder" in maps built the same way.
    this.virtualFolderCountHelperProvider = SingleCheck.provider(VirtualFolderCountHelper_Factory.create(provideMailCommunicatorProvider, provideFolderRepositoryProvider, provideVirtualFolderRepositoryProvider, providePreferencesProvider, mapOfStringAndBaseVirtualFolderSyncProvider, mapOfIntegerAndVirtualFolderProvider));
    this.spinnerStateManagerProvider = DoubleCheck.provider(SpinnerStateManager_Factory.create());
    // The refresh use case holds the single MailSyncer, and the emptying use case on the next line
    // reuses this cached refresh use case.
    this.refreshFolderUseCaseProvider = SingleCheck.provider(RefreshFolderUseCase_Factory.create(mailSyncerProvider));
    this.emptySpamOrTrashFolderUseCaseProvider = SingleCheck.provider(EmptySpamOrTrashFolderUseCase_Factory.create(provideMailRepositoryProvider, provideFolderRepositoryProvider, provideMailCommunicatorProvider, providePreferencesProvider, persistentCommandEnqueuerProvider, refreshFolderUseCaseProvider));
    this.widgetNotifierProvider = WidgetNotifier_Factory.create(provideApplicationContextProvider);
    this.provideTrackAndTraceRepoProvider = SingleCheck.provider(TrackAndTraceModule_ProvideTrackAndTraceRepoFactory.create(trackAndTraceModuleParam));
    this.mailOperationFactoryProvider = SingleCheck.provider(MailOperationFactory_Factory.create(provideFolderRepositoryProvider, provideMailRepositoryProvider, provideMailProviderClientProvider, commandsProvider, inboxAdDeleterProvider, providePreferencesProvider, mailSyncerProvider, appMessageDispatcherProvider, virtualFolderCountHelperProvider, restUiControllerProvider, spinnerStateManagerProvider, provideListSmartFolderOperationProvider, emptySpamOrTrashFolderUseCaseProvider, widgetNotifierProvider, provideVirtualFolderRepositoryProvider, provideTrackAndTraceRepoProvider));
    this.mailOperationQueueDependencyHandlerProvider = SingleCheck.provider(MailOperationQueueDependencyHandler_Factory.create());
    // The retry worker enqueuer must be assigned before the scheduler on the next line captures
    // it.
    this.enqueuerProvider2 = SingleCheck.provider(RetryOperationsWorker_Enqueuer_Factory.create(provideApplicationContextProvider));
    this.retryOperationsSchedulerProvider = SingleCheck.provider(RetryOperationsScheduler_Factory.create(enqueuerProvider2));
    this.mailOperationQueueModuleAdapterProvider = SingleCheck.provider(MailOperationQueueModuleAdapter_Factory.create(provideCrashReporterProvider));
    this.provideMainOperationQueueHandleProvider = DoubleCheck.provider(MailOperationQueueModule_ProvideMainOperationQueueHandleFactory.create(mailOperationQueueModuleParam, provideApplicationContextProvider, mailOperationFactoryProvider, mailOperationQueueDependencyHandlerProvider, retryOperationsSchedulerProvider, mailOperationQueueModuleAdapterProvider));
    // Fully qualified because this ConnectivityManagerWrapper, from the operation queue helper
    // package, shares its simple name with the imported helper class. The two are separate
    // bindings held in separate fields.
    this.connectivityManagerWrapperProvider2 = SingleCheck.provider(com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper_Factory.create(provideApplicationContextProvider));
    this.provideMainOperationQueueProvider = DoubleCheck.provider(MailOperationQueueModule_ProvideMainOperationQueueFactory.create(mailOperationQueueModuleParam, provideMainOperationQueueHandleProvider, connectivityManagerWrapperProvider2));
    this.operationEnqueuerProvider = OperationEnqueuer_Factory.create(provideMailProviderClientProvider, providePreferencesProvider, conversionHelperProvider, provideFolderRepositoryProvider, mailOperationFactoryProvider, provideMainOperationQueueProvider, provideCrashReporterProvider);
    // Completes the PersistentCommandEnqueuer placeholder once OperationEnqueuer exists.
    // SingleCheck inside the delegate means that everyone who captured the placeholder earlier,
    // such as the action mode actions, the emptying use case and the mail list adapter, ends up
    // sharing the cached instance.
    DelegateFactory.setDelegate(persistentCommandEnqueuerProvider, SingleCheck.provider(PersistentCommandEnqueuer_Factory.create(providePreferencesProvider, provideCommandExecutorProvider, operationEnqueuerProvider)));
    this.smartFolderServiceSwitcherProvider = SmartFolderServiceSwitcher_Factory.create(provideFolderRepositoryProvider, providePreferencesProvider, persistentCommandEnqueuerProvider);
    this.provideTrafficControlSharedPreferencesProvider = ApplicationModule_ProvideTrafficControlSharedPreferencesFactory.create(applicationModuleParam, provideApplicationContextProvider);
    this.trafficControlPreferencesWrapperProvider = TrafficControlPreferencesWrapper_Factory.create(provideTrafficControlSharedPreferencesProvider, TimeProvider_Factory.create());
    this.featuresConfigBlockProvider = SingleCheck.provider(FeaturesConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, smartFolderServiceSwitcherProvider, trafficControlPreferencesWrapperProvider));
    this.swipe2UpsellDebugPreferencesProvider = SingleCheck.provider(Swipe2UpsellDebugPreferences_Factory.create(provideApplicationContextProvider));
    this.appMonConfigBlockProvider = SingleCheck.provider(AppMonConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
    this.permissionPlayOutConfigBlockProvider = SingleCheck.provider(PermissionPlayOutConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
    this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
    this.postAviseAccountBrandMatcherProvider = SingleCheck.provider(PostAviseAccountBrandMatcher_Factory.create(provideApplicationProvider));
    // Unscoped, unlike the other config blocks beside it: each get() builds a new
    // AnalyticsConfigBlock over the same shared preferences provider.
    this.analyticsConfigBlockProvider = AnalyticsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
    this.oneInboxPreferencesProvider = OneInboxPreferences_Factory.create(provideApplicationContextProvider);
    this.featureProvider = SingleCheck.provider(FeatureProvider_Factory.create(provideApplicationContextProvider, crashTrackingConfigBlockProvider, smartInboxConfigBlockProvider, smartInboxAccountBrandMatcherProvider, onboardingWizardConfigSharedPrefWrapperProvider, featuresConfigBlockProvider, advertisementConfigBlockProvider, swipe2UpsellConfigBlockProvider, swipe2UpsellDebugPreferencesProvider, appMonConfigBlockProvider, permissionPlayOutConfigBlockProvider, postAviseAccountBrandMatcherProvider, analyticsConfigBlockProvider, oneInboxPreferencesProvider, providePreferencesProvider));
    // Completes the feature manager placeholder with a DoubleCheck binding. All earlier holders,
    // among them the inbox ad tracker helper, MailSyncer, the navigation drawer, the ad loader and
    // downloader, and the mail list adapter, resolve to this one instance.
    DelegateFactory.setDelegate(provideFeatureManagerProvider, DoubleCheck.provider(ApplicationModule_ProvideFeatureManagerFactory.create(applicationModuleParam, featureProvider)));
    this.dayAndNightModeHelperProvider = DayAndNightModeHelper_Factory.create(provideApplicationContextProvider);
    // Built after the feature manager delegate is set, although it only stores the placeholder
    // reference just like the earlier holders.
    this.uiVariantsGeneratorProvider = UiVariantsGenerator_Factory.create(provideFeatureManagerProvider, dayAndNightModeHelperProvider, provideAppWidgetDatabaseProvider);
    this.indexPixelParametersProvider = IndexPixelParameters_Factory.create(crashTrackingOptOutPreferencesProvider, smartInboxPermissionStoreProvider, providePayMailManagerProvider, billingUserInventoryProvider, provideFolderRepositoryProvider, uiVariantsGeneratorProvider);
    this.provideIsInstrumentationTestProvider = DoubleCheck.provider(ApplicationModule_ProvideIsInstrumentationTestFactory.create(applicationModuleParam));
    this.playStoreAvailabilityHelperProvider = PlayStoreAvailabilityHelper_Factory.create(providePreferencesProvider, provideApplicationContextProvider);
    // Completes the tracking plugin placeholder with a bare factory, so each get() builds a new
    // TrackingModulePlugin. The placeholder gives it no caching.
    DelegateFactory.setDelegate(trackingModulePluginProvider, TrackingModulePlugin_Factory.create(provideApplicationContextProvider, providePreferencesProvider, versionCodeProvider, provideMailApplicationProvider, indexPixelParametersProvider, applicationHelperProvider, consentStatusProvider, provideIsInstrumentationTestProvider, playStoreAvailabilityHelperProvider, providePayMailManagerProvider));
    // The attachment repository is DoubleCheck-scoped and captures the tracking plugin
    // placeholder, so it resolves the delegate set on the line above.
    this.provideAttachmentRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideAttachmentRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider, provideMailCommunicatorProvider, providePreferencesProvider, mailViewAttachmentNetworkExecutorProvider, pgpKeyImportProvider, provideBackgroundDispatcherProvider, trackingModulePluginProvider));
    this.newsAccountFilterProvider = SingleCheck.provider(NewsAccountFilter_Factory.create(provideApplicationProvider, providePreferencesProvider, providePayMailManagerProvider));
  }
}
