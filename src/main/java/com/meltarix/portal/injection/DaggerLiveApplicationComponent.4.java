package com.meltarix.portal.injection;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.debug.AdvertisementModule;
import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.JobsModule;
import com.meltarix.portal.debug.LoginWizardModule;
import com.meltarix.portal.debug.NewsletterModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.OtherModule;
import com.meltarix.portal.debug.RatingTypeModule;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAppUpdateManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.newsletter.ui.NewsletterWebViewPreferences;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.UiVariantsGenerator;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory;
import com.meltarix.portal.ui.maildetails.FolderManagerOpener;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_Factory;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayoutTrackFreeHelper;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.SearchActivityViewModelFactory;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.util.MailListTimeProvider;
import com.meltarix.portal.util.TimeTracker;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

// Private helper methods that build the module, helper and wrapper objects the component hands out,
// pulling their dependencies from the provider fields.
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * None of these provider fields is final, and no helper below checks them for null. Each one
   * must be assigned before any helper that reads it runs, or that helper throws a
   * NullPointerException.
   */
  private Provider<Preferences> providePreferencesProvider;

  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  /**
   * These two module fields are final because they are passed straight into static factory methods
   * (the InboxAdDao, AppUpdateManager and MailSentEventDispatcher below), not wrapped in
   * providers.
   */
  private final ApplicationModule applicationModule;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<MailProviderClient> provideMailProviderClientProvider;

  private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

  private final OutboxSyncDaggerModule outboxSyncDaggerModule;

  private Provider<Boolean> provideIsInstrumentationTestProvider;

  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

  private Provider<ConsentStorage> consentStorageProvider;

  private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  private Provider<MailQuotaNotificationBuilder> mailQuotaNotificationBuilderProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

  private Provider<LauncherBadge> provideLauncherBadgeProvider;

  private Provider<ApplicationHelper> applicationHelperProvider;

  private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;

  private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

  private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

  private Provider<MailRepository> provideMailRepositoryProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;

  private Provider<MailApplication> provideMailApplicationProvider;

  private Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

  private Provider<CocosCommandProvider> cocosCommandProvider;

  private Provider<SearchSuggestionsDao> provideOperationStoreDao$mail_webdeReleaseProvider;

  private Provider<TimeTracker> timeTrackerProvider;

  private Provider<MailListTimeProvider> mailListTimeProvider;

  private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

  private Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

  private Provider<PayMailManager> providePayMailManagerProvider;

  private Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

  /**
   * Every get method below returns a new object on each call; nothing at this level caches it.
   * Whether a dependency read through a provider is shared depends on how that provider was built,
   * not on these methods.
   */
  private FolderManagerOpener getFolderManagerOpener() {
    return new FolderManagerOpener(provideApplicationContextProvider.get(), getCrashManager());
  }

  private InboxAdTrackerHelper getInboxAdTrackerHelper() {
    // The InboxAdDao comes from the module factory on every call, so each new InboxAdTrackerHelper
    // asks the module again.
    return new InboxAdTrackerHelper(provideTrackerProvider.get(), ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule), provideFolderHelperWrapperProvider.get(), provideFeatureManagerProvider.get());
  }

  private BillingUserInventory getBillingUserInventory() {
    return new BillingUserInventory(provideApplicationContextProvider.get());
  }

  private TracoUserConsentStorage getTracoUserConsentStorage() {
    return new TracoUserConsentStorage(provideApplicationContextProvider.get());
  }

  private ConsentStatusProvider getConsentStatusProvider() {
    // Each call also builds a fresh TracoUserConsentStorage. Preferences and ConsentStorage come
    // from providers instead.
    return new ConsentStatusProvider(providePreferencesProvider.get(), consentStorageProvider.get(), getTracoUserConsentStorage());
  }

  private DeviceInfoHelper getDeviceInfoHelper() {
    return new DeviceInfoHelper(provideApplicationContextProvider.get());
  }

  private AppUpdateManager getAppUpdateManager() {
    // No caching here, so each ForceAppUpdateHelper triggers its own call into the module.
    return ApplicationModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(applicationModule, provideApplicationContextProvider.get());
  }

  private ForceAppUpdateHelper getForceAppUpdateHelper() {
    return new ForceAppUpdateHelper(getAppUpdateManager(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get());
  }

  private JobsModule getJobsModule() {
    return new JobsModule(provideApplicationContextProvider.get(), provideCommandExecutorProvider.get(), cocosCommandProvider.get());
  }

  private AdvertisementModule getAdvertisementModule() {
    return new AdvertisementModule(provideApplicationContextProvider.get(), advertisementConfigBlockProvider.get());
  }

  private Swipe2UpsellModule getSwipe2UpsellModule() {
    return new Swipe2UpsellModule(provideApplicationContextProvider.get(), swipe2UpsellDebugPreferencesProvider.get());
  }

  private AttentionMessageSharedPreferences getAttentionMessageSharedPreferences() {
    return new AttentionMessageSharedPreferences(provideApplicationContextProvider.get());
  }

  private BadgesModule getBadgesModule() {
    return new BadgesModule(getAttentionMessageSharedPreferences());
  }

  private OneInboxPreferences getOneInboxPreferences() {
    return new OneInboxPreferences(provideApplicationContextProvider.get());
  }

  private OneInboxModule getOneInboxModule() {
    return new OneInboxModule(getOneInboxPreferences());
  }

  private RatingTypeModule getRatingTypeModule() {
    return new RatingTypeModule(ratingTypeConfigBlockProvider.get());
  }

  private NotificationDelayDataStoreManager getNotificationDelayDataStoreManager() {
    return new NotificationDelayDataStoreManager(provideApplicationContextProvider.get());
  }

  private AppSettingsModule getAppSettingsModule() {
    // DoubleCheck.lazy delays building TrustedDialogDataStoreManager until AppSettingsModule first
    // calls get(). After that, the same Lazy returns the cached instance. Every call to this
    // method creates a new Lazy, though, so two AppSettingsModules do not share that cache.
    return new AppSettingsModule(providePreferencesProvider.get(), DoubleCheck.lazy(trustedDialogDataStoreManagerProvider), getNotificationDelayDataStoreManager(), provideBackgroundDispatcherProvider.get());
  }

  private NewsletterWebViewPreferences getNewsletterWebViewPreferences() {
    return new NewsletterWebViewPreferences(provideApplicationContextProvider.get());
  }

  private NewsletterModule getNewsletterModule() {
    return new NewsletterModule(getNewsletterWebViewPreferences());
  }

  private LoginWizardConfigBlock getLoginWizardConfigBlock() {
    // The SharedPreferences are passed lazily, so the provider is not read while the config block
    // is built. It is read only at the block's first get().
    return new LoginWizardConfigBlock(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider));
  }

  private LoginWizardModule getLoginWizardModule() {
    return new LoginWizardModule(getLoginWizardConfigBlock());
  }

  private OtherModule getOtherModule() {
    return new OtherModule(provideApplicationContextProvider.get(), getCrashManager());
  }

  private ActionModeMenuActions getActionModeMenuActions() {
    // The instance is created empty and then member-injected before it is returned. Callers never
    // see it with its injected fields still unset.
    return injectActionModeMenuActions(ActionModeMenuActions_Factory.newInstance());
  }

  private FolderNameExtractor getFolderNameExtractor() {
    return new FolderNameExtractor(provideApplicationContextProvider.get(), providePreferencesProvider.get());
  }

  private SearchRequestExecutor getSearchRequestExecutor() {
    return new SearchRequestExecutor(provideMailCommunicatorProvider.get());
  }

  private SearchRepo getSearchRepo() {
    // Java evaluates arguments left to right, so the providers are read in this order, and
    // getSearchRequestExecutor() builds a new executor for every SearchRepo.
    return new SearchRepo(providePreferencesProvider.get(), provideMailProviderClientProvider.get(), getSearchRequestExecutor(), provideBackgroundDispatcherProvider.get(), restMessageHeaderPersisterProvider.get(), provideMailRepositoryProvider.get(), provideFolderRepositoryProvider.get());
  }

  private SearchActivityViewModelFactory getSearchActivityViewModelFactory() {
    // Each factory gets its own SearchRepo and SearchRequestExecutor, built fresh by this call.
    return new SearchActivityViewModelFactory(provideOperationStoreDao$mail_webdeReleaseProvider.get(), provideCommandExecutorProvider.get(), getSearchRepo(), provideFolderHelperWrapperProvider.get());
  }

  private AttachmentsPreviewMailListPreferences getAttachmentsPreviewMailListPreferences() {
    return new AttachmentsPreviewMailListPreferences(provideApplicationContextProvider.get());
  }

  private CriteoWrapper getCriteoWrapper() {
    return new CriteoWrapper(provideApplicationContextProvider.get(), getMailListModuleAdapter());
  }

  private CriteoInboxAdLoader getCriteoInboxAdLoader() {
    // getMailListModuleAdapter() is called once here and again inside getCriteoWrapper(). The
    // loader and its wrapper each get the result of a separate call.
    return new CriteoInboxAdLoader(getMailListModuleAdapter(), mailListTimeProvider.get(), provideTrackerProvider.get(), provideInboxAdRoomDatabaseProvider.get(), provideBackgroundDispatcherProvider.get(), provideCriteoProductMediaHelperProvider.get(), getCriteoWrapper());
  }

  private GoogleInboxAdLoader getGoogleInboxAdLoader() {
    return new GoogleInboxAdLoader(googleInboxAdLoaderHelperProvider.get(), getMailListModuleAdapter(), mailListTimeProvider.get(), provideInboxAdRoomDatabaseProvider.get(), provideTrackerProvider.get(), provideBackgroundDispatcherProvider.get(), provideAdManagerBuilderExtensionInterfaceProvider.get());
  }

  private ProgrammaticInboxAdLoaderWrapper getProgrammaticInboxAdLoaderWrapper() {
    // One wrapper builds a new Criteo loader and a new Google loader, and calls
    // getMailListModuleAdapter() several times: once directly and once per loader, plus once more
    // for the CriteoWrapper.
    return new ProgrammaticInboxAdLoaderWrapper(getMailListModuleAdapter(), getCriteoInboxAdLoader(), getGoogleInboxAdLoader(), provideBackgroundDispatcherProvider.get());
  }

  private PlayStoreAvailabilityHelper getPlayStoreAvailabilityHelper() {
    return new PlayStoreAvailabilityHelper(providePreferencesProvider.get(), provideApplicationContextProvider.get());
  }

  private PermissionPlayoutTrackFreeHelper getPermissionPlayoutTrackFreeHelper() {
    // A new IapWrapper is constructed directly rather than supplied by a provider. This one is not
    // shared with the IapWrapper in getMailQuotaHelper().
    return new PermissionPlayoutTrackFreeHelper(new IapWrapper(), getPlayStoreAvailabilityHelper(), provideFeatureManagerProvider.get());
  }

  private CrashTrackingOptOutPreferences getCrashTrackingOptOutPreferences() {
    return new CrashTrackingOptOutPreferences(provideApplicationContextProvider.get());
  }

  private DayAndNightModeHelper getDayAndNightModeHelper() {
    return new DayAndNightModeHelper(provideApplicationContextProvider.get());
  }

  private UiVariantsGenerator getUiVariantsGenerator() {
    return new UiVariantsGenerator(provideFeatureManagerProvider.get(), getDayAndNightModeHelper(), provideAppWidgetDatabaseProvider.get());
  }

  private IndexPixelParameters getIndexPixelParameters() {
    // SmartInboxPermissionStore is passed lazily here, but getHostActivityViewModelFactory() reads
    // the same provider eagerly.
    return new IndexPixelParameters(getCrashTrackingOptOutPreferences(), DoubleCheck.lazy(smartInboxPermissionStoreProvider), providePayMailManagerProvider.get(), getBillingUserInventory(), provideFolderRepositoryProvider.get(), getUiVariantsGenerator());
  }

  private TrackingModulePlugin getTrackingModulePlugin() {
    // This builds a full tree on each call: IndexPixelParameters, which holds its own
    // CrashTrackingOptOutPreferences, BillingUserInventory and UiVariantsGenerator with a
    // DayAndNightModeHelper. It also builds a new ConsentStatusProvider and a new
    // PlayStoreAvailabilityHelper.
    return new TrackingModulePlugin(provideApplicationContextProvider.get(), providePreferencesProvider.get(), getVersionCodeProvider(), provideMailApplicationProvider.get(), getIndexPixelParameters(), applicationHelperProvider.get(), getConsentStatusProvider(), provideIsInstrumentationTestProvider.get(), getPlayStoreAvailabilityHelper(), providePayMailManagerProvider.get());
  }

  private PermissionPlayOutHelper getPermissionPlayOutHelper() {
    // The util TimeProvider is written fully qualified because the simple name TimeProvider is
    // already imported for the tracking helper class. Changing the import would silently switch
    // which class this line constructs.
    return new PermissionPlayOutHelper(provideApplicationContextProvider.get(), provideFeatureManagerProvider.get(), provideMailCommunicatorProvider.get(), permissionPlayOutConfigBlockProvider.get(), provideTrackerProvider.get(), mailAppMonProxyProvider.get(), new com.meltarix.portal.util.TimeProvider(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), getPermissionPlayoutTrackFreeHelper(), getConsentStatusProvider(), getTrackingModulePlugin(), providePreferencesProvider.get());
  }

  private MailQuotaUpsellPreferences getMailQuotaUpsellPreferences() {
    return new MailQuotaUpsellPreferences(provideApplicationContextProvider.get());
  }

  private MailQuotaHelper getMailQuotaHelper() {
    // This is a second, separate IapWrapper instance; see getPermissionPlayoutTrackFreeHelper().
    return new MailQuotaHelper(getMailQuotaUpsellPreferences(), mailQuotaNotificationBuilderProvider.get(), provideBackgroundDispatcherProvider.get(), new IapWrapper(), provideFeatureManagerProvider.get(), provideTrackerProvider.get());
  }

  private HostActivityViewModelFactory getHostActivityViewModelFactory() {
    // Preferences is passed lazily, so the provider is read only when the factory first calls
    // get(). The SmartInboxPermissionStore provider is read immediately. The
    // MailSentEventDispatcher is requested from the module on every call.
    return new HostActivityViewModelFactory(smartInboxPermissionStoreProvider.get(), getAttentionMessageSharedPreferences(), provideFeatureManagerProvider.get(), OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory.provideMailSentEventDispatcher(outboxSyncDaggerModule), getMailQuotaHelper(), DoubleCheck.lazy(providePreferencesProvider));
  }

  private MessageNotificationManager getMessageNotificationManager() {
    // The argument order must match the MessageNotificationManager constructor exactly. Both
    // builders are passed, the base one before the message one.
    return new MessageNotificationManager(provideMailProviderClientProvider.get(), provideMailRepositoryProvider.get(), providePreferencesProvider.get(), provideLauncherBadgeProvider.get(), baseNotificationBuilderProvider.get(), provideApplicationContextProvider.get(), messageNotificationBuilderProvider.get());
  }

  private JsonAuthorityConfigFactoryFactory getJsonAuthorityConfigFactoryFactory() {
    return new JsonAuthorityConfigFactoryFactory(provideApplicationContextProvider.get());
  }

  private PushManager getPushManager() {
    return new PushManager(providePreferencesProvider.get());
  }
}
