package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.account.permissions.PermissionsDatabase;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.database.migration.LocalStateFolderMigrator;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.helpandfeedback.dao.FAQDao;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.OneInboxTextDataStoreManager;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.RegistrationConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.newsletter.tracking.NewsletterTracker;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator;
import com.meltarix.portal.pcl.PclConfigurationProvider;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.pcl.actions.PCLActions;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.service.OperationEnqueuer;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.maildetails.NewsletterUnsubscribeCommandProvider;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.newsletter.NewsletterWebViewAdapterImpl;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.post.OTTProvider;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.post.PostAviseRequestManager;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.worker.RetryOperationsScheduler;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Holds one javax.inject.Provider per binding instead of the objects themselves, so every
 * dependency is obtained through get(). Whether get() returns a shared instance or a new one is
 * decided by the provider stored in the field, not by this class. The class is final, so
 * LiveApplicationComponent has no subclass here, and the fields are not final, so each one reads
 * as null until it is assigned.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * Application, MailApplication and Context are three separate bindings. Code that needs one of
   * them must read the field of that exact type, because they are wired independently.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<MailApplication> provideMailApplicationProvider;

  /**
   * The flag is a boxed Boolean read through a provider. A caller must unbox the result of get()
   * and must call get() again to see a later value.
   */
  private Provider<Boolean> provideIsInstrumentationTestProvider;

  /**
   * Four fields share the type Provider<SharedPreferences>: traffic control, timeout, onboarding
   * wizard config handler and config handler. Only the field name tells them apart, so a swapped
   * assignment still compiles but reads and writes the wrong preference file.
   */
  private Provider<SharedPreferences> provideTrafficControlSharedPreferencesProvider;

  /**
   * Three interceptor providers share the type Provider<Set<Interceptor>>. Each supplies a Set, so
   * an interceptor that is equal to one already present is kept only once within that set.
   */
  private Provider<Set<Interceptor>> provideTrafficControlInterceptorProvider;

  private Provider<Set<Interceptor>> provideAppMonInterceptorProvider;

  private Provider<Set<Interceptor>> provideHttpLoggingInterceptorProvider;

  /**
   * Three OkHttpClient bindings share one type: base, default and non-redirect. Each consumer has
   * to be wired to the field whose name matches the client it needs, because the type check cannot
   * catch a mix-up.
   */
  private Provider<OkHttpClient> providesBaseOkHttpClientProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

  private Provider<AppMon> provideAppMonProvider;

  private Provider<SharedPreferences> provideTimeoutSharedPreferencesProvider;

  private Provider<SharedPreferences> provideOnboardingWizardConfigHandlerSharedPreferencesProvider;

  /**
   * Most config blocks below share the type Provider<ConfigBlock<ConfigDocument>>, so the compiler
   * accepts any one of them in place of another. The field name is the only guard against wiring
   * the wrong block.
   */
  private Provider<ConfigBlock<ConfigDocument>> provideTrackAndTraceConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideAdFreeIAPConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideModulesConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideCrashTrackingConfigBlockProvider;

  private Provider<CrashManager> provideCrashReporterProvider;

  private Provider<ConfigBlock<ConfigDocument>> providePermissionPlayOutConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideOneInboxTextConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideRegistrationConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideLoginWizardConfigBlockProvider;

  /**
   * Unlike its neighbours, this block is typed with OnboardingWizardConfigDocument, so it cannot
   * stand in for a ConfigBlock<ConfigDocument>.
   */
  private Provider<ConfigBlock<OnboardingWizardConfigDocument>> provideOnBoardingUIConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideAdvertisementConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideAppMonConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideFeatureConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideAgofConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideAnalyticsConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideInterceptionsConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideCardDavConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideCalDavConfigBlockProvider;

  /**
   * Typed with FAQConfigDocument, so this block cannot be placed where a
   * ConfigBlock<ConfigDocument> is expected.
   */
  private Provider<ConfigBlock<FAQConfigDocument>> provideFAQConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideNotificationDelayConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideTimeoutConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideTrafficControlConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideRatingTypeConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideSwipe2UpsellConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideSpamSettingsConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideTrustedDialogConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideNetIdConfigBlockProvider;

  private Provider<ConfigBlock<ConfigDocument>> provideNewsConfigBlockProvider;

  /**
   * Supplies the config blocks as a Set. Two blocks that are equal by equals() collapse into one
   * entry, and iteration order follows the Set implementation that get() returns.
   */
  private Provider<Set<ConfigBlock<ConfigDocument>>> setOfConfigBlockOfConfigDocumentProvider;

  /**
   * NotificationDelayProvider is the dependency type. The field is itself a Provider of that type,
   * so one get() call yields the delay provider, not a delay value.
   */
  private Provider<NotificationDelayProvider> notificationDelayProvider;

  private Provider<NotificationConfigBlock> notificationConfigBlockProvider;

  /**
   * A fifth Provider<SharedPreferences>, separate from the onboarding wizard config handler
   * preferences above even though both names mention a config handler.
   */
  private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

  private Provider<PCLProvider> providePCLProvider;

  private Provider<PermissionsDatabase> providePermissionDatabaseProvider;

  private Provider<PermissionDao> providePermissionDaoProvider;

  private Provider<MailDatabase> provideRoomMailDatabaseProvider;

  private Provider<MailProviderClient> provideMailProviderClientProvider;

  private Provider<AccountProviderClient> provideAccountProviderClientProvider;

  private Provider<DeveloperOptions> provideDeveloperOptionsProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

  private Provider<OperationQueue> provideMainOperationQueueProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private Provider<DraftOperationEnqueuer> provideDraftSyncEnqueuerProvider;

  private Provider<OutboxRepo> provideOutboxRepoProvider;

  private Provider<DraftRepo> provideDraftRepoProvider;

  private Provider<IdentityRepo> provideIdentityRepoProvider;

  /**
   * Background work is offered in two forms, this ExecutorService and the CoroutineDispatcher in
   * provideBackgroundDispatcherProvider. They are separate bindings, so work submitted to one is
   * not scheduled on the other.
   */
  private Provider<ExecutorService> provideExecutorServiceProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider;

  /**
   * Context is bound apart from Application and MailApplication. Consumers typed on Context read
   * only this field.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private Provider<PayMailManager> providePayMailManagerProvider;

  private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  private Provider<FAQDao> provideFAQDaoProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<PollController> pollControllerProvider;

  private Provider<ProcessHelper> processHelperProvider;

  private Provider<ReachTracker> provideReachTrackerProvider;

  private Provider<SecurityPushPreferences> securityPushPreferencesProvider;

  private Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  private Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterImplProvider;

  private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private Provider<NewsletterUnsubscribeCommandProvider> newsletterUnsubscribeCommandProvider;

  private Provider<SecurityVerificationModuleAdapter> provideSecurityModuleAdapterProvider;

  private Provider<SecurityPushSubscriber> provideSecurityPushSubscriberProvider;

  private Provider<PushManager> pushManagerProvider;

  private Provider<RestUiController> restUiControllerProvider;

  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

  private Provider<CustomTabsLauncher> provideCustomTabsLauncherProvider;

  /**
   * The type is the nested NewsletterTracker.OriginTracker, not NewsletterTracker itself.
   */
  private Provider<NewsletterTracker.OriginTracker> originTrackerProvider;

  private Provider<NewsletterWebViewAdapterImpl> newsletterWebViewAdapterImplProvider;

  private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;

  private Provider<PushProblemTracker> pushProblemTrackerProvider;

  private Provider<PclConfigurationProvider> pclConfigurationProvider;

  private Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

  private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

  private Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider;

  private Provider<OneInboxPreferences> oneInboxPreferencesProvider;

  private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;

  private Provider<OnDataChangedParser> onDataChangedParserProvider;

  private Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

  private Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

  private Provider<RegistrationConfigBlock> registrationConfigBlockProvider;

  private Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

  private Provider<LoginWizardHelper> provideLoginWizardHelperProvider;

  private Provider<PCLActions> pCLActionsProvider;

  private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<MailRepository> provideMailRepositoryProvider;

  /**
   * The name includes the suffix $mail_webdeRelease. Any reference has to spell the name exactly,
   * including the dollar sign.
   */
  private Provider<SearchSuggestionsDatabase> provideSearchSuggestionsDatabase$mail_webdeReleaseProvider;

  /**
   * Despite its name, this field supplies a SearchSuggestionsDao. It also carries the
   * $mail_webdeRelease suffix.
   */
  private Provider<SearchSuggestionsDao> provideOperationStoreDao$mail_webdeReleaseProvider;

  private Provider<SearchRepo> searchRepoProvider;

  private Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  /**
   * Supplies a kotlinx CoroutineDispatcher for Kotlin consumers, next to the ExecutorService
   * provider used elsewhere.
   */
  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<PCLDisplayFilterValidator> pCLDisplayFilterValidatorProvider;

  private Provider<MailTimeFormatter> provideMailTimeFormatterProvider;

  private Provider<OutboxItemConverter> outboxItemConverterProvider;

  private Provider<OutboxFolderObserver> outboxFolderObserverProvider;

  private Provider<OutboxGetter> outboxGetterProvider;

  private Provider<PclHandler> providePclHandlerProvider;

  private Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider;

  private Provider<OutboxListItemClickExecutor> outboxListItemClickExecutorProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

  private Provider<PgpKeyImport> pgpKeyImportProvider;

  private Provider<InboxAdDao> provideInboxAdDaoProvider;

  private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

  private Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider;

  private Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

  private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

  private Provider<ListSmartFolderOperation> provideListSmartFolderOperationProvider;

  private Provider<MailSyncModuleAdapter> provideMailSyncModuleAdapterProvider;

  private Provider<LocalStateFolderMigrator> provideMigratorProvider;

  private Provider<OperationQueueHandle> provideMainOperationQueueHandleProvider;

  /**
   * Drafts and outbox connectors share the type Provider<MailListConnector>. Only the field name
   * selects which folder's connector a consumer receives.
   */
  private Provider<MailListConnector> provideDraftsFolderConnectorProvider;

  private Provider<MailListModuleAdapter> provideMailListModuleAdapterProvider;

  /**
   * The outbox counterpart of provideDraftsFolderConnectorProvider, with the same type.
   */
  private Provider<MailListConnector> provideOutboxFolderConnectorProvider;

  private Provider<TrustedDialogRepo> provideTrustedDialogRepoProvider;

  private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

  private Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

  private Provider<PinLockManager> pinLockManagerProvider;

  private Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;

  private Provider<AuthorizationCodeGrantHandler> provideAuthorizationCodeGrantHandlerProvider;

  private Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider;

  private Provider<OTTProvider> oTTProvider;

  private Provider<OnBoardingWizardConfigBlock> onBoardingWizardConfigBlockProvider;

  private Provider<OperationEnqueuer> operationEnqueuerProvider;

  private Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

  private Provider<AppWidgetUpdater> provideAppWidgetUpdaterProvider;

  /**
   * Referenced by this exact spelling. It is separate from provideAppWidgetUpdaterProvider and has
   * its own type, CompactAppWidgetUpdater.
   */
  private Provider<CompactAppWidgetUpdater> provideComapctAppWidgetUpdaterProvider;

  private Provider<LauncherBadge> provideLauncherBadgeProvider;

  private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

}
