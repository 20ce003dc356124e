package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter_Factory;
import com.meltarix.portal.adapter.RestUiController_Factory;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.AditionTargetingProvider_Factory;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.ApplicationHelper_Factory;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter_Factory;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator_Factory;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker_Enqueuer_Factory;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper_Factory;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker_Factory;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.appmon.MailAppMonProxy_Factory;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.billing.BillingUserInventory_Factory;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher_Factory;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor_Factory;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.controller.rest.CommandsProvider_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.UnifiedInboxFolder_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider_Factory;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider_Factory;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider_Factory;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.ConnectivityManagerWrapper_Factory;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.ConversionHelper_Factory;
import com.meltarix.portal.helper.VersionCodeProvider_Factory;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.helper.refresh.MailRefresherProvider_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountProviderClientFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderHelperWrapperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdRoomDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailApplicationFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailProviderClientFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMigratorFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePayMailManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePermissionDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePermissionDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePreferencesFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideRoomMailDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideVirtualFolderRepositoryFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.CocosModule_ProvideConfigHandlerSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftRepoFactory;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.KnownReceiversDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideDraftsFolderConnectorFactory;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideOutboxFolderConnectorFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule_ProvideListSmartFolderOperationFactory;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule_ProvideTrustedDialogRepoFactory;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideMailCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvidesBaseOkHttpClientFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.TrackerModule_ProvideTrackerFactory;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeCharacterExtractor_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter_Factory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AdvertisementConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.NotificationConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager_Factory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper_Factory;
import com.meltarix.portal.manager.SmartInboxConfigBlock_Factory;
import com.meltarix.portal.newsletter.tracking.NewsletterTracker;
import com.meltarix.portal.newsletter.tracking.NewsletterTracker_OriginTracker_Factory;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.BaseNotificationBuilder_Factory;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder_Factory;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.InboxAdsRepository_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock_Factory;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences_Factory;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator_Factory;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport_Factory;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences_Factory;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo_Factory;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailComposeStarter_Factory;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListActionProvider_Factory;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor_Factory;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo_Factory;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper_Factory;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock_Factory;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore_Factory;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.ui.utils.FolderListPersister_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds one Provider per binding of the application graph. Every field is null until initialize
 * has run; afterwards each field is only read, never reassigned. The wrapper chosen in initialize
 * sets the lifetime of the object. DoubleCheck keeps one instance per component and locks on first
 * creation. SingleCheck also keeps one instance, but without a lock, so two threads that both make
 * the first call can each build one. A bare factory builds a new object on every get().
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * Each provider factory stores the Provider references it receives when it is created. Assigning
   * a field after it has already been passed to another factory would not reach that factory; the
   * earlier consumer would keep the null.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<AppMon> provideAppMonProvider;

  private Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private Provider<BillingUserInventory> billingUserInventoryProvider;

  private Provider<AccountProviderClient> provideAccountProviderClientProvider;

  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<CommandsProvider> commandsProvider;

  private Provider<AdvertisementHelperProvider> advertisementHelperProvider;

  private Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

  private Provider<NotificationDelayProvider> notificationDelayProvider;

  private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  private Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

  private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

  private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private Provider<AditionTargetingProvider> aditionTargetingProvider;

  private Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;

  private Provider<MailViewAttachmentNetworkExecutor> mailViewAttachmentNetworkExecutorProvider;

  private Provider<NotificationConfigBlock> notificationConfigBlockProvider;

  private Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private Provider<ConversionHelper> conversionHelperProvider;

  private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private Provider<MailComposeStarter> mailComposeStarterProvider;

  private Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

  private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  private Provider<PgpKeyImport> pgpKeyImportProvider;

  private Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

  private Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;

  private Provider<AddressWrapper> addressWrapperProvider;

  private Provider<Contacts> contactsProvider;

  private Provider<ApplicationHelper> applicationHelperProvider;

  private Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

  private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider;

  private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  private Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

  private Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

  private Provider<MailRefresherProvider> mailRefresherProvider;

  private Provider<FolderManagementRepo> folderManagementRepoProvider;

  private Provider<FolderListPersister> folderListPersisterProvider;

  private Provider<NewsletterTracker.OriginTracker> originTrackerProvider;

  private Provider<MailModuleTracker> mailModuleTrackerProvider;

  private Provider<MailListActionProvider> mailListActionProvider;

  private Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider;

  private Provider<MailListClickExecutor> mailListClickExecutorProvider;

  private Provider<DraftItemConverter> draftItemConverterProvider;

  private Provider<DraftsGetter> draftsGetterProvider;

  private Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider;

  private Provider<DraftFolderObserver> draftFolderObserverProvider;

  private Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider;

  private Provider<OutboxItemConverter> outboxItemConverterProvider;

  private Provider<OutboxGetter> outboxGetterProvider;

  private Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider;

  private Provider<OutboxFolderObserver> outboxFolderObserverProvider;

  private Provider<OutboxListItemClickExecutor> outboxListItemClickExecutorProvider;

  /**
   * Assigned inline inside the VirtualFolderQueryProvider setup, not on a line of its own. The
   * field is set before that factory receives it, because the assignment expression yields the
   * built map provider.
   */
  private Provider<Map<Integer, VirtualFolder>> mapOfIntegerAndVirtualFolderProvider;

  /**
   * Filled only after the drafts and outbox connector providers exist. It has to be built from
   * those two non-null fields.
   */
  private Provider<Map<Integer, MailListConnector>> mapOfIntegerAndMailListConnectorProvider;

  /**
   * Suppresses the unchecked warnings raised by the DelegateFactory placeholders and the typed map
   * builders below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
      final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
      final CocosModule cocosModuleParam,
      final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
      final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
      final KnownReceiversDaggerModule knownReceiversDaggerModuleParam,
      final ComposeDaggerModule composeDaggerModuleParam,
      final DraftSyncDaggerModule draftSyncDaggerModuleParam,
      final MailOperationQueueModule mailOperationQueueModuleParam,
      final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam,
      final MailTrustedDialogModule mailTrustedDialogModuleParam,
      final LoginDaggerModule loginDaggerModuleParam,
      final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
      final MailSyncDaggerModule mailSyncDaggerModuleParam,
      final MailListExtensionModule mailListExtensionModuleParam,
      final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam) {
    this.provideTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerFactory.create(trackerModuleParam));
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
    // Both VirtualFolder entries use unscoped factories. Each time the map provider is resolved,
    // new FavoritesFolder and UnifiedInboxFolder objects are built. Only the query provider itself
    // is kept, by SingleCheck. The keys 9 and -1 are the only virtual folder ids registered here.
    // A lookup by any other id finds no entry in this map. The capacity of 2 passed to the builder
    // matches the two put calls.
    this.virtualFolderQueryProvider = SingleCheck.provider(VirtualFolderQueryProvider_Factory.create(mapOfIntegerAndVirtualFolderProvider = MapFactory.<Integer, VirtualFolder>builder(2).put(9, FavoritesFolder_Factory.create()).put(-1, UnifiedInboxFolder_Factory.create()).build()));
    // Depends on the virtual folder query provider from the previous statement, so it cannot move
    // above it.
    this.provideMailProviderClientProvider = DoubleCheck.provider(ApplicationModule_ProvideMailProviderClientFactory.create(applicationModuleParam, provideApplicationContextProvider, virtualFolderQueryProvider));
    this.provideRoomMailDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideRoomMailDatabaseFactory.create(applicationModuleParam));
    // Needs the context, Room database and mail provider client providers, so it comes after all
    // three.
    this.provideMailRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMailRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider, provideMailProviderClientProvider));
    this.provideAccountProviderClientProvider = DoubleCheck.provider(ApplicationModule_ProvideAccountProviderClientFactory.create(applicationModuleParam, provideApplicationContextProvider));
    this.provideMailCommunicatorProvider = DoubleCheck.provider(NetworkModule_ProvideMailCommunicatorProviderFactory.create(networkModuleParam));
    // Assigns provideMailApplicationProvider inside the argument list. The application provider is
    // created first and then passed to the preferences factory. Later statements read the field,
    // so this statement must stay ahead of them.
    this.providePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(applicationModuleParam, provideMailApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideMailApplicationFactory.create(applicationModuleParam))));
    this.mailViewAttachmentNetworkExecutorProvider = SingleCheck.provider(MailViewAttachmentNetworkExecutor_Factory.create(provideMailCommunicatorProvider, provideMailProviderClientProvider, providePreferencesProvider));
    // Unscoped: every PgpKeyImport built below gets its own TokenizedAttachmentUriCreator
    // instance.
    this.tokenizedAttachmentUriCreatorProvider = TokenizedAttachmentUriCreator_Factory.create(provideApplicationContextProvider, provideMailApplicationProvider, providePreferencesProvider);
    // PgpKeyImport is unscoped as well, so each request creates a new one over a new URI creator.
    this.pgpKeyImportProvider = PgpKeyImport_Factory.create(tokenizedAttachmentUriCreatorProvider, provideApplicationContextProvider);
    this.provideBackgroundDispatcherProvider = DoubleCheck.provider(ApplicationModule_ProvideBackgroundDispatcherFactory.create(applicationModuleParam));
    this.versionCodeProvider = VersionCodeProvider_Factory.create(provideApplicationContextProvider);
    this.crashTrackingOptOutPreferencesProvider = CrashTrackingOptOutPreferences_Factory.create(provideApplicationContextProvider);
    this.smartInboxPermissionNetworkHandlerProvider = SingleCheck.provider(SmartInboxPermissionNetworkHandler_Factory.create(provideMailCommunicatorProvider));
    this.providePermissionDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvidePermissionDatabaseFactory.create(applicationModuleParam, provideApplicationContextProvider));
    this.providePermissionDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidePermissionDaoFactory.create(applicationModuleParam, providePermissionDatabaseProvider));
    this.smartInboxPermissionStoreProvider = SingleCheck.provider(SmartInboxPermissionStore_Factory.create(smartInboxPermissionNetworkHandlerProvider, providePermissionDaoProvider, providePreferencesProvider));
    this.providePayMailManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidePayMailManagerFactory.create(applicationModuleParam, provideApplicationContextProvider, providePreferencesProvider));
    // Unscoped: each injection site gets a separate BillingUserInventory.
    this.billingUserInventoryProvider = BillingUserInventory_Factory.create(provideApplicationContextProvider);
    this.provideFolderRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideFolderRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider));
    // Uses the crash tracking opt-out preferences from an earlier statement. That one is unscoped,
    // so the single config block is built over one preferences instance made at its first get().
    this.crashTrackingConfigBlockProvider = DoubleCheck.provider(CrashTrackingConfigBlock_Factory.create(provideApplicationContextProvider, provideMailApplicationProvider, crashTrackingOptOutPreferencesProvider));
    this.provideConfigHandlerSharedPreferencesProvider = DoubleCheck.provider(CocosModule_ProvideConfigHandlerSharedPreferencesFactory.create(cocosModuleParam, provideApplicationContextProvider));
    // Shares the single SharedPreferences provider from the preceding CocosModule statement. The
    // advertisement config block and the Swipe2Upsell config block use the same one.
    this.smartInboxConfigBlockProvider = SingleCheck.provider(SmartInboxConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
    this.smartInboxAccountBrandMatcherProvider = SingleCheck.provider(SmartInboxAccountBrandMatcher_Factory.create());
    this.provideOnboardingWizardConfigHandlerSharedPreferencesProvider = DoubleCheck.provider(OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory.create(onboardingWizardCocosModuleParam, provideApplicationContextProvider));
    this.onboardingWizardConfigSharedPrefWrapperProvider = SingleCheck.provider(OnboardingWizardConfigSharedPrefWrapper_Factory.create(provideOnboardingWizardConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
    this.provideCommandExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideCommandExecutorFactory.create(applicationModuleParam));
    this.conversionHelperProvider = DoubleCheck.provider(ConversionHelper_Factory.create(provideApplicationContextProvider, provideMailRepositoryProvider, provideFolderRepositoryProvider));
    this.commandsProvider = SingleCheck.provider(CommandsProvider_Factory.create(provideMailCommunicatorProvider, provideMailProviderClientProvider));
    this.advertisementHelperProvider = SingleCheck.provider(AdvertisementHelperProvider_Factory.create());
    this.advertisementConfigBlockProvider = SingleCheck.provider(AdvertisementConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
    // Unscoped, but every InboxAdPreferences receives the same AdvertisementConfigBlock provider,
    // which is kept by SingleCheck.
    this.inboxAdPreferencesProvider = InboxAdPreferences_Factory.create(provideApplicationContextProvider, advertisementConfigBlockProvider, providePreferencesProvider);
    this.providesBaseOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesBaseOkHttpClientFactory.create(networkModuleParam, provideApplicationContextProvider));
    // Requires the base OkHttpClient provider from the previous statement.
    this.provideAppMonProvider = DoubleCheck.provider(AppMonModule_ProvideAppMonFactory.create(appMonModuleParam, provideApplicationContextProvider, providesBaseOkHttpClientProvider));
    // Placeholder for a binding that is part of a dependency cycle. Providers created below
    // capture this DelegateFactory before its target exists. Calling get() on a DelegateFactory
    // whose delegate was never set throws IllegalStateException. The app mon proxy, the mail
    // module tracker and the message notification builder therefore fail on first use unless a
    // delegate has been assigned by then.
    this.provideFeatureManagerProvider = new DelegateFactory<>();
    // Captures the feature manager placeholder from the previous statement rather than a concrete
    // provider.
    this.mailAppMonProxyProvider = SingleCheck.provider(MailAppMonProxy_Factory.create(provideAppMonProvider, provideFeatureManagerProvider));
    this.smAdiCommunicatorProvider = SingleCheck.provider(SmAdiCommunicator_Factory.create(provideMailCommunicatorProvider));
    this.connectivityManagerWrapperProvider = SingleCheck.provider(ConnectivityManagerWrapper_Factory.create(provideApplicationContextProvider));
    this.deviceTargetingHelperProvider = SingleCheck.provider(DeviceTargetingHelper_Factory.create(provideApplicationContextProvider, connectivityManagerWrapperProvider));
    this.applicationHelperProvider = SingleCheck.provider(ApplicationHelper_Factory.create());
    this.aditionTargetingProvider = SingleCheck.provider(AditionTargetingProvider_Factory.create(deviceTargetingHelperProvider, applicationHelperProvider));
    // Unscoped converter; each instance reads the shared AdvertisementConfigBlock.
    this.inboxAdResponseConverterProvider = InboxAdResponseConverter_Factory.create(advertisementConfigBlockProvider);
    this.provideInboxAdRoomDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideInboxAdRoomDatabaseFactory.create(applicationModuleParam));
    // Unscoped: every get() calls the module method again. The migrator resolves it once for its
    // single instance, while the mail list action provider resolves it separately.
    this.provideCrashReporterProvider = ApplicationModule_ProvideCrashReporterFactory.create(applicationModuleParam, provideMailApplicationProvider, crashTrackingConfigBlockProvider);
    this.inboxAdsRepositoryProvider = InboxAdsRepository_Factory.create(provideInboxAdRoomDatabaseProvider);
    // Unscoped module binding: each get() asks DraftSyncDaggerModule again. The drafts getter,
    // deletion handler and folder observer therefore do not share one repository through this
    // provider.
    this.provideDraftRepoProvider = DraftSyncDaggerModule_ProvideDraftRepoFactory.create(draftSyncDaggerModuleParam);
    // Unscoped in the same way as the draft repository. The outbox getter, deletion handler and
    // observer each resolve the repository on their own.
    this.provideOutboxRepoProvider = OutboxSyncDaggerModule_ProvideOutboxRepoFactory.create(outboxSyncDaggerModuleParam);
    this.provideTrustedDialogRepoProvider = SingleCheck.provider(MailTrustedDialogModule_ProvideTrustedDialogRepoFactory.create(mailTrustedDialogModuleParam));
    this.provideVirtualFolderRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideVirtualFolderRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider));
    // Kept by DoubleCheck. OneInboxMailListRepo and MailModuleTracker see the same
    // CategoryNavigationHelper instance.
    this.categoryNavigationHelperProvider = DoubleCheck.provider(CategoryNavigationHelper_Factory.create());
    // Unscoped repo: each consumer gets a new OneInboxMailListRepo over the shared virtual folder
    // repository, preferences and navigation helper.
    this.oneInboxMailListRepoProvider = OneInboxMailListRepo_Factory.create(provideVirtualFolderRepositoryProvider, providePreferencesProvider, categoryNavigationHelperProvider);
    // Second cycle placeholder, consumed only by the mail module tracker two statements below. The
    // same rule applies: get() before a delegate is set throws.
    this.trackingModulePluginProvider = new DelegateFactory<>();
    this.provideFolderHelperWrapperProvider = DoubleCheck.provider(ApplicationModule_ProvideFolderHelperWrapperFactory.create(applicationModuleParam, provideFolderRepositoryProvider, provideVirtualFolderRepositoryProvider));
    this.originTrackerProvider = DoubleCheck.provider(NewsletterTracker_OriginTracker_Factory.create(provideApplicationContextProvider));
    // Takes ten providers, two of them the DelegateFactory placeholders above. Building the
    // tracker resolves them only when the tracker itself is first requested, not here.
    this.mailModuleTrackerProvider = DoubleCheck.provider(MailModuleTracker_Factory.create(provideTrackerProvider, trackingModulePluginProvider, provideFeatureManagerProvider, provideFolderHelperWrapperProvider, categoryNavigationHelperProvider, providePreferencesProvider, provideFolderRepositoryProvider, provideVirtualFolderRepositoryProvider, provideMailRepositoryProvider, originTrackerProvider));
    // Placeholder for the persistent command enqueuer. It is passed to MailRefresherProvider and
    // MailsDeleteActionHandler, and both need a delegate set before they can resolve it.
    this.persistentCommandEnqueuerProvider = new DelegateFactory<PersistentCommandEnqueuer>();
    this.addressWrapperProvider = SingleCheck.provider(AddressWrapper_Factory.create());
    this.contactsProvider = SingleCheck.provider(Contacts_Factory.create(provideApplicationContextProvider, addressWrapperProvider));
    // ContactBadgeCharacterExtractor is passed as a fresh unscoped factory, so it is not shared
    // through a field.
    this.contactBadgeHelperProvider = SingleCheck.provider(ContactBadgeHelper_Factory.create(addressWrapperProvider, contactsProvider, ContactBadgeCharacterExtractor_Factory.create(), provideApplicationContextProvider));
    this.mailComposeStarterProvider = SingleCheck.provider(MailComposeStarter_Factory.create());
    this.baseNotificationBuilderProvider = SingleCheck.provider(BaseNotificationBuilder_Factory.create());
    // Depends on the contact badge helper, compose starter, trusted dialog repo, base builder,
    // feature manager placeholder and virtual folder repository. All of them must be assigned
    // above this statement.
    this.messageNotificationBuilderProvider = SingleCheck.provider(MessageNotificationBuilder_Factory.create(provideApplicationContextProvider, contactBadgeHelperProvider, mailComposeStarterProvider, provideTrustedDialogRepoProvider, baseNotificationBuilderProvider, provideFeatureManagerProvider, provideVirtualFolderRepositoryProvider));
    this.networkStateTrackingHelperProvider = SingleCheck.provider(NetworkStateTrackingHelper_Factory.create(provideApplicationContextProvider));
    // Needs the network state helper from the preceding statement and the tracker from the first
    // statement.
    this.enqueuerProvider = SingleCheck.provider(OutboxSyncWorker_Enqueuer_Factory.create(provideApplicationContextProvider, provideTrackerProvider, networkStateTrackingHelperProvider));
    this.provideListSmartFolderOperationProvider = DoubleCheck.provider(MailSyncDaggerModule_ProvideListSmartFolderOperationFactory.create(mailSyncDaggerModuleParam));
    // Uses the smart folder operation provider from the previous statement.
    this.mailFolderTreeRefresherProvider = SingleCheck.provider(MailFolderTreeRefresher_Factory.create(provideListSmartFolderOperationProvider));
    // Unscoped store manager. The NotificationConfigBlock is kept by SingleCheck, so it binds to
    // the one manager it resolves first.
    this.notificationDelayDataStoreManagerProvider = NotificationDelayDataStoreManager_Factory.create(provideApplicationContextProvider);
    this.notificationConfigBlockProvider = SingleCheck.provider(NotificationConfigBlock_Factory.create(notificationDelayDataStoreManagerProvider));
    // Unscoped wrapper over the single notification config block.
    this.notificationDelayProvider = NotificationDelayProvider_Factory.create(notificationConfigBlockProvider);
    // Unscoped; every get() builds a new refresher over the eleven providers listed. It is the
    // last of them to be assigned, because it consumes the enqueuer placeholder, the notification
    // delay provider and the smart inbox permission store.
    this.mailRefresherProvider = MailRefresherProvider_Factory.create(provideApplicationContextProvider, providePreferencesProvider, provideFolderRepositoryProvider, persistentCommandEnqueuerProvider, connectivityManagerWrapperProvider, messageNotificationBuilderProvider, provideVirtualFolderRepositoryProvider, enqueuerProvider, mailFolderTreeRefresherProvider, notificationDelayProvider, smartInboxPermissionStoreProvider);
    this.folderListPersisterProvider = FolderListPersister_Factory.create(provideFolderRepositoryProvider);
    this.folderManagementRepoProvider = FolderManagementRepo_Factory.create(provideFolderRepositoryProvider);
    this.provideAppWidgetDatabaseProvider = DoubleCheck.provider(AppWidgetModule_ProvideAppWidgetDatabaseFactory.create(appWidgetModuleParam, provideApplicationContextProvider));
    // Needs the app widget database from the previous statement and the crash reporter from
    // earlier. The migrator is kept by DoubleCheck, so its dependencies are resolved once.
    this.provideMigratorProvider = DoubleCheck.provider(ApplicationModule_ProvideMigratorFactory.create(applicationModuleParam, provideMailApplicationProvider, providePreferencesProvider, provideFolderRepositoryProvider, provideAppWidgetDatabaseProvider, provideCrashReporterProvider));
    this.folderToRestFolderResponseConverterProvider = SingleCheck.provider(FolderToRestFolderResponseConverter_Factory.create());
    // Unscoped; combines the folder repository, persister, management repo, Room database,
    // migrator and converter. All of them must exist before this line.
    this.restUiControllerProvider = RestUiController_Factory.create(provideFolderRepositoryProvider, provideMailApplicationProvider, folderListPersisterProvider, folderManagementRepoProvider, provideRoomMailDatabaseProvider, provideMigratorProvider, folderToRestFolderResponseConverterProvider, provideMailRepositoryProvider);
    this.provideCustomTabsLauncherProvider = ApplicationModule_ProvideCustomTabsLauncherFactory.create(applicationModuleParam);
    // Unscoped click executor; it consumes the RestUiController provider from two statements
    // above.
    this.mailListClickExecutorProvider = MailListClickExecutor_Factory.create(provideBackgroundDispatcherProvider, provideTrackerProvider, provideInboxAdRoomDatabaseProvider, restUiControllerProvider, provideVirtualFolderRepositoryProvider, provideCustomTabsLauncherProvider);
    this.mailsDeleteActionHandlerProvider = MailsDeleteActionHandler_Factory.create(persistentCommandEnqueuerProvider, provideMailRepositoryProvider);
    this.draftItemConverterProvider = SingleCheck.provider(DraftItemConverter_Factory.create());
    this.draftsGetterProvider = DraftsGetter_Factory.create(draftItemConverterProvider, provideDraftRepoProvider);
    this.draftsDeletionActionHandlerProvider = DraftsDeletionActionHandler_Factory.create(provideDraftRepoProvider);
    this.draftFolderObserverProvider = DraftFolderObserver_Factory.create(provideDraftRepoProvider);
    this.draftListItemClickExecutorProvider = DraftListItemClickExecutor_Factory.create(mailComposeStarterProvider);
    // Unscoped connector built from four drafts providers, all of them assigned in the four
    // preceding statements.
    this.provideDraftsFolderConnectorProvider = MailListExtensionModule_ProvideDraftsFolderConnectorFactory.create(mailListExtensionModuleParam, draftsGetterProvider, draftsDeletionActionHandlerProvider, draftFolderObserverProvider, draftListItemClickExecutorProvider);
    this.outboxItemConverterProvider = SingleCheck.provider(OutboxItemConverter_Factory.create());
    this.outboxGetterProvider = OutboxGetter_Factory.create(provideOutboxRepoProvider, outboxItemConverterProvider);
    this.outboxDeletionActionHandlerProvider = OutboxDeletionActionHandler_Factory.create(provideOutboxRepoProvider);
    this.outboxFolderObserverProvider = OutboxFolderObserver_Factory.create(provideOutboxRepoProvider);
    this.outboxListItemClickExecutorProvider = OutboxListItemClickExecutor_Factory.create(provideApplicationContextProvider);
    // Unscoped outbox connector built from the four outbox providers just above it.
    this.provideOutboxFolderConnectorProvider = MailListExtensionModule_ProvideOutboxFolderConnectorFactory.create(mailListExtensionModuleParam, outboxGetterProvider, outboxDeletionActionHandlerProvider, outboxFolderObserverProvider, outboxListItemClickExecutorProvider);
    // Keys 1 and 4 are the only MailListConnector entries. A lookup with any other key finds no
    // entry in this map. Both connectors are unscoped, so resolving the map builds new connector
    // instances.
    this.mapOfIntegerAndMailListConnectorProvider = MapFactory.<Integer, MailListConnector>builder(2).put(1, provideDraftsFolderConnectorProvider).put(4, provideOutboxFolderConnectorProvider).build();
    // Kept by SingleCheck; it resolves the connector map and the other dependencies for its single
    // instance. The crash reporter it receives is the unscoped provider, separate from the one the
    // migrator resolved.
    this.mailListActionProvider = SingleCheck.provider(MailListActionProvider_Factory.create(mailListClickExecutorProvider, mailsDeleteActionHandlerProvider, mapOfIntegerAndMailListConnectorProvider, provideMailRepositoryProvider, provideFolderRepositoryProvider, provideCrashReporterProvider));
    this.deleteNotUndoableSwipesPreferencesProvider = DeleteNotUndoableSwipesPreferences_Factory.create(provideApplicationContextProvider);
    // Reuses the shared CocosModule SharedPreferences provider, like the smart inbox and
    // advertisement config blocks.
    this.swipe2UpsellConfigBlockProvider = SingleCheck.provider(Swipe2UpsellConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
    // Unscoped: every get() calls ApplicationModule again for the inbox ad DAO.
    this.provideInboxAdDaoProvider = ApplicationModule_ProvideInboxAdDaoFactory.create(applicationModuleParam);
  }

}
