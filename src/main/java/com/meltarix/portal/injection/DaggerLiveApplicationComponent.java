package com.meltarix.portal.injection;

import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.AccountIdProvider;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authentication.login.ChangePasswordCommandProvider;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.GoogleConsentStorage;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.manager.AdFreeIAPConfigBlock;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AgofConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.FAQConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.InterceptionsConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.ModulesConfigBlock;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.news.model.NewsAccessTokenProvider;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.IapPclValidator;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maildetails.MailPrinter;
import com.meltarix.portal.ui.maildetails.MailViewItemConverter;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder;
import com.meltarix.portal.ui.newsletter.LottieColorsProviderImpl;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.util.MailListTimeProvider;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.RetryOperationsWorker;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

    private Provider<AttachmentViewModelFactory> attachmentViewModelFactoryProvider;

    private Provider<AddressWrapper> addressWrapperProvider;

    private Provider<Contacts> contactsProvider;

    private Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

    private Provider<MailLoginAdapter> mailLoginAdapterProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider;

    private Provider<com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper>
            connectivityManagerWrapperProvider2;

    private Provider<MailOperationFactory> mailOperationFactoryProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<CocosCommandProvider> cocosCommandProvider;

    private Provider<ChangePasswordCommandProvider> changePasswordCommandProvider;

    private Provider<CommandsProvider> commandsProvider;

    private Provider<MailOperationQueueDependencyHandler> mailOperationQueueDependencyHandlerProvider;

    private Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

    private Provider<MailSyncRepository> mailSyncRepositoryProvider;

    private Provider<Map<String, BaseVirtualFolderSync>> mapOfStringAndBaseVirtualFolderSyncProvider;

    private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

    private Provider<MessageNotificationManager> messageNotificationManagerProvider;

    private Provider<MailPrinter> mailPrinterProvider;

    private Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider;

    private Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider;

    private Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;

    private Provider<FolderManagementRepo> folderManagementRepoProvider;

    private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

    private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider7;

    private Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider;

    private Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

    private Provider<AuthorityConfigServiceStubImpl> authorityConfigServiceStubImplProvider;

    private Provider<AccountIdProvider> accountIdProvider;

    private Provider<EntryPointProvider> entryPointProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    private Provider<CocosBucketProvider> cocosBucketProvider;

    private Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

    private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

    private Provider<Map<Integer, VirtualFolder>> mapOfIntegerAndVirtualFolderProvider;

    private Provider<DraftsGetter> draftsGetterProvider;

    private Provider<ModulesConfigBlock> modulesConfigBlockProvider;

    private Provider<NetIdConfigBlock> netIdConfigBlockProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

    private Provider<InterceptionsConfigBlock> interceptionsConfigBlockProvider;

    private Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

    private Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

    private Provider<NewsConfigBlock> newsConfigBlockProvider;

    private Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

    private Provider<CalDavConfigBlock> calDavConfigBlockProvider;

    private Provider<AdFreeIAPConfigBlock> adFreeIAPConfigBlockProvider;

    private Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

    private Provider<FAQConfigBlock> fAQConfigBlockProvider;

    private Provider<AppMonConfigBlock> appMonConfigBlockProvider;

    private Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider;

    private Provider<FAQConfigHandler> fAQConfigHandlerProvider;

    private Provider<AgofConfigBlock> agofConfigBlockProvider;

    private Provider<AdvertisementHelperProvider> advertisementHelperProvider;

    private Provider<FeatureProvider> featureProvider;

    private Provider<CocosConfigHandler> cocosConfigHandlerProvider;

    private Provider<InAppRatingManager> inAppRatingManagerProvider;

    private Provider<BillingUserInventory> billingUserInventoryProvider;

    private Provider<ConfigHandler> configHandlerProvider;

    private Provider<AccountCapabilities> accountCapabilitiesProvider;

    private Provider<InboxAdPreferences> inboxAdPreferencesProvider;

    private Provider<IAPConfigurationProvider> iAPConfigurationProvider;

    private Provider<Map<Integer, MailListConnector>> mapOfIntegerAndMailListConnectorProvider;

    private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

    private Provider<MailIntentResolver> mailIntentResolverProvider;

    private Provider newsIntentResolverProvider;

    private Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

    private Provider<NewsAccountFilter> newsAccountFilterProvider;

    private Provider<MailSyncer> mailSyncerProvider;

    private Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

    private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

    private Provider<FolderListPersister> folderListPersisterProvider;

    private Provider<MailViewAttachmentNetworkExecutor> mailViewAttachmentNetworkExecutorProvider;

    private Provider<ConversionHelper> conversionHelperProvider;

    private Provider<MailListTimeProvider> mailListTimeProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<MailRefresherProvider> mailRefresherProvider;

    private Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider;

    private Provider<MailListActionProvider> mailListActionProvider;

    private Provider<LogoutEventManager> logoutEventManagerProvider;

    private Provider<AppMessageDispatcher> appMessageDispatcherProvider;

    private Provider<ApplicationHelper> applicationHelperProvider;

    private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

    private Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;

    private Provider<MailViewItemConverter> mailViewItemConverterProvider;

    private Provider<MailListClickExecutor> mailListClickExecutorProvider;

    private Provider<FavoritesSync> favoritesSyncProvider;

    private Provider<MailQuotaNotificationBuilder> mailQuotaNotificationBuilderProvider;

    private Provider<MailQuotaRepo> mailQuotaRepoProvider;

    private Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

    private Provider<DraftItemConverter> draftItemConverterProvider;

    private Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider;

    private Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider;

    private Provider<DraftFolderObserver> draftFolderObserverProvider;

    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    private Provider<MailComposeStarter> mailComposeStarterProvider;

    private Provider<IapPclValidator> iapPclValidatorProvider;

    private Provider<ReschedulePollWorker.Enqueuer> enqueuerProvider5;

    private Provider<PollWorker.Enqueuer> enqueuerProvider6;

    private Provider<MailPclMessageProvider> mailPclMessageProvider;

    private Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;

    private Provider<ConsentStorage> consentStorageProvider;

    private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider;

    private Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider2;

    private Provider<PostAviseUserStateUpdateWorker.Enqueuer> enqueuerProvider3;

    private Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> enqueuerProvider4;

    private Provider<EsimTrackerHelper> esimTrackerHelperProvider;

    private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

    private Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

    private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

    private Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;

    private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

    private Provider<InboxAdDownloader> inboxAdDownloaderProvider;

    private Provider<InboxAdDeleter> inboxAdDeleterProvider;

    private Provider<AdPlacementProvider> adPlacementProvider;

    private Provider<IndexPixelParameters> indexPixelParametersProvider;

    private Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

    private Provider<AditionTargetingProvider> aditionTargetingProvider;

    private Provider<AdNetworkFactory> adNetworkFactoryProvider;

    private Provider<GoogleConsentStorage> googleConsentStorageProvider;

    private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

    private Provider<ConsentStatusProvider> consentStatusProvider;

    private Provider<CriteoWrapper> criteoWrapperProvider;

    private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

    private Provider<AdController> adControllerProvider;

    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private Provider<LockScreenViewModelFactory> lockScreenViewModelFactoryProvider;

    private Provider<LottieColorsProviderImpl> lottieColorsProviderImplProvider;

    private Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

    private Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

    private Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;
}
