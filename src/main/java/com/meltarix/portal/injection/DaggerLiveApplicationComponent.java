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
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.WidgetNotifier;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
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
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.manager.TimeoutConfigBlock;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;
import com.meltarix.portal.navigationDrawer.ui.WebDe3WayInboxFolderNameSetter;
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
import com.meltarix.portal.ui.maildetails.SmartInboxViewFragmentFactory;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maildetails.WebViewHitResultUrlSanitizer;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.post.TANUrlParser;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.util.URLUtilWrapper;
import dagger.internal.DoubleCheck;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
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
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAppUpdateManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;
import com.meltarix.portal.newsletter.ui.NewsletterWebViewPreferences;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory;
import com.meltarix.portal.ui.maildetails.FolderManagerOpener;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_Factory;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayoutTrackFreeHelper;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.SearchActivityViewModelFactory;
import com.meltarix.DavSyncInitializer;
import com.meltarix.portal.GradleModuleInitializer;
import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.commands.login.CorrectLoginIdentityVerifier;
import com.meltarix.portal.core.MailComposeModulePlugin;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter;
import com.meltarix.portal.core.MailPgpModulePlugin;
import com.meltarix.portal.core.MailSyncModuleAdapterImpl;
import com.meltarix.portal.core.OutboxToDraftRepresentationConverter;
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.CommandsHelper;
import com.meltarix.portal.gradlemoduleadapter.DomainsModuleAdapter;
import com.meltarix.portal.gradlemoduleadapter.FirebaseHelper;
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideDavSyncInitializerFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory;
import com.meltarix.portal.news.model.NewsViewModelFactory;
import com.meltarix.portal.news.webview.NewsHeaderProvider;
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardStorage;
import com.meltarix.portal.commands.housekeeping.MailDbCompressor;
import com.meltarix.portal.commands.mail.rest.ObfuscatedUserIdRequestExecutor;
import com.meltarix.portal.consents.TracoConsentUpdater;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackViewModelFactory;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_DeleteDraftDialogPreferencesFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.KnownReceiversDaggerModule_ProvideKnownReceiversModuleFactory;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.modules.MailLoginWizardStepFactory;
import com.meltarix.portal.modules.MailWizardStepProvider;
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo;
import com.meltarix.portal.news.AccountEventHandler;
import com.meltarix.portal.news.NewsPushCommandWrapper;
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory;
import com.meltarix.portal.service.ExpeditedWorkerHelper;
import com.meltarix.portal.service.pgp.PgpWorkerHelper;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragmentViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository;
import com.meltarix.portal.ui.compose.FeedbackBuilder;
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory;
import com.meltarix.portal.ui.maildetails.ExternalContentManager;
import com.meltarix.portal.ui.maildetails.ExternalContentManager_Factory;
import com.meltarix.portal.ui.maildetails.InlineResourceConverter;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader_Factory;
import com.meltarix.portal.ui.maildetails.PgpBodyDelegate;
import com.meltarix.portal.ui.maildetails.PgpInviteDelegate;
import com.meltarix.portal.ui.maildetails.mailheader.RfcHeaderFragmentViewModelFactory;
import com.meltarix.portal.ui.main.MainFragmentViewModelFactory;
import com.meltarix.portal.ui.permissionPlayOut.FakePermissionPlayout;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicViewModelFactory;
import com.meltarix.portal.ui.post.PostAviseWebviewViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory;
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory;
import com.meltarix.portal.webview.WebAppHeaderProvider;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter_Factory;
import com.meltarix.portal.adapter.RestUiController_Factory;
import com.meltarix.portal.ads.AditionTargetingProvider_Factory;
import com.meltarix.portal.ads.ApplicationHelper_Factory;
import com.meltarix.portal.ads.DeviceTargetingHelper_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter_Factory;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator_Factory;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker_Enqueuer_Factory;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper_Factory;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker_Factory;
import com.meltarix.portal.appmon.MailAppMonProxy_Factory;
import com.meltarix.portal.billing.BillingUserInventory_Factory;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher_Factory;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor_Factory;
import com.meltarix.portal.core.controller.rest.CommandsProvider_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.UnifiedInboxFolder_Factory;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider_Factory;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider_Factory;
import com.meltarix.portal.helper.AdvertisementHelperProvider_Factory;
import com.meltarix.portal.helper.ConnectivityManagerWrapper_Factory;
import com.meltarix.portal.helper.ConversionHelper_Factory;
import com.meltarix.portal.helper.VersionCodeProvider_Factory;
import com.meltarix.portal.helper.refresh.MailRefresherProvider_Factory;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountProviderClientFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderHelperWrapperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderRepositoryFactory;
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
import com.meltarix.portal.injection.modules.CocosModule_ProvideConfigHandlerSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftRepoFactory;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideDraftsFolderConnectorFactory;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideOutboxFolderConnectorFactory;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule_ProvideListSmartFolderOperationFactory;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule_ProvideTrustedDialogRepoFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideMailCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvidesBaseOkHttpClientFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
import com.meltarix.portal.injection.modules.TrackerModule_ProvideTrackerFactory;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeCharacterExtractor_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter_Factory;
import com.meltarix.portal.manager.AdvertisementConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager_Factory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper_Factory;
import com.meltarix.portal.manager.SmartInboxConfigBlock_Factory;
import com.meltarix.portal.newsletter.tracking.NewsletterTracker_OriginTracker_Factory;
import com.meltarix.portal.notifications.BaseNotificationBuilder_Factory;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder_Factory;
import com.meltarix.portal.repository.InboxAdsRepository_Factory;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock_Factory;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences_Factory;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator_Factory;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport_Factory;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences_Factory;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo_Factory;
import com.meltarix.portal.ui.maillist.MailComposeStarter_Factory;
import com.meltarix.portal.ui.maillist.MailListActionProvider_Factory;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor_Factory;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo_Factory;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper_Factory;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock_Factory;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore_Factory;
import com.meltarix.portal.ui.utils.FolderListPersister_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.MapFactory;
import dagger.internal.SingleCheck;
import com.meltarix.portal.ads.AdController_Factory;
import com.meltarix.portal.ads.AdPlacementProvider_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdMailListInserter_Factory;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader_Factory;
import com.meltarix.portal.android.database.room.WidgetNotifier_Factory;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository_Factory;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences_Factory;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand_Factory;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand_Factory;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister_Factory;
import com.meltarix.portal.commands.mail.CommandFactory_Factory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand_Factory;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase_Factory;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase_Factory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo_Factory;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor_Factory;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader_Factory;
import com.meltarix.portal.consents.ConsentStatusProvider_Factory;
import com.meltarix.portal.consents.ConsentStorage_Factory;
import com.meltarix.portal.consents.GoogleConsentStorage_Factory;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider_Factory;
import com.meltarix.portal.consents.TracoUserConsentStorage_Factory;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler_Factory;
import com.meltarix.portal.core.restmail.sync.MailSyncer_Factory;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher_Factory;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper_Factory;
import com.meltarix.portal.event.stream.AppMessageDispatcher_Factory;
import com.meltarix.portal.featuretoggle.features.FeatureProvider_Factory;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider_Factory;
import com.meltarix.portal.featuretoggle.features.TrustedDialogImagesProvider_Factory;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAttachmentRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCriteoProductMediaHelperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideIsInstrumentationTestFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideLauncherBadgeFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailListModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePCLProviderFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideLoginWizardHelperFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueHandleFactory;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory;
import com.meltarix.portal.injection.modules.TrackAndTraceModule_ProvideTrackAndTraceRepoFactory;
import com.meltarix.portal.injection.modules.TrackerModule_ProvideReachTrackerFactory;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper_Factory;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences_Factory;
import com.meltarix.portal.manager.AnalyticsConfigBlock_Factory;
import com.meltarix.portal.manager.AppMonConfigBlock_Factory;
import com.meltarix.portal.manager.ConfigHandler_Factory;
import com.meltarix.portal.manager.FeaturesConfigBlock_Factory;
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
import com.meltarix.portal.notifications.message.MessageNotificationManager_Factory;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater_Factory;
import com.meltarix.portal.oneinbox.OneInboxPreferences_Factory;
import com.meltarix.portal.pcl.IapPclValidator_Factory;
import com.meltarix.portal.pcl.MailPCLActionExecutor_Factory;
import com.meltarix.portal.pcl.MailPclMessageProvider_Factory;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator_Factory;
import com.meltarix.portal.pcl.actions.PCLActions_Factory;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper_Factory;
import com.meltarix.portal.push.PushProblemTracker_Factory;
import com.meltarix.portal.queue.MailOperationFactory_Factory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler_Factory;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter_Factory;
import com.meltarix.portal.repository.MailSettingsRepository_Factory;
import com.meltarix.portal.service.OperationEnqueuer_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer_Factory;
import com.meltarix.portal.tracking.InboxAdTrackerHelper_Factory;
import com.meltarix.portal.tracking.IndexPixelParameters_Factory;
import com.meltarix.portal.tracking.TrackingModulePlugin_Factory;
import com.meltarix.portal.tracking.UiVariantsGenerator_Factory;
import com.meltarix.portal.ui.SpinnerStateManager_Factory;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher_Factory;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper_Factory;
import com.meltarix.portal.util.TimeProvider_Factory;
import com.meltarix.portal.worker.RetryOperationsScheduler_Factory;
import com.meltarix.portal.worker.RetryOperationsWorker_Enqueuer_Factory;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler_Factory;
import com.meltarix.portal.account.AccountCapabilities_Factory;
import com.meltarix.portal.account.AccountIdProvider_Factory;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory_Factory;
import com.meltarix.portal.cleaning.AccountRemover_Factory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider_Factory;
import com.meltarix.portal.cocosconfig.CocosConfigHandler_Factory;
import com.meltarix.portal.cocosconfig.ConfigUpdater_Factory;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler_Factory;
import com.meltarix.portal.commands.CocosCommandProvider_Factory;
import com.meltarix.portal.core.controller.rest.PushManager_Factory;
import com.meltarix.portal.helper.DispatcherProvider_Factory;
import com.meltarix.portal.helper.ProcessHelper_Factory;
import com.meltarix.portal.iap.EntryPointProvider_Factory;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonConfigBlockFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetUpdaterFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideExecutorServiceFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailTimeFormatterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePclHandlerFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAdFreeIAPConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAdvertisementConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAgofConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAnalyticsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCalDavConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCardDavConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCrashTrackingConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideFeatureConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideInterceptionsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideLoginWizardConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideModulesConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNetIdConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNewsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNotificationDelayConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideOneInboxTextConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvidePermissionPlayOutConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideRatingTypeConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideRegistrationConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSpamSettingsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSwipe2UpsellConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTimeoutConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTimeoutSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrackAndTraceConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrafficControlConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrustedDialogConfigBlockFactory;
import com.meltarix.portal.injection.modules.DeveloperModule_ProvideDeveloperOptionsFactory;
import com.meltarix.portal.injection.modules.FAQCocosModule_ProvideFAQConfigBlockFactory;
import com.meltarix.portal.injection.modules.FAQCocosModule_ProvideFAQDaoFactory;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideAppMonInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideTrafficControlInterceptorFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper_Factory;
import com.meltarix.portal.manager.AdFreeIAPConfigBlock_Factory;
import com.meltarix.portal.manager.AgofConfigBlock_Factory;
import com.meltarix.portal.manager.BillingClientHelper_Factory;
import com.meltarix.portal.manager.CalDavConfigBlock_Factory;
import com.meltarix.portal.manager.CardDavConfigBlock_Factory;
import com.meltarix.portal.manager.FAQConfigBlock_Factory;
import com.meltarix.portal.manager.InterceptionsConfigBlock_Factory;
import com.meltarix.portal.manager.LoginWizardConfigBlock_Factory;
import com.meltarix.portal.manager.ModulesConfigBlock_Factory;
import com.meltarix.portal.manager.NetIdConfigBlock_Factory;
import com.meltarix.portal.manager.NewsConfigBlock_Factory;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock_Factory;
import com.meltarix.portal.manager.RegistrationConfigBlock_Factory;
import com.meltarix.portal.manager.SpamSettingsConfigBlock_Factory;
import com.meltarix.portal.manager.TimeoutConfigBlock_Factory;
import com.meltarix.portal.manager.TrafficControlConfigBlock_Factory;
import com.meltarix.portal.manager.TrafficControlProvider_Factory;
import com.meltarix.portal.news.preferences.NewsPushAccountManager_Factory;
import com.meltarix.portal.poll.PollController_Factory;
import com.meltarix.portal.poll.PollWorker_Enqueuer_Factory;
import com.meltarix.portal.poll.ReschedulePollWorker_Enqueuer_Factory;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl_Factory;
import com.meltarix.portal.service.UserActionServiceHelper_Factory;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter_Factory;
import com.meltarix.portal.tracking.AppLifecycleTracker_Factory;
import com.meltarix.portal.tracking.EsimTrackerHelper_Factory;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager_Factory;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager_Factory;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider_Factory;
import com.meltarix.portal.ui.maildetails.WebViewHitResultUrlSanitizer_Factory;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder_Factory;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory_Factory;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver_Factory;
import com.meltarix.portal.ui.pinlock.PinLockManager_Factory;
import com.meltarix.portal.ui.post.PostAviseRequestManager_Factory;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory_Factory;
import com.meltarix.portal.ui.search.SearchRepo_Factory;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler_Factory;
import com.meltarix.portal.util.BuildVersionProvider_Factory;
import com.meltarix.portal.util.MailListTimeProvider_Factory;
import com.meltarix.portal.util.TimeTracker_Factory;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker_Enqueuer_Factory;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker_Enqueuer_Factory;
import dagger.internal.SetFactory;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.ads.AdNetworkFactory_Factory;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager_Factory;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences_Factory;
import com.meltarix.portal.authentication.login.ChangePasswordCommandProvider_Factory;
import com.meltarix.portal.authentication.login.OAuth2LoginController_Factory;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider_Factory;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl_Factory;
import com.meltarix.portal.core.SmartActionsService_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.modules.MailIntentResolver_Factory;
import com.meltarix.portal.news.NewsIntentResolver_Factory;
import com.meltarix.portal.news.model.NewsAccessTokenProvider_Factory;
import com.meltarix.portal.notifications.NotificationChannelManager_Factory;
import com.meltarix.portal.pcl.PclConfigurationProvider_Factory;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider_Factory;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter_Factory;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory_Factory;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper_Factory;
import com.meltarix.portal.tracking.ActivityLifecycleTracker_Factory;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper_Factory;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper_Factory;
import com.meltarix.portal.trackingcrashes.TrackingCrashesAdapterImpl_Factory;
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter_Factory;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory_Factory;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile_Factory;
import com.meltarix.portal.ui.login.MailLoginAdapter_Factory;
import com.meltarix.portal.ui.maildetails.MailPrinter_Factory;
import com.meltarix.portal.ui.maildetails.MailViewItemConverter_Factory;
import com.meltarix.portal.ui.maildetails.NewsletterUnsubscribeCommandProvider_Factory;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl_Factory;
import com.meltarix.portal.ui.newsletter.LottieColorsProviderImpl_Factory;
import com.meltarix.portal.ui.newsletter.NewsletterWebViewAdapterImpl_Factory;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser_Factory;
import com.meltarix.portal.ui.post.OTTProvider_Factory;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager_Factory;
import com.meltarix.portal.ui.post.TANUrlParser_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider_Factory;
import com.meltarix.portal.util.URLUtilWrapper_Factory;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.debug.GetBannerDebugCommand;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand_MembersInjector;
import com.meltarix.portal.debug.GetBannerDebugCommand_MembersInjector;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.modules.MailModule;
import com.meltarix.portal.modules.di.MailHostApiComponent;
import com.meltarix.portal.modules.di.MailHostApiModule;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory;
import com.meltarix.portal.network.MailCommunicatorProvider_MembersInjector;
import com.meltarix.portal.network.MailCommunicator_MembersInjector;
import com.meltarix.portal.news.NewsDrawerFragment;
import com.meltarix.portal.news.NewsModule;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand;
import com.meltarix.portal.service.pgp.PgpWorker;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.preferences.AboutActivity;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment;
import com.meltarix.portal.ui.settings.SettingsActivity;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker;
import com.meltarix.portal.worker.TracoUpdateWorker;
import dagger.internal.Preconditions;
import com.meltarix.portal.core.restmail.RESTStore_MembersInjector;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetControllerFactory;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory_MembersInjector;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider_MembersInjector;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider_MembersInjector;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailViewFragment;
import com.meltarix.portal.ui.maildetails.MailViewFragment_MembersInjector;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_MembersInjector;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity_MembersInjector;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.HostActivity_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.maildetails.MailViewActivity_MembersInjector;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity_MembersInjector;
import com.meltarix.portal.ui.search.SearchMailActivity;
import com.meltarix.portal.ui.search.SearchMailActivity_MembersInjector;
import com.meltarix.portal.MailApplication_MembersInjector;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Account_MembersInjector;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand_MembersInjector;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.MailProviderBatchOperation_MembersInjector;
import com.meltarix.portal.helper.ConversionHelper_MembersInjector;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.FirebasePushPreferences_MembersInjector;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver_MembersInjector;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment_MembersInjector;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager_MembersInjector;
import com.meltarix.portal.ads.interstitial.InterstitialFactory;
import com.meltarix.portal.ads.interstitial.InterstitialFactory_MembersInjector;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.commands.DoAdditionalServiceCommand_MembersInjector;
import com.meltarix.portal.commands.DownloadUserDataCommand;
import com.meltarix.portal.commands.DownloadUserDataCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand_MembersInjector;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.core.restmail.RESTPushRegistrar_MembersInjector;
import com.meltarix.portal.news.NewsFragment;
import com.meltarix.portal.news.NewsFragment_MembersInjector;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment_MembersInjector;
import com.meltarix.portal.news.push.NewsPushHandler;
import com.meltarix.portal.news.push.NewsPushHandler_MembersInjector;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.RegisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.push.MailFirebaseMessagingService;
import com.meltarix.portal.push.MailFirebaseMessagingService_MembersInjector;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment_MembersInjector;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment_MembersInjector;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity_MembersInjector;
import com.meltarix.portal.helper.AdvertisementHelper;
import com.meltarix.portal.helper.AdvertisementHelper_MembersInjector;
import com.meltarix.portal.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.modules.ModuleCrashReporter;
import com.meltarix.portal.modules.ModuleCrashReporter_MembersInjector;
import com.meltarix.portal.notifications.NotificationChannelManager_MembersInjector;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.pcl.RequestPCLWorker_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.login.MfARedirectActivity;
import com.meltarix.portal.ui.login.MfARedirectActivity_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailViewActivityViewModelFactory;
import com.meltarix.portal.ui.maildetails.MailViewActivityViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailViewFragmentViewModelFactory;
import com.meltarix.portal.ui.maildetails.MailViewFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment_MembersInjector;
import com.meltarix.portal.worker.LocalPCLWorker;
import com.meltarix.portal.worker.LocalPCLWorker_MembersInjector;
import com.meltarix.portal.worker.PacsRequestWorker;
import com.meltarix.portal.worker.PacsRequestWorker_MembersInjector;
import com.meltarix.portal.worker.RefreshFolderWorker;
import com.meltarix.portal.worker.RefreshFolderWorker_MembersInjector;
import com.meltarix.portal.worker.RetryOperationsWorker_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand;
import com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand_MembersInjector;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity_MembersInjector;
import com.meltarix.portal.poll.ReschedulePollWorker_MembersInjector;
import com.meltarix.portal.push.PushController;
import com.meltarix.portal.push.PushController_MembersInjector;
import com.meltarix.portal.smartinbox.newsletter.NewsletterSmartViewFragment;
import com.meltarix.portal.smartinbox.newsletter.NewsletterSmartViewFragment_MembersInjector;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment_MembersInjector;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog_MembersInjector;
import com.meltarix.portal.ui.maildetails.UnsubscribeConsentDialogFragment;
import com.meltarix.portal.ui.maildetails.UnsubscribeConsentDialogFragment_MembersInjector;
import com.meltarix.portal.ui.maildetails.mailheader.RfcHeaderDialogFragment;
import com.meltarix.portal.ui.maildetails.mailheader.RfcHeaderDialogFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.ImprintActivity;
import com.meltarix.portal.ui.preferences.TermsAndConditionsActivity;
import com.meltarix.portal.ui.preferences.TermsAndConditionsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity_MembersInjector;
import com.meltarix.portal.worker.CleanMailDatabaseWorker;
import com.meltarix.portal.worker.CleanMailDatabaseWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadFAQConfigWorker;
import com.meltarix.portal.worker.DownloadFAQConfigWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker_MembersInjector;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork_MembersInjector;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand_MembersInjector;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideTimeHelperFactory;
import com.meltarix.portal.news.NewsModule_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment_MembersInjector;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.AboutActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment_MembersInjector;
import com.meltarix.portal.ui.settings.SettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory_MembersInjector;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker_Enqueuer_MembersInjector;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker_MembersInjector;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker_MembersInjector;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker_MembersInjector;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker_MembersInjector;
import com.meltarix.portal.worker.TracoUpdateWorker_MembersInjector;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_MembersInjector;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker_MembersInjector;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay_MembersInjector;
import com.meltarix.portal.modules.MailModule_MembersInjector;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.poll.PollWorker_MembersInjector;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment_MembersInjector;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment_MembersInjector;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.main.MainFragment_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment_MembersInjector;
import androidx.core.app.NotificationManagerCompat;
import com.google.common.collect.ImmutableSet;
import com.meltarix.portal.ads.network.adition.AditionNetwork;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;
import com.meltarix.portal.commands.mail.rest.DownloadInlineAttachmentsCommand;
import com.meltarix.portal.injection.modules.AccountCleanupModule;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountUuidFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideDraftsDbCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMailQuotaPreferencesFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMobsiManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideNotificationManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideOutboxAccountCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideRestPushRegistrarFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideSecurityPushPreferencesFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideTracoConsentStorageFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory_MembersInjector;
import com.meltarix.portal.news.NewsDrawerFragment_MembersInjector;
import com.meltarix.portal.service.pgp.PgpWorker_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingPermissionFragment;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory_MembersInjector;
import com.meltarix.portal.trackingcrashes.sentry.MailEventBuilderHelper;
import com.meltarix.portal.trackingcrashes.sentry.SentryCustomEventBuilderHelper;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeleteFolderDialogFragment;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity_MembersInjector;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDataCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDeletionHelperFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMagazinePreferenceManagerFactory;
import com.meltarix.portal.injection.modules.DatabaseDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.modules.di.MailHostApiModule_ProvideHostApiFactory;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.preferences.NewsPreferenceManager_MembersInjector;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment_MembersInjector;

/**
 * Holds one javax.inject.Provider per binding instead of the objects themselves, so every
 * dependency is obtained through get(). Whether get() returns a shared instance or a new one is
 * decided by the provider stored in the field, not by this class. The class is final, so
 * LiveApplicationComponent has no subclass here, and the fields are not final, so each one reads
 * as null until it is assigned.
 *
 * Generated live application component: wires the injected providers and builds
 * preference, repository and provider objects from them.
 *
 * Dagger component behind LiveApplicationComponent. It holds the two module instances that the
 * static factory calls below need, plus one Provider per binding. Every provider field must be
 * assigned before any private get method runs, because calling get() on an unassigned field throws
 * a NullPointerException.
 *
 * Component behind LiveApplicationComponent. Module instances are fixed at construction, while the
 * Provider fields are not final, so every provider a get* method reads must be assigned before
 * that method runs; otherwise the get() call throws NullPointerException. The private get* methods
 * call a constructor or newInstance on every call, so callers never share those objects; sharing
 * only happens through whatever a Provider returns from get().
 *
 * Holds one Provider per binding of the application graph. Every field is null until initialize
 * has run; afterwards each field is only read, never reassigned. The wrapper chosen in initialize
 * sets the lifetime of the object. DoubleCheck keeps one instance per component and locks on first
 * creation. SingleCheck also keeps one instance, but without a lock, so two threads that both make
 * the first call can each build one. A bare factory builds a new object on every get().
 *
 * Dagger component behind LiveApplicationComponent. Each binding is held in a
 * javax.inject.Provider field, and the wrapper chosen when the field is assigned sets the
 * binding's lifetime. DoubleCheck keeps exactly one instance, guarded by locking. SingleCheck
 * caches the first instance but may build extra ones if threads race on first use. A bare factory
 * builds a new instance on every get().
 *
 * Dagger component implementation of LiveApplicationComponent. How each Provider field is wrapped
 * decides the lifetime of what it returns. DoubleCheck builds one instance under a lock.
 * SingleCheck caches without a lock, so it can build more than once if several threads ask first
 * at the same time. A bare factory builds a new instance on every get().
 *
 * Object graph for the live application. Every dependency is held as a javax.inject.Provider. A
 * bare factory builds a new instance on every get(). DoubleCheck.provider caches the first
 * instance under a lock, so concurrent callers share one. SingleCheck.provider caches without
 * locking, so threads racing on the first get() can each build an instance before one is kept.
 *
 * Entry point that hands out app-wide dependencies, each read from a Provider field or a module
 * method. Whether two calls return the same object depends on how that provider or module method
 * was built, not on the getter. Callers should not rely on object identity unless the type is
 * known to be single-instance.
 *
 * Component that fills injectable fields of objects it did not create. Each inject(...) overload
 * writes into an instance that already exists, so callers must build the object first and call
 * inject before using any injected field. No overload returns anything, and passing an unrelated
 * type does not compile.
 *
 * Wires dependencies into objects the app creates itself (activities, fragments, widget providers,
 * the REST store) by setting their fields after construction. Each Provider field supplies one
 * type. Whether repeated get() calls share one instance depends on how that provider was built,
 * not on the inject methods below.
 *
 * Dagger component for the live app. Each inject method fills one activity's members and returns
 * the same instance it was given, so a caller can inject and use it in one expression.
 *
 * Generated component. The member-injection helpers below push provided dependencies into
 * activities, fragments, services, receivers and the application class.
 *
 * Implements LiveApplicationComponent by filling the members of objects it did not create. Each
 * inject method writes into the instance it is given and returns that same instance. Fields the
 * method does not set are left as the class itself initialized them.
 *
 * Dagger component backing LiveApplicationComponent. It fills the injectable fields of objects it
 * does not construct itself, such as activities, fragments, workers and view model factories. Each
 * inject method writes its fields into the instance passed in and returns that same instance, so
 * the caller keeps working with the object it already has.
 *
 * Fills the dependencies of objects the caller has already created, such as activities, fragments,
 * dialogs, workers and commands. Each inject method writes into the given instance and returns
 * that same instance, so a call can be chained or used in a return statement.
 *
 * Implements LiveApplicationComponent by filling the injectable fields of objects that were
 * created elsewhere. Each inject method changes the instance it is given and returns that same
 * instance, so a caller can create, inject and use the object in one expression. Any object that
 * skips its inject method keeps Java default values, usually null, in the fields these methods
 * would set.
 *
 * Fills the fields of objects this class did not create. Each inject method takes an existing
 * instance, sets its members through the matching MembersInjector helper and returns that same
 * instance, so a caller can inject and use the result in one expression.
 *
 * Wires the app-wide object graph. Each provider field hands out its dependency on get(). Whether
 * that is a shared or a fresh instance depends on how the binding is declared, not on this class.
 * The fields are read lazily inside the inject and getter methods, so they must be assigned before
 * any of those run.
 *
 * Application-wide object graph. Inner components reach its providers through the enclosing
 * instance, so the bindings they share resolve here and not in a separate graph.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {

    private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

    private Provider<AttachmentViewModelFactory> attachmentViewModelFactoryProvider;

    private Provider<AddressWrapper> addressWrapperProvider;

    private Provider<Contacts> contactsProvider;

    private Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

    private Provider<MailLoginAdapter> mailLoginAdapterProvider;

  /**
   * None of the Provider fields are final, so every one read by an inject method must be assigned
   * before that method runs. A null field fails with a NullPointerException at get(), part-way
   * through injection, leaving the instance partly filled.
   *
   * Each provider field is dereferenced inside the inject methods with get(). These fields are not
   * final, so every one of them must be assigned before any inject method runs; a field still null
   * at that point makes the call throw NullPointerException.
   */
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

  /**
   * Assigned inline inside the VirtualFolderQueryProvider setup, not on a line of its own. The
   * field is set before that factory receives it, because the assignment expression yields the
   * built map provider.
   */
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

  /**
   * Filled only after the drafts and outbox connector providers exist. It has to be built from
   * those two non-null fields.
   */
    private Provider<Map<Integer, MailListConnector>> mapOfIntegerAndMailListConnectorProvider;

    private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

    private Provider<MailIntentResolver> mailIntentResolverProvider;

  /**
   * Declared as a raw Provider, so get() on this field yields Object and any caller has to cast.
   *
   * Declared without a type argument, so nothing in this class checks what get() returns before it
   * is handed to injectNewsIntentResolver.
   */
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

    /**
     * This is the client handed to MailCommunicator. It is a separate binding from
     * provideNonRedirectOkHttpClientProvider, even though both have the type OkHttpClient.
     */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * This client is kept apart from provideOkHttpClientProvider. MailCommunicatorProvider and
     * GetInterceptionUrlCommand take this one, while MailCommunicator takes the other. Swapping
     * them changes which HTTP client those classes send requests through.
     */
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

    /**
     * This field and the other provideXConfigBlockProvider fields expose a block as
     * ConfigBlock<ConfigDocument>, which is what lets it join the multibound config set.
     */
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

  /**
   * Each field holds the source for one dependency. A get() returns whatever the binding behind it
   * supplies, so these fields must be assigned before any inject method runs.
   */
  private Provider<AccountProviderClient> provideAccountProviderClientProvider;

  private Provider<DeveloperOptions> provideDeveloperOptionsProvider;

  /**
   * None of these provider fields is final, and no helper below checks them for null. Each one
   * must be assigned before any helper that reads it runs, or that helper throws a
   * NullPointerException.
   */
  private Provider<Preferences> providePreferencesProvider;

  private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

  private Provider<OperationQueue> provideMainOperationQueueProvider;

  /**
   * Whether a provider returns one shared instance or a new one on each get() depends on how that
   * provider is set up, not on this class. Do not assume two get() calls return the same object.
   */
  private Provider<Tracker> provideTrackerProvider;

  /**
   * Every provider field must be assigned before any inject method runs. A null provider fails
   * with a NullPointerException on its first get(), which ends the injection partway through.
   */
  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private Provider<DraftOperationEnqueuer> provideDraftSyncEnqueuerProvider;

  private Provider<OutboxRepo> provideOutboxRepoProvider;

  private Provider<DraftRepo> provideDraftRepoProvider;

  private Provider<IdentityRepo> provideIdentityRepoProvider;

  /**
   * Background work is offered in two forms, this ExecutorService and the CoroutineDispatcher in
   * provideBackgroundDispatcherProvider. They are separate bindings, so work submitted to one is
   * not scheduled on the other.
   *
   * The activities get the ExecutorService from this one provider. Whether it is shared between
   * them depends on how it is bound.
   */
  private Provider<ExecutorService> provideExecutorServiceProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider;

  /**
   * Context is bound apart from Application and MailApplication. Consumers typed on Context read
   * only this field.
   *
   * The provider fields are not final because the initialize steps fill them after the constructor
   * has stored the modules. Until then they are null, so none of the get helpers below may run
   * before construction has finished.
   *
   * Each provider factory stores the Provider references it receives when it is created. Assigning
   * a field after it has already been passed to another factory would not reach that factory; the
   * earlier consumer would keep the null.
   *
   * Each Provider below is queried with get() every time a field is injected. Whether repeated
   * calls hand out one shared object or a new one is decided by that binding's scope, not by the
   * code that calls get().
   *
   * The Context here is the one bound as the application context. Several injected objects keep
   * it, including Account, the receiver and the repositories' users.
   *
   * The Provider fields below are not final, so they must all be assigned before any inject method
   * runs. An unassigned one makes its get() call throw NullPointerException. Whether get() returns
   * a shared instance or a new one depends on how each provider is built, not on the inject
   * methods.
   *
   * These provider fields are not final. Each one must be assigned before any inject method runs,
   * because a null provider throws NullPointerException at its get() call.
   *
   * Not final: each provider is assigned once while the graph is wired. The inner components read
   * these fields on every request, so they rely on that wiring having happened first.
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

    /**
     * Providers are read with get() at the moment of each injection, not when this component is
     * built. Whether two injected objects share one dependency depends on each provider's binding,
     * not on anything in this class.
     */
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

  /**
   * The pin lock manager goes to the activities, the drawer fragment and the pin preference
   * fragment through this same provider.
   */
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
   *
   * Supplies CompactAppWidgetUpdater instances to CompactAppWidgetProvider, separately from
   * provideAppWidgetUpdaterProvider.
   */
  private Provider<CompactAppWidgetUpdater> provideComapctAppWidgetUpdaterProvider;

  private Provider<LauncherBadge> provideLauncherBadgeProvider;

  private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

  private Provider<VersionCodeProvider> versionCodeProvider;

  private Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider;

  private Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private Provider<Set<Interceptor>> setOfInterceptorProvider;

  private Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider;

  private Provider<TrustedDialogAdapter> trustedDialogAdapterProvider;

  private Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider;

  private Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

  private Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider;

  private Provider<WidgetNotifier> widgetNotifierProvider;

  private Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

  private Provider<SmAdiCommunicator> smAdiCommunicatorProvider;

  private Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;

  private Provider<SyncPreferences> syncPreferencesProvider;

  private Provider<VirtualFolderProvider> virtualFolderProvider;

  private Provider<SmartActionsService> smartActionsServiceProvider;

  private Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

  private Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

  private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

  private Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider;

  private Provider<UiVariantsGenerator> uiVariantsGeneratorProvider;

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
   *
   * These two module fields are final because they are passed straight into static factory methods
   * (the InboxAdDao, AppUpdateManager and MailSentEventDispatcher below), not wrapped in
   * providers.
   *
   * Module instance used by getters that call its factory methods directly rather than through a
   * Provider field: crash manager, inbox ad DAO and mail list adapter.
   *
   * Kept for module methods called directly during injection (custom tabs launcher, app widget
   * controller) rather than through a cached Provider field.
   *
   * Kept only for the custom tabs launcher, which is requested from this module each time a
   * HostActivity is injected rather than through a stored provider.
   *
   * Held directly because some bindings are obtained by passing this module to a static factory
   * method rather than through a stored Provider. See injectNewsFragment.
   *
   * Read directly by the ApplicationModule factory calls in injectMfARedirectActivity rather than
   * through a Provider. Nothing here caches the result, so every MfARedirectActivity injection
   * calls the module methods again.
   *
   * This module is passed straight to the custom tabs factory on every injection rather than
   * through a stored provider. Each DataPrivacyActivity or TnTSmartViewFragment injection
   * therefore calls the module method again.
   *
   * The module is final and is used directly for the TimeHelper binding, which skips a provider
   * field.
   *
   * The three modules are fixed for the life of the component. Bindings taken from them go
   * through a static factory method on every injection, with no provider field in between.
   *
   * Final and read directly by the launcher binding. It must be non-null for any
   * EnterPasswordActivity injection to work.
   *
   * Modules are kept as fields because some bindings call module methods directly at request time
   * and not through a provider. The account cleaner uses composeDaggerModule and
   * securityVerificationDaggerModule, and the settings fragment uses applicationModule.
   */
  private final ApplicationModule applicationModule;

  /**
   * Module instance used directly by the outbox getters on every call.
   */
  private final OutboxSyncDaggerModule outboxSyncDaggerModule;

  private final AppWidgetModule appWidgetModule;

  /**
   * This is the only module kept as a field, because injectOnAppUpdatedReceiver calls its provide
   * method directly and not through a Provider.
   */
  private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

  /**
   * Used the same way as applicationModule for the identity repo. The factory method is invoked
   * again on every injection that needs it.
   */
  private final ComposeDaggerModule composeDaggerModule;

  /**
   * Used the same way for the known receivers repository in
   * injectMailViewFragmentViewModelFactory. Each injection of that factory calls the module method
   * anew.
   */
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

  // Private helper methods that build the module, helper and wrapper objects the component hands out,
  // pulling their dependencies from the provider fields.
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

  @Override
  public ForceAppUpdateHelper getForceAppUpdateHelper() {
    return new ForceAppUpdateHelper(getAppUpdateManager(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get());
  }

  @Override
  public ConfigUpdater getConfigUpdater() {
    return configUpdaterProvider.get();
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
   * The known-receivers value comes straight from the module method on every call, not from a
   * Provider.
   */
  private ExternalContentManager getExternalContentManager() {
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
    this.virtualFolderQueryProvider = SingleCheck.provider(VirtualFolderQueryProvider_Factory.create(mapOfIntegerAndVirtualFolderProvider = MapFactory.<Integer, VirtualFolder>builder(2).put(9, (Provider) FavoritesFolder_Factory.create()).put(-1, (Provider) UnifiedInboxFolder_Factory.create()).build()));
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

    /**
     * One step of the provider wiring. Every factory create(...) captures the provider references
     * passed in at that moment. A field that is still null here stays null inside that factory and
     * only fails on the first get(). Any provider read here must be assigned earlier in this
     * method or before this method runs. When reordering, keep each producer above its consumers.
     */
    private void initialize3(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam,
            final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam,
            final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam,
            final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
            final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
            final KnownReceiversDaggerModule knownReceiversDaggerModuleParam,
            final ComposeDaggerModule composeDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam,
            final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
            final TrackAndTraceModule trackAndTraceModuleParam,
            final MailTrustedDialogModule mailTrustedDialogModuleParam, final LoginDaggerModule loginDaggerModuleParam,
            final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
            final MailSyncDaggerModule mailSyncDaggerModuleParam,
            final MailListExtensionModule mailListExtensionModuleParam,
            final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam) {
        // SingleCheck, so one NewsPushAccountManager is reused after the first get().
        // newsAccountFilterProvider must already be assigned.
        this.newsPushAccountManagerProvider = SingleCheck
                .provider(NewsPushAccountManager_Factory.create(newsAccountFilterProvider));
        // DoubleCheck keeps exactly one PinLockManager. The lock screen view model factory and the
        // lifecycle observer further down both read this provider, so they share one instance.
        this.pinLockManagerProvider = DoubleCheck.provider(PinLockManager_Factory
                .create(provideApplicationContextProvider, provideMailApplicationProvider));
        // The CocosModule provide factories wrap the block provider handed to them and add no
        // caching of their own. Lifetime comes from the inner provider.
        this.provideCrashTrackingConfigBlockProvider = CocosModule_ProvideCrashTrackingConfigBlockFactory
                .create(cocosModuleParam, crashTrackingConfigBlockProvider);
        // The blocks read from provideConfigHandlerSharedPreferencesProvider are cached with
        // SingleCheck, so later requests reuse the instance that entered the config set.
        this.modulesConfigBlockProvider = SingleCheck
                .provider(ModulesConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
        this.provideModulesConfigBlockProvider = CocosModule_ProvideModulesConfigBlockFactory
                .create(cocosModuleParam, modulesConfigBlockProvider);
        this.provideAdvertisementConfigBlockProvider = CocosModule_ProvideAdvertisementConfigBlockFactory
                .create(cocosModuleParam, advertisementConfigBlockProvider);
        this.provideTrackAndTraceConfigBlockProvider = CocosModule_ProvideTrackAndTraceConfigBlockFactory
                .create(cocosModuleParam, smartInboxConfigBlockProvider);
        this.cardDavConfigBlockProvider = SingleCheck
                .provider(CardDavConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
        this.provideCardDavConfigBlockProvider = CocosModule_ProvideCardDavConfigBlockFactory
                .create(cocosModuleParam, cardDavConfigBlockProvider);
        this.calDavConfigBlockProvider = SingleCheck
                .provider(CalDavConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
        this.provideCalDavConfigBlockProvider = CocosModule_ProvideCalDavConfigBlockFactory
                .create(cocosModuleParam, calDavConfigBlockProvider);
        this.agofConfigBlockProvider = SingleCheck
                .provider(AgofConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
        this.provideAgofConfigBlockProvider = CocosModule_ProvideAgofConfigBlockFactory
                .create(cocosModuleParam, agofConfigBlockProvider);
        this.interceptionsConfigBlockProvider = SingleCheck
                .provider(InterceptionsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
        this.provideInterceptionsConfigBlockProvider = CocosModule_ProvideInterceptionsConfigBlockFactory
                .create(cocosModuleParam, interceptionsConfigBlockProvider);
        this.spamSettingsConfigBlockProvider = SingleCheck
                .provider(SpamSettingsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
        this.provideSpamSettingsConfigBlockProvider = CocosModule_ProvideSpamSettingsConfigBlockFactory
                .create(cocosModuleParam, spamSettingsConfigBlockProvider);
        this.registrationConfigBlockProvider = SingleCheck.provider(RegistrationConfigBlock_Factory
                .create(provideConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
        this.provideRegistrationConfigBlockProvider = CocosModule_ProvideRegistrationConfigBlockFactory
                .create(cocosModuleParam, registrationConfigBlockProvider);
        this.provideFeatureConfigBlockProvider = CocosModule_ProvideFeatureConfigBlockFactory
                .create(cocosModuleParam, featuresConfigBlockProvider);
        this.provideSwipe2UpsellConfigBlockProvider = CocosModule_ProvideSwipe2UpsellConfigBlockFactory
                .create(cocosModuleParam, swipe2UpsellConfigBlockProvider);
        this.providePermissionPlayOutConfigBlockProvider = CocosModule_ProvidePermissionPlayOutConfigBlockFactory
                .create(cocosModuleParam, permissionPlayOutConfigBlockProvider);
        // Not cached. Every get() on this provider, or on the config set, builds a new
        // AdFreeIAPConfigBlock.
        this.adFreeIAPConfigBlockProvider = AdFreeIAPConfigBlock_Factory
                .create(provideApplicationContextProvider, provideConfigHandlerSharedPreferencesProvider,
                        BillingClientHelper_Factory.create(), DispatcherProvider_Factory.create());
        this.provideAdFreeIAPConfigBlockProvider = CocosModule_ProvideAdFreeIAPConfigBlockFactory
                .create(cocosModuleParam, adFreeIAPConfigBlockProvider);
        // DoubleCheck: the timeout preferences are created once and shared by every
        // TimeoutConfigBlock built from them.
        this.provideTimeoutSharedPreferencesProvider = DoubleCheck
                .provider(CocosModule_ProvideTimeoutSharedPreferencesFactory.create(cocosModuleParam,
                        provideApplicationContextProvider));
        // Assigned before the timeout block because TimeoutConfigBlock_Factory captures it. It is
        // unscoped, so each get() returns a new PostAviseUserStateUpdateWorker.Enqueuer.
        this.enqueuerProvider3 = PostAviseUserStateUpdateWorker_Enqueuer_Factory
                .create(provideApplicationContextProvider);
        this.timeoutConfigBlockProvider = SingleCheck.provider(TimeoutConfigBlock_Factory
                .create(provideTimeoutSharedPreferencesProvider, enqueuerProvider3));
        this.provideTimeoutConfigBlockProvider = CocosModule_ProvideTimeoutConfigBlockFactory
                .create(cocosModuleParam, timeoutConfigBlockProvider);
        this.provideAnalyticsConfigBlockProvider = CocosModule_ProvideAnalyticsConfigBlockFactory
                .create(cocosModuleParam, analyticsConfigBlockProvider);
        this.provideRatingTypeConfigBlockProvider = CocosModule_ProvideRatingTypeConfigBlockFactory
                .create(cocosModuleParam, ratingTypeConfigBlockProvider);
        // LoginWizardConfigBlock is not cached; each request builds a new one over the shared
        // preferences.
        this.loginWizardConfigBlockProvider = LoginWizardConfigBlock_Factory
                .create(provideConfigHandlerSharedPreferencesProvider);
        this.provideLoginWizardConfigBlockProvider = CocosModule_ProvideLoginWizardConfigBlockFactory
                .create(cocosModuleParam, loginWizardConfigBlockProvider);
        this.trafficControlConfigBlockProvider = SingleCheck
                .provider(TrafficControlConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
        this.provideTrafficControlConfigBlockProvider = CocosModule_ProvideTrafficControlConfigBlockFactory
                .create(cocosModuleParam, trafficControlConfigBlockProvider);
        this.netIdConfigBlockProvider = SingleCheck
                .provider(NetIdConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
        this.provideNetIdConfigBlockProvider = CocosModule_ProvideNetIdConfigBlockFactory
                .create(cocosModuleParam, netIdConfigBlockProvider);
        // NewsConfigBlock is not cached either.
        this.newsConfigBlockProvider = NewsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
        this.provideNewsConfigBlockProvider = CocosModule_ProvideNewsConfigBlockFactory
                .create(cocosModuleParam, newsConfigBlockProvider);
        this.provideOneInboxTextConfigBlockProvider = CocosModule_ProvideOneInboxTextConfigBlockFactory
                .create(cocosModuleParam, oneInboxTextConfigBlockProvider);
        this.provideTrustedDialogConfigBlockProvider = CocosModule_ProvideTrustedDialogConfigBlockFactory
                .create(cocosModuleParam, trustedDialogConfigBlockProvider);
        this.provideNotificationDelayConfigBlockProvider = CocosModule_ProvideNotificationDelayConfigBlockFactory
                .create(cocosModuleParam, notificationConfigBlockProvider);
        this.provideAppMonConfigBlockProvider = AppMonModule_ProvideAppMonConfigBlockFactory
                .create(appMonModuleParam, appMonConfigBlockProvider);
        // Multibound set of the Cocos config blocks. builder(25, 0) sizes for 25 single-element
        // providers and no collection providers, which equals the count of addProvider calls
        // below. Keep that first number equal to the count when a block is added or removed. Every
        // provider listed must be assigned above this point. The set provider itself is not
        // cached, so each get() asks every entry again. The uncached entries (AdFreeIAP,
        // LoginWizard, News) then yield new objects.
        this.setOfConfigBlockOfConfigDocumentProvider = SetFactory.<ConfigBlock<ConfigDocument>>builder(25, 0)
                .addProvider(provideCrashTrackingConfigBlockProvider)
                .addProvider(provideModulesConfigBlockProvider)
                .addProvider(provideAdvertisementConfigBlockProvider)
                .addProvider(provideTrackAndTraceConfigBlockProvider)
                .addProvider(provideCardDavConfigBlockProvider)
                .addProvider(provideCalDavConfigBlockProvider)
                .addProvider(provideAgofConfigBlockProvider)
                .addProvider(provideInterceptionsConfigBlockProvider)
                .addProvider(provideSpamSettingsConfigBlockProvider)
                .addProvider(provideRegistrationConfigBlockProvider)
                .addProvider(provideFeatureConfigBlockProvider)
                .addProvider(provideSwipe2UpsellConfigBlockProvider)
                .addProvider(providePermissionPlayOutConfigBlockProvider)
                .addProvider(provideAdFreeIAPConfigBlockProvider)
                .addProvider(provideTimeoutConfigBlockProvider)
                .addProvider(provideAnalyticsConfigBlockProvider)
                .addProvider(provideRatingTypeConfigBlockProvider)
                .addProvider(provideLoginWizardConfigBlockProvider)
                .addProvider(provideTrafficControlConfigBlockProvider)
                .addProvider(provideNetIdConfigBlockProvider)
                .addProvider(provideNewsConfigBlockProvider)
                .addProvider(provideOneInboxTextConfigBlockProvider)
                .addProvider(provideTrustedDialogConfigBlockProvider)
                .addProvider(provideNotificationDelayConfigBlockProvider)
                .addProvider(provideAppMonConfigBlockProvider)
                .build();
        // CocosConfigHandler takes the whole config set. Because it is SingleCheck, the set is
        // normally built only when the handler is first constructed.
        this.cocosConfigHandlerProvider = SingleCheck.provider(CocosConfigHandler_Factory
                .create(setOfConfigBlockOfConfigDocumentProvider, provideConfigHandlerSharedPreferencesProvider));
        // The onboarding wizard block is kept outside the 25-block set. It reaches
        // CocosCommandProvider through its own handler, so this chain must be assigned before
        // cocosCommandProvider.
        this.onBoardingWizardConfigBlockProvider = SingleCheck.provider(OnBoardingWizardConfigBlock_Factory
                .create(onboardingWizardConfigSharedPrefWrapperProvider));
        this.provideOnBoardingUIConfigBlockProvider = OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory
                .create(onboardingWizardCocosModuleParam, onBoardingWizardConfigBlockProvider);
        this.cocosOnboardingWizardConfigHandlerProvider = SingleCheck.provider(
                CocosOnboardingWizardConfigHandler_Factory.create(provideOnBoardingUIConfigBlockProvider));
        // DoubleCheck keeps one FAQ DAO behind FAQConfigBlock. It must be assigned before the FAQ
        // block factory on the next step captures it.
        this.provideFAQDaoProvider = DoubleCheck.provider(FAQCocosModule_ProvideFAQDaoFactory
                .create(fAQCocosModuleParam, provideApplicationContextProvider));
        this.fAQConfigBlockProvider = SingleCheck.provider(FAQConfigBlock_Factory
                .create(provideApplicationContextProvider, provideFAQDaoProvider));
        this.provideFAQConfigBlockProvider = FAQCocosModule_ProvideFAQConfigBlockFactory
                .create(fAQCocosModuleParam, fAQConfigBlockProvider);
        this.fAQConfigHandlerProvider = SingleCheck
                .provider(FAQConfigHandler_Factory.create(provideFAQConfigBlockProvider));
        // Unscoped: each get() creates a new CocosBucketProvider.
        this.cocosBucketProvider = CocosBucketProvider_Factory.create(provideApplicationContextProvider);
        // The three interceptor providers are unscoped. They are called only when the interceptor
        // set is built, which happens when the OkHttpClient is first created.
        this.provideAppMonInterceptorProvider = NetworkModule_ProvideAppMonInterceptorFactory
                .create(networkModuleParam, mailAppMonProxyProvider, provideFeatureManagerProvider);
        this.provideHttpLoggingInterceptorProvider = NetworkModule_ProvideHttpLoggingInterceptorFactory
                .create(networkModuleParam);
        // Receives the same cached trafficControlConfigBlockProvider that feeds the config set
        // through CocosModule, so both paths get the one cached block.
        this.trafficControlProvider = TrafficControlProvider_Factory.create(trafficControlPreferencesWrapperProvider,
                TimeProvider_Factory.create(), trafficControlConfigBlockProvider, mailAppMonProxyProvider);
        this.provideTrafficControlInterceptorProvider = NetworkModule_ProvideTrafficControlInterceptorFactory
                .create(networkModuleParam, trafficControlProvider, mailAppMonProxyProvider,
                        provideFeatureManagerProvider);
        // builder(0, 3): no single-element providers and three collection providers. Each
        // interceptor provider contributes a collection, and the resulting set is their union.
        this.setOfInterceptorProvider = SetFactory.<Interceptor>builder(0, 3)
                .addCollectionProvider(provideAppMonInterceptorProvider)
                .addCollectionProvider(provideHttpLoggingInterceptorProvider)
                .addCollectionProvider(provideTrafficControlInterceptorProvider)
                .build();
        // DoubleCheck: one OkHttpClient for the component. Its interceptor set is taken at that
        // first creation.
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory
                .create(networkModuleParam, providesBaseOkHttpClientProvider, setOfInterceptorProvider));
        // Assigned ahead of cocosCommandProvider, which captures it in the next step.
        this.enqueuerProvider4 = SingleCheck.provider(
                NewsPushSubscriptionUpdateWorker_Enqueuer_Factory.create(provideApplicationContextProvider));
        // Captures the config handlers, the OkHttp client and the news push enqueuer assigned
        // above. Moving this step earlier would hand it unassigned providers.
        this.cocosCommandProvider = SingleCheck.provider(CocosCommandProvider_Factory.create(
                provideApplicationContextProvider, cocosConfigHandlerProvider,
                cocosOnboardingWizardConfigHandlerProvider, fAQConfigHandlerProvider, providePayMailManagerProvider,
                providePreferencesProvider, versionCodeProvider, cocosBucketProvider, mailAppMonProxyProvider,
                billingUserInventoryProvider, provideOkHttpClientProvider, enqueuerProvider4));
        this.enterPasswordNotificationManagerProvider = SingleCheck.provider(EnterPasswordNotificationManager_Factory
                .create(provideApplicationContextProvider, provideTrackerProvider));
        this.jsonAuthorityConfigFactoryFactoryProvider = JsonAuthorityConfigFactoryFactory_Factory
                .create(provideApplicationContextProvider);
        // DoubleCheck keeps one authority config service. The unscoped JSON factory provider is
        // only asked when that service is built.
        this.authorityConfigServiceStubImplProvider = DoubleCheck.provider(AuthorityConfigServiceStubImpl_Factory
                .create(jsonAuthorityConfigFactoryFactoryProvider, providePreferencesProvider));
        this.virtualFolderProvider = SingleCheck
                .provider(VirtualFolderProvider_Factory.create(provideVirtualFolderRepositoryProvider));
        // Unscoped, so there is a new LogoutEventManager per request. Each one is handed the
        // cached EnterPasswordNotificationManager provider from above.
        this.logoutEventManagerProvider = LogoutEventManager_Factory.create(provideTrackerProvider,
                providePreferencesProvider, mailAppMonProxyProvider, enterPasswordNotificationManagerProvider);
        // Built from provideOkHttpClientProvider, so it must follow that step. DoubleCheck keeps
        // one non-redirect client.
        this.provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(
                NetworkModule_ProvideNonRedirectOkHttpClientFactory.create(networkModuleParam,
                        provideOkHttpClientProvider));
        this.webViewHitResultUrlSanitizerProvider = SingleCheck
                .provider(WebViewHitResultUrlSanitizer_Factory.create());
        this.webviewDayNightHandlerProvider = SingleCheck.provider(WebviewDayNightHandler_Factory.create());
        this.provideAppWidgetUpdaterProvider = DoubleCheck
                .provider(AppWidgetModule_ProvideAppWidgetUpdaterFactory.create(appWidgetModuleParam));
        this.provideComapctAppWidgetUpdaterProvider = DoubleCheck
                .provider(AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory.create(appWidgetModuleParam));
        this.provideMailTimeFormatterProvider = DoubleCheck.provider(ApplicationModule_ProvideMailTimeFormatterFactory
                .create(applicationModuleParam, provideApplicationContextProvider));
        // PushManager is unscoped, but the SingleCheck helper on the next step asks for it only
        // when the helper itself is built.
        this.pushManagerProvider = PushManager_Factory.create(providePreferencesProvider);
        this.userActionServiceHelperProvider = SingleCheck.provider(UserActionServiceHelper_Factory
                .create(pushManagerProvider, providePreferencesProvider));
        // Depends on cocosCommandProvider, which is assigned earlier in this method.
        this.configUpdaterProvider = SingleCheck.provider(ConfigUpdater_Factory.create(cocosCommandProvider,
                TimeProvider_Factory.create(), configHandlerProvider, provideBackgroundDispatcherProvider));
        // Unscoped. AccountSettingsViewModelFactory captures this provider below, so it must stay
        // above that step.
        this.postAviseRequestManagerProvider = PostAviseRequestManager_Factory.create(provideMailCommunicatorProvider);
        this.accountRemoverProvider = DoubleCheck.provider(AccountRemover_Factory.create());
        this.provideIdentityRepoProvider = ComposeDaggerModule_ProvideIdentityRepoFactory
                .create(composeDaggerModuleParam);
        // Every provider passed here, including accountRemoverProvider and
        // provideIdentityRepoProvider, must be assigned before this step.
        this.accountSettingsViewModelFactoryProvider = SingleCheck.provider(AccountSettingsViewModelFactory_Factory
                .create(postAviseRequestManagerProvider, connectivityManagerWrapperProvider, accountRemoverProvider,
                        providePreferencesProvider, provideTrackerProvider, providePayMailManagerProvider,
                        IapWrapper_Factory.create(), provideFeatureManagerProvider, provideIdentityRepoProvider,
                        provideCrashReporterProvider));
        // The search suggestions database is a DoubleCheck singleton. The operation store DAO on
        // the next step is built from it, so the two steps keep this order.
        this.provideSearchSuggestionsDatabase$mail_webdeReleaseProvider = DoubleCheck.provider(
                MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory.create(mailSearchModuleParam,
                        provideApplicationContextProvider));
        this.provideOperationStoreDao$mail_webdeReleaseProvider = DoubleCheck.provider(
                MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory.create(mailSearchModuleParam,
                        provideSearchSuggestionsDatabase$mail_webdeReleaseProvider));
        this.mailListTimeProvider = SingleCheck.provider(MailListTimeProvider_Factory.create());
        this.googleInboxAdLoaderHelperProvider = SingleCheck.provider(GoogleInboxAdLoaderHelper_Factory
                .create(provideApplicationContextProvider, provideInboxAdRoomDatabaseProvider,
                        provideMailListModuleAdapterProvider, provideBackgroundDispatcherProvider));
        this.timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create(TimeProvider_Factory.create()));
        this.mailQuotaNotificationBuilderProvider = SingleCheck
                .provider(MailQuotaNotificationBuilder_Factory.create(provideApplicationContextProvider));
        this.providePclHandlerProvider = DoubleCheck
                .provider(ApplicationModule_ProvidePclHandlerFactory.create(applicationModuleParam));
        this.esimTrackerHelperProvider = DoubleCheck.provider(EsimTrackerHelper_Factory
                .create(provideApplicationContextProvider, provideTrackerProvider, TimeProvider_Factory.create(),
                        BuildVersionProvider_Factory.create()));
        // Shares accountRemoverProvider and pinLockManagerProvider with the steps above, so it
        // uses the same AccountRemover and PinLockManager instances.
        this.lockScreenViewModelFactoryProvider = SingleCheck.provider(LockScreenViewModelFactory_Factory
                .create(accountRemoverProvider, providePreferencesProvider, pinLockManagerProvider,
                        provideCrashReporterProvider));
        this.provideExecutorServiceProvider = DoubleCheck
                .provider(ApplicationModule_ProvideExecutorServiceFactory.create(applicationModuleParam));
        this.accountIdProvider = DoubleCheck.provider(AccountIdProvider_Factory.create());
        this.accountCapabilitiesProvider = SingleCheck
                .provider(AccountCapabilities_Factory.create(providePreferencesProvider));
        this.provideDeveloperOptionsProvider = DoubleCheck
                .provider(DeveloperModule_ProvideDeveloperOptionsFactory.create(developerModuleParam));
        this.pinLockLifecycleObserverProvider = SingleCheck
                .provider(PinLockLifecycleObserver_Factory.create(pinLockManagerProvider));
        this.processHelperProvider = SingleCheck.provider(ProcessHelper_Factory
                .create(provideApplicationContextProvider, provideTrackerProvider));
        // enqueuerProvider5 is unscoped while enqueuerProvider6 is SingleCheck. Both are assigned
        // before pollControllerProvider captures them.
        this.enqueuerProvider5 = ReschedulePollWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
        this.enqueuerProvider6 = SingleCheck
                .provider(PollWorker_Enqueuer_Factory.create(provideApplicationContextProvider));
        // Unscoped, so each get() builds a new PollController. refreshFolderUseCaseProvider and
        // mailFolderTreeRefresherProvider must be set before this step.
        this.pollControllerProvider = PollController_Factory.create(providePreferencesProvider,
                provideFolderRepositoryProvider, refreshFolderUseCaseProvider, enqueuerProvider5, enqueuerProvider6,
                TimeProvider_Factory.create(), mailFolderTreeRefresherProvider);
        this.appLifecycleTrackerProvider = DoubleCheck
                .provider(AppLifecycleTracker_Factory.create(provideTrackerProvider));
        this.entryPointProvider = SingleCheck.provider(EntryPointProvider_Factory.create());
        // Unscoped SearchRepo. TrackAndTraceAdapter on the next step captures this provider, so it
        // must stay above that step.
        this.searchRepoProvider = SearchRepo_Factory.create(providePreferencesProvider,
                provideMailProviderClientProvider, searchRequestExecutorProvider, provideBackgroundDispatcherProvider,
                restMessageHeaderPersisterProvider, provideMailRepositoryProvider, provideFolderRepositoryProvider);
        // Last step. persistentCommandEnqueuerProvider and textBodyDownloaderProvider are not
        // assigned in this method, so they must already be set before it runs.
        this.trackAndTraceAdapterProvider = SingleCheck.provider(TrackAndTraceAdapter_Factory
                .create(provideMailCommunicatorProvider, provideFolderHelperWrapperProvider, searchRepoProvider,
                        providePreferencesProvider, persistentCommandEnqueuerProvider, textBodyDownloaderProvider));
    }

  /**
   * Only wires providers; nothing is constructed here, and construction waits for the first get().
   * Each factory captures the Provider references it is handed at create time. So every field read
   * in this method must already be assigned before the line that reads it. A field captured while
   * still null does not fail here but on the first get() of the dependent.
   */
  private void initialize4(final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
      final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
      final CocosModule cocosModuleParam,
      final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
      final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
      final KnownReceiversDaggerModule knownReceiversDaggerModuleParam,
      final ComposeDaggerModule composeDaggerModuleParam,
      final DraftSyncDaggerModule draftSyncDaggerModuleParam,
      final MailOperationQueueModule mailOperationQueueModuleParam,
      final AppMonModule appMonModuleParam,
      final TrackAndTraceModule trackAndTraceModuleParam,
      final MailTrustedDialogModule mailTrustedDialogModuleParam,
      final LoginDaggerModule loginDaggerModuleParam,
      final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
      final MailSyncDaggerModule mailSyncDaggerModuleParam,
      final MailListExtensionModule mailListExtensionModuleParam,
      final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam) {
    // Unscoped, so every get() calls the ApplicationModule method again. Must stay above the
    // MailLoginAdapter and OAuth2LoginController lines, which capture this field.
    this.provideAuthorizationCodeGrantHandlerProvider = ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.create(applicationModuleParam);

    // DoubleCheck: exactly one login adapter, even when first requested from several threads at
    // once.
    this.mailLoginAdapterProvider = DoubleCheck.provider(MailLoginAdapter_Factory.create(provideApplicationContextProvider, cocosCommandProvider, providePreferencesProvider, commandFactoryProvider, provideAuthorizationCodeGrantHandlerProvider, configUpdaterProvider, configHandlerProvider, provideFeatureManagerProvider, loginWizardConfigBlockProvider, provideBackgroundDispatcherProvider, provideCustomTabsLauncherProvider));

    // SingleCheck: cached after the first get(), but two threads hitting the first get() together
    // may each construct an adapter.
    this.trustedDialogAdapterProvider = SingleCheck.provider(TrustedDialogAdapter_Factory.create(provideApplicationContextProvider, cocosBucketProvider, provideOkHttpClientProvider));

    // One shared adapter, built once. The IapWrapper factory created inline is not kept in a
    // field, so this adapter gets its own IapWrapper rather than one shared with other consumers.
    this.mailListModuleAdapterImplProvider = DoubleCheck.provider(MailListModuleAdapterImpl_Factory.create(provideRoomMailDatabaseProvider, provideInboxAdRoomDatabaseProvider, inboxAdsRepositoryProvider, provideDraftRepoProvider, provideOutboxRepoProvider, provideFolderRepositoryProvider, provideTrustedDialogRepoProvider, oneInboxMailListRepoProvider, mailModuleTrackerProvider, provideFolderHelperWrapperProvider, mailRefresherProvider, providePreferencesProvider, mailListActionProvider, deleteNotUndoableSwipesPreferencesProvider, mailComposeStarterProvider, connectivityManagerWrapperProvider, provideFeatureManagerProvider, provideApplicationContextProvider, swipe2UpsellConfigBlockProvider, inboxAdPreferencesProvider, IapWrapper_Factory.create(), provideCrashReporterProvider, inboxAdTrackerHelperProvider, persistentCommandEnqueuerProvider, providePayMailManagerProvider, googlePersonalizedAdsStatusProvider, inboxAdDbInserterProvider, restUiControllerProvider, folderLastVisitDateUpdaterProvider, inAppRatingManagerProvider, mailPclMessageProvider, actionModeMenuActionsProvider, advertisementConfigBlockProvider, adPlacementProvider, configHandlerProvider, loadMoreMailsCommandProvider, navigationDrawerManagerProvider, provideVirtualFolderRepositoryProvider, provideAdManagerBuilderExtensionInterfaceProvider, webDe3WayInboxFolderNameSetterProvider, provideLoginWizardHelperProvider, oneInboxTextConfigBlockProvider, trustedDialogImagesProvider, smartInboxPermissionStoreProvider, provideCriteoProductMediaHelperProvider, mailSettingsRepositoryProvider));

    this.newsletterWebViewAdapterImplProvider = DoubleCheck.provider(NewsletterWebViewAdapterImpl_Factory.create(mailComposeStarterProvider, providePreferencesProvider, provideMailCommunicatorProvider, provideMailRepositoryProvider, searchRepoProvider, provideCrashReporterProvider, trackingModulePluginProvider, providePayMailManagerProvider, applicationHelperProvider, provideMailListModuleAdapterProvider, provideVirtualFolderRepositoryProvider, webviewDayNightHandlerProvider));

    this.lottieColorsProviderImplProvider = DoubleCheck.provider(LottieColorsProviderImpl_Factory.create(provideApplicationContextProvider));

    // DoubleCheck: one adapter for the whole component, shared by every consumer of this provider.
    this.securityVerificationModuleAdapterImplProvider = DoubleCheck.provider(SecurityVerificationModuleAdapterImpl_Factory.create(provideApplicationContextProvider, provideMailCommunicatorProvider, providePreferencesProvider, provideNonRedirectOkHttpClientProvider));

    this.trackingCrashesAdapterImplProvider = SingleCheck.provider(TrackingCrashesAdapterImpl_Factory.create(provideCrashReporterProvider));

    // Unscoped: each get() calls the SecurityVerificationDaggerModule method again.
    this.provideSecurityPushSubscriberProvider = SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.create(securityVerificationDaggerModuleParam);

    // Reuses the authorization handler provider assigned at the top of this method, so that
    // assignment has to stay earlier.
    this.oAuth2LoginControllerProvider = SingleCheck.provider(OAuth2LoginController_Factory.create(provideOkHttpClientProvider, provideAuthorizationCodeGrantHandlerProvider, provideApplicationContextProvider));

    // Unscoped module call. Must stay above the SecurityNotificationManager line, which captures
    // it.
    this.provideSecurityModuleAdapterProvider = SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory.create(securityVerificationDaggerModuleParam);

    // Unscoped: each get() builds a new SecurityNotificationManager. Must be assigned before the
    // NotificationChannelManager line below, which captures it.
    this.securityNotificationManagerProvider = SecurityNotificationManager_Factory.create(provideApplicationContextProvider, provideSecurityModuleAdapterProvider, provideTrackerProvider);

    // The cached NotificationChannelManager keeps whichever SecurityNotificationManager it
    // received on its first construction. Later managers built by the unscoped provider are not
    // seen by it.
    this.notificationChannelManagerProvider = SingleCheck.provider(NotificationChannelManager_Factory.create(provideApplicationContextProvider, providePreferencesProvider, securityNotificationManagerProvider));

    this.enqueuerProvider7 = SingleCheck.provider(ObfuscatedUserIdWorker_Enqueuer_Factory.create(provideApplicationContextProvider, providePreferencesProvider));

    // DoubleCheck: a single lifecycle tracker, even under concurrent first access.
    this.activityLifecycleTrackerProvider = DoubleCheck.provider(ActivityLifecycleTracker_Factory.create(provideTrackerProvider));

    // Unscoped: every get() returns a new tracking helper, so nothing held in it is shared between
    // callers.
    this.inAppPurchaseTrackingHelperProvider = InAppPurchaseTrackingHelper_Factory.create(provideApplicationContextProvider, provideTrackerProvider, providePreferencesProvider, providePayMailManagerProvider);

    // Takes no dependencies, so its place in the order does not matter.
    this.newsIntentResolverProvider = SingleCheck.provider(NewsIntentResolver_Factory.create());

    // Captures newsAccountFilterProvider, which must already be assigned when this line runs.
    this.newsAccessTokenProvider = DoubleCheck.provider(NewsAccessTokenProvider_Factory.create(newsAccountFilterProvider, provideMailCommunicatorProvider));

    // Receives the Application provider, not the Context provider that most entries here use.
    this.smartInboxAccountProvider = SingleCheck.provider(SmartInboxAccountProvider_Factory.create(provideApplicationProvider, providePreferencesProvider, provideFeatureManagerProvider, smartInboxAccountBrandMatcherProvider));

    this.onboardingTrackerHelperProvider = SingleCheck.provider(OnboardingTrackerHelper_Factory.create(provideTrackerProvider));

    this.mailPrinterProvider = SingleCheck.provider(MailPrinter_Factory.create());

    // Must stay above the MailViewItemConverter line, which captures it.
    this.smartHeaderTypeProvider = SingleCheck.provider(SmartHeaderTypeProvider_Factory.create(provideVirtualFolderRepositoryProvider));

    // Captures smartHeaderTypeProvider from just above; moving this line earlier would capture a
    // null field.
    this.mailViewItemConverterProvider = SingleCheck.provider(MailViewItemConverter_Factory.create(provideAttachmentRepositoryProvider, provideApplicationContextProvider, addressWrapperProvider, contactBadgeHelperProvider, provideTrustedDialogRepoProvider, provideTrackerProvider, smartHeaderTypeProvider));

    this.newsletterUnsubscribeCommandProvider = SingleCheck.provider(NewsletterUnsubscribeCommandProvider_Factory.create());

    // Must be assigned before the AttachmentViewModelFactory line, which captures it.
    this.saveAttachmentToFileProvider = SingleCheck.provider(SaveAttachmentToFile_Factory.create(provideAttachmentRepositoryProvider, provideApplicationContextProvider, commandFactoryProvider));

    // DoubleCheck: one service instance for the component.
    this.smartActionsServiceProvider = DoubleCheck.provider(SmartActionsService_Factory.create(provideMailCommunicatorProvider, smartInboxPermissionStoreProvider, provideFeatureManagerProvider));

    // Captures aditionTargetingProvider, which must already be assigned.
    this.adNetworkFactoryProvider = SingleCheck.provider(AdNetworkFactory_Factory.create(aditionTargetingProvider));

    // Unscoped: every get() builds a new counter. PclConfigurationProvider and
    // TrackAndTraceTrackingHelper each get their own instance rather than a shared one. Must stay
    // above both of those lines.
    this.smartInboxViewCounterProvider = SmartInboxViewCounter_Factory.create(provideApplicationContextProvider);

    // Captures the unscoped view counter from the line above.
    this.pclConfigurationProvider = SingleCheck.provider(PclConfigurationProvider_Factory.create(provideApplicationContextProvider, providePreferencesProvider, versionCodeProvider, smartInboxViewCounterProvider, cocosBucketProvider, billingUserInventoryProvider, provideFeatureManagerProvider));

    // Captures saveAttachmentToFileProvider, which is assigned earlier in this method.
    this.attachmentViewModelFactoryProvider = SingleCheck.provider(AttachmentViewModelFactory_Factory.create(provideAttachmentRepositoryProvider, commandFactoryProvider, tokenizedAttachmentUriCreatorProvider, connectivityManagerWrapperProvider, providePreferencesProvider, provideApplicationContextProvider, saveAttachmentToFileProvider));

    this.smartInboxHeaderViewModelFactoryProvider = SingleCheck.provider(SmartInboxHeaderViewModelFactory_Factory.create(smartInboxPermissionStoreProvider, providePreferencesProvider, provideFeatureManagerProvider, provideBackgroundDispatcherProvider, mailModuleTrackerProvider));

    // Must precede the TrackAndTraceTrackingHelper line, which captures it.
    this.uRLUtilWrapperProvider = SingleCheck.provider(URLUtilWrapper_Factory.create());

    // Depends on two fields assigned just above, uRLUtilWrapperProvider and
    // smartInboxViewCounterProvider. Neither line may move below this one.
    this.trackAndTraceTrackingHelperProvider = SingleCheck.provider(TrackAndTraceTrackingHelper_Factory.create(mailModuleTrackerProvider, uRLUtilWrapperProvider, smartInboxViewCounterProvider, provideFolderHelperWrapperProvider));

    this.onDataChangedParserProvider = SingleCheck.provider(OnDataChangedParser_Factory.create());

    // Must precede PostAviseWebpageUrlManager, which captures it.
    this.tANUrlParserProvider = SingleCheck.provider(TANUrlParser_Factory.create());

    // Captures tANUrlParserProvider from the line above.
    this.postAviseWebpageUrlManagerProvider = SingleCheck.provider(PostAviseWebpageUrlManager_Factory.create(tANUrlParserProvider));

    // Uses the same non-redirect OkHttp client provider as the security verification adapter.
    this.oTTProvider = SingleCheck.provider(OTTProvider_Factory.create(provideApplicationProvider, provideNonRedirectOkHttpClientProvider));

    // Shares its cocos bucket and billing inventory providers with PclConfigurationProvider. Only
    // whatever caching those two providers carry is shared between them.
    this.iAPConfigurationProvider = SingleCheck.provider(IAPConfigurationProvider_Factory.create(provideApplicationContextProvider, providePreferencesProvider, versionCodeProvider, providePayMailManagerProvider, cocosBucketProvider, billingUserInventoryProvider));

    this.changePasswordCommandProvider = SingleCheck.provider(ChangePasswordCommandProvider_Factory.create());

    this.mailIntentResolverProvider = SingleCheck.provider(MailIntentResolver_Factory.create());

    // Only the TimeProvider type is imported, so its factory is named in full here.
    this.timeProvider = SingleCheck.provider(com.meltarix.portal.android.mail.tracking.helper.TimeProvider_Factory.create());

    // DoubleCheck caches these preferences. The security module adapter provider it captures is
    // unscoped, so construction calls the module method once more.
    this.securityPushPreferencesProvider = DoubleCheck.provider(SecurityPushPreferences_Factory.create(provideApplicationContextProvider, provideSecurityModuleAdapterProvider));
  }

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
  public AppMessageDispatcher getAppMessageDispatcher() {
    return appMessageDispatcherProvider.get();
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

    /**
     * Every public inject overload only forwards to its private helper. Overload resolution picks
     * the helper from the static type of the argument, so a subclass passed as its parent type
     * gets only the parent's fields.
     */
    @Override
    public void inject(TnTSmartViewFragment tnTSmartViewFragment) {
        injectTnTSmartViewFragment(tnTSmartViewFragment);
    }

    @Override
    public void inject(SmartInboxSettingsViewModelFactory smartInboxSettingsViewModelFactory) {
        injectSmartInboxSettingsViewModelFactory(smartInboxSettingsViewModelFactory);
    }

    @Override
    public void inject(SmartInboxSettingsOverviewActivity smartInboxSettingsOverviewActivity) {
        injectSmartInboxSettingsOverviewActivity(smartInboxSettingsOverviewActivity);
    }

    @Override
    public void inject(SmartInboxSettingsActivity smartInboxSettingsActivity) {
        injectSmartInboxSettingsActivity(smartInboxSettingsActivity);
    }

    @Override
    public void inject(PackageTrackingSettingsActivity packageTrackingSettingsActivity) {
        injectPackageTrackingSettingsActivity(packageTrackingSettingsActivity);
    }

    @Override
    public void inject(SmartAdSettingsActivity smartAdSettingsActivity) {
        injectSmartAdSettingsActivity(smartAdSettingsActivity);
    }

    @Override
    public void inject(ChangeFolderExpireDaysRestCommand changeFolderExpireDaysRestCommand) {
        injectChangeFolderExpireDaysRestCommand(changeFolderExpireDaysRestCommand);
    }

    @Override
    public void inject(FolderManagementActivity folderManagementActivity) {
        injectFolderManagementActivity(folderManagementActivity);
    }

    @Override
    public void inject(PermissionPlayOutDialogFragment permissionPlayOutDialogFragment) {
        injectPermissionPlayOutDialogFragment(permissionPlayOutDialogFragment);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
        injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(DownloadTrustedDialogConfigWorker downloadTrustedDialogConfigWorker) {
        injectDownloadTrustedDialogConfigWorker(downloadTrustedDialogConfigWorker);
    }

    /**
     * The nested Enqueuer type is a separate injection target from
     * DownloadTrustedDialogConfigWorker itself. Injecting one does not fill the other.
     */
    @Override
    public void inject(DownloadTrustedDialogConfigWorker.Enqueuer enqueuer) {
        injectEnqueuer(enqueuer);
    }

    @Override
    public void inject(PostAviseWebviewActivity activity) {
        injectPostAviseWebviewActivity(activity);
    }

    @Override
    public void inject(NewsModule newsModule) {
        injectNewsModule(newsModule);
    }

    @Override
    public void inject(PostAviseUserStateUpdateWorker postAviseUserStateUpdateJob) {
        injectPostAviseUserStateUpdateWorker(postAviseUserStateUpdateJob);
    }

    @Override
    public void inject(NewsPushSubscriptionUpdateWorker postAviseUserStateUpdateJob) {
        injectNewsPushSubscriptionUpdateWorker(postAviseUserStateUpdateJob);
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
        injectAboutActivity(aboutActivity);
    }

    @Override
    public void inject(AboutPreferenceFragment aboutPreferenceFragment) {
        injectAboutPreferenceFragment(aboutPreferenceFragment);
    }

    @Override
    public void inject(SmartInboxPermissionsReloadWorker smartInboxPermissionsReloadWorker) {
        injectSmartInboxPermissionsReloadWorker(smartInboxPermissionsReloadWorker);
    }

    @Override
    public void inject(DoubleclickNetwork doubleclickNetwork) {
        injectDoubleclickNetwork(doubleclickNetwork);
    }

    @Override
    public void inject(TracoUpdateWorker tracoUpdateWorker) {
        injectTracoUpdateWorker(tracoUpdateWorker);
    }

    @Override
    public void inject(SmartInboxHeaderFragment smartInboxHeaderFragment) {
        injectSmartInboxHeaderFragment(smartInboxHeaderFragment);
    }

    @Override
    public void inject(GeneralSettingsFragment generalSettingsFragment) {
        injectGeneralSettingsFragment(generalSettingsFragment);
    }

    @Override
    public void inject(PermissionPlayOutLogicFragment permissionPlayOutLogicFragment) {
        injectPermissionPlayOutLogicFragment(permissionPlayOutLogicFragment);
    }

    @Override
    public void inject(NavigationDrawerFragmentViewModelFactory navigationDrawerFragmentViewModelFactory) {
        injectNavigationDrawerFragmentViewModelFactory(navigationDrawerFragmentViewModelFactory);
    }

    @Override
    public void inject(PermissionPlayOutProgressFragment permissionPlayOutProgressFragment) {
        injectPermissionPlayOutProgressFragment(permissionPlayOutProgressFragment);
    }

    @Override
    public void inject(MailModule mailModule) {
        injectMailModule(mailModule);
    }

    @Override
    public void inject(EnterPasswordViewModelFactory enterPasswordViewModelFactory) {
        injectEnterPasswordViewModelFactory(enterPasswordViewModelFactory);
    }

    @Override
    public void inject(AndroidAccountUpdateHandlerCommand androidAccountUpdateHandlerCommand) {
        injectAndroidAccountUpdateHandlerCommand(androidAccountUpdateHandlerCommand);
    }

    @Override
    public void inject(ShoppingListFragment shoppingListFragment) {
        injectShoppingListFragment(shoppingListFragment);
    }

    @Override
    public void inject(MainFragment mainFragment) {
        injectMainFragment(mainFragment);
    }

    @Override
    public void inject(UpdateAttachmentPreviewSupportedFileTypesWorker updateAttachmentPreviewSupportedFileTypesWorker) {
        injectUpdateAttachmentPreviewSupportedFileTypesWorker(updateAttachmentPreviewSupportedFileTypesWorker);
    }

    @Override
    public void inject(PollWorker pollWorker) {
        injectPollWorker(pollWorker);
    }

    @Override
    public void inject(CorruptedAccountDialogFragment corruptedAccountDialogFragment) {
        injectCorruptedAccountDialogFragment(corruptedAccountDialogFragment);
    }

    @Override
    public void inject(ObfuscatedUserIdWorker obfuscatedUserIdWorker) {
        injectObfuscatedUserIdWorker(obfuscatedUserIdWorker);
    }

    @Override
    public void inject(BaseStatusIndicatorItem baseStatusIndicatorItem) {
        injectBaseStatusIndicatorItem(baseStatusIndicatorItem);
    }

    @Override
    public void inject(AccountDataCleanerPostWorker accountDataCleanerPostWorker) {
        injectAccountDataCleanerPostWorker(accountDataCleanerPostWorker);
    }

    @Override
    public void inject(MailSpotLightOverlay mailSpotlightOverlay) {
        injectMailSpotLightOverlay(mailSpotlightOverlay);
    }

    @Override
    public void inject(NavigationDrawerViewModelFactory navigationDrawerViewModelFactory) {
        injectNavigationDrawerViewModelFactory(navigationDrawerViewModelFactory);
    }

    @Override
    public void inject(PgpWorker pgpWorker) {
        injectPgpWorker(pgpWorker);
    }

    @Override
    public void inject(ShoppingListViewModelFactory shoppingListViewModelFactory) {
        injectShoppingListViewModelFactory(shoppingListViewModelFactory);
    }

    @Override
    public void inject(EnterPasswordActivity enterPasswordActivity) {
        injectEnterPasswordActivity(enterPasswordActivity);
    }

    @Override
    public void inject(NewsDrawerFragment newsDrawerFragment) {
        injectNewsDrawerFragment(newsDrawerFragment);
    }

    /**
     * Creates a child component bound to the given module. Every call builds a new
     * MailHostApiComponentImpl, so two calls never share state held at that child component's
     * level.
     */
    @Override
    public MailHostApiComponent plusMailModuleComponent(MailHostApiModule module) {
        // Fails here with a NullPointerException on a null module rather than later, when the
        // child component first uses it.
        Preconditions.checkNotNull(module);
        return new MailHostApiComponentImpl(module);
    }

    /**
     * Fields are written in the order shown, and each value is resolved at that moment. If any
     * get() throws, the fields before it are already set, the rest stay unset, and the exception
     * propagates to the caller.
     */
    private MailCommunicator injectMailCommunicator(MailCommunicator instance) {
        MailCommunicator_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
        MailCommunicator_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        MailCommunicator_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        // A new TimeProvider is built for every MailCommunicator injected. Instances therefore
        // never share one.
        MailCommunicator_MembersInjector.injectTimeProvider(instance, new com.meltarix.portal.util.TimeProvider());
        // LogoutEventManager is not resolved at injection time. The Lazy asks its provider on the
        // first get(), then caches that result and returns it on every later call. Resolving it
        // eagerly here would build LogoutEventManager before MailCommunicator is finished, even
        // when it is never used.
        MailCommunicator_MembersInjector.injectLogoutEventManager(instance, DoubleCheck.lazy(logoutEventManagerProvider));
        MailCommunicator_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
        MailCommunicator_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
        // Both this value and the one on the next line come from helper methods rather than stored
        // providers. They are produced fresh for each injection, on the same terms as those
        // methods.
        MailCommunicator_MembersInjector.injectTrafficControlProvider(instance, getTrafficControlProvider());
        MailCommunicator_MembersInjector.injectOneInboxRampUpManager(instance, getOneInboxRampUpManager());
        MailCommunicator_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    /**
     * Every dependency is fetched once, at injection time, and kept by the command. Bindings that
     * change afterwards do not reach an already injected command, so re-injecting is the only way
     * to pick up new values.
     */
    private DownloadBodyRestCommand injectDownloadBodyRestCommand(
            DownloadBodyRestCommand instance) {
        DownloadBodyRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        DownloadBodyRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        DownloadBodyRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        DownloadBodyRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        DownloadBodyRestCommand_MembersInjector.injectAppMonProxy(instance, mailAppMonProxyProvider.get());
        DownloadBodyRestCommand_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        return instance;
    }

    /**
     * The dependency set differs from command to command. This one takes Preferences and
     * PersistentCommandEnqueuer, which the message commands below do not receive. Adding a field
     * to a command means adding its line to that command's helper only.
     */
    private DeleteFolderRestCommand injectDeleteFolderRestCommand(
            DeleteFolderRestCommand instance) {
        DeleteFolderRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        DeleteFolderRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        DeleteFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        DeleteFolderRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        DeleteFolderRestCommand_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
        return instance;
    }

    private RenameFolderRestCommand injectRenameFolderRestCommand(
            RenameFolderRestCommand instance) {
        RenameFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        RenameFolderRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        RenameFolderRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        return instance;
    }

    private MoveMessagesRestCommand injectMoveMessagesRestCommand(
            MoveMessagesRestCommand instance) {
        MoveMessagesRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        MoveMessagesRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        MoveMessagesRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    /**
     * Receives only the communicator provider and the mail repository. Any other field this
     * command declares stays at its default after injection.
     */
    private SetFlagRestCommand injectSetFlagRestCommand(SetFlagRestCommand instance) {
        SetFlagRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        SetFlagRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        return instance;
    }

    private DeleteMessagesCommand injectDeleteMessagesCommand(DeleteMessagesCommand instance) {
        DeleteMessagesCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        DeleteMessagesCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        return instance;
    }

    /**
     * This class supplies communicators to the commands above, and it receives the non-redirect
     * client rather than the general one. Its fields are filled from providers like any other
     * target. Injecting it does not happen automatically when a command asks
     * provideMailCommunicatorProvider for one.
     */
    private MailCommunicatorProvider injectMailCommunicatorProvider(
            MailCommunicatorProvider instance) {
        MailCommunicatorProvider_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        MailCommunicatorProvider_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        // Same client binding as GetInterceptionUrlCommand. Changing it here without changing it
        // there would leave the two using different HTTP clients.
        MailCommunicatorProvider_MembersInjector.injectOkHttpClient(instance, provideNonRedirectOkHttpClientProvider.get());
        return instance;
    }

    /**
     * Takes an OkHttpClient of its own alongside the communicator provider. Both values are
     * resolved during injection, so the command holds whatever the bindings returned at that time.
     */
    private GetInterceptionUrlCommand injectGetInterceptionUrlCommand(
            GetInterceptionUrlCommand instance) {
        GetInterceptionUrlCommand_MembersInjector.injectOkHttpClient(instance, provideNonRedirectOkHttpClientProvider.get());
        GetInterceptionUrlCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        GetInterceptionUrlCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        GetInterceptionUrlCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * Takes the same three dependencies as the interception command minus the HTTP client. Any
     * request it makes goes through the injected MailCommunicatorProvider.
     */
    private GetBannerDebugCommand injectGetBannerDebugCommand(GetBannerDebugCommand instance) {
        GetBannerDebugCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        GetBannerDebugCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        GetBannerDebugCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    /**
     * Fields set here are not visible to the instance's constructor, only after this method
     * returns. Like every inject method here, it returns the same instance it was given.
     */
    private RESTStore injectRESTStore(RESTStore instance) {
        RESTStore_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());
        RESTStore_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        RESTStore_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        RESTStore_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        return instance;
    }

    /**
     * Gets the widget database and the application context from their providers.
     */
    private AppWidgetController injectAppWidgetController(AppWidgetController instance) {
        AppWidgetController_MembersInjector.injectDatabase(instance, provideAppWidgetDatabaseProvider.get());
        AppWidgetController_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    private MailViewFragment injectMailViewFragment(MailViewFragment instance) {
        MailViewFragment_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
        MailViewFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        MailViewFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        MailViewFragment_MembersInjector.injectContacts(instance, contactsProvider.get());
        MailViewFragment_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
        MailViewFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        // Wrapped with DoubleCheck.lazy, so the sanitizer is not obtained when the fragment is
        // injected, only on the fragment's first Lazy.get(). Later calls on that Lazy return the
        // same object.
        MailViewFragment_MembersInjector.injectWebViewHitResultUrlSanitizer(instance, DoubleCheck.lazy(webViewHitResultUrlSanitizerProvider));
        MailViewFragment_MembersInjector.injectSmartInboxViewFragmentFactory(instance, getSmartInboxViewFragmentFactory());
        MailViewFragment_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
        MailViewFragment_MembersInjector.injectConfirmDeletePreferences(instance, getConfirmDeletePreferences());
        MailViewFragment_MembersInjector.injectFolderManagerOpener(instance, getFolderManagerOpener());
        MailViewFragment_MembersInjector.injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
        MailViewFragment_MembersInjector.injectInboxAdTrackerHelper(instance, getInboxAdTrackerHelper());
        MailViewFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
        // Calls the module method anew on every fragment injection. Nothing here caches the
        // launcher between fragments.
        MailViewFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
        return instance;
    }

    /**
     * The widget provider only receives its updater. Widget data access happens through the
     * updater's injected members.
     */
    private AppWidgetProvider injectAppWidgetProvider(AppWidgetProvider instance) {
        AppWidgetProvider_MembersInjector.injectAppWidgetUpdater(instance, provideAppWidgetUpdaterProvider.get());
        return instance;
    }

    private CompactAppWidgetProvider injectCompactAppWidgetProvider(CompactAppWidgetProvider instance) {
        CompactAppWidgetProvider_MembersInjector.injectAppWidgetUpdater(instance, provideComapctAppWidgetUpdaterProvider.get());
        return instance;
    }

    /**
     * Injected for the abstract factory type. Any subclass passed in gets only these three members
     * set here.
     */
    private AbstractRemoteViewFactory injectAbstractRemoteViewFactory(AbstractRemoteViewFactory instance) {
        AbstractRemoteViewFactory_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        AbstractRemoteViewFactory_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        AbstractRemoteViewFactory_MembersInjector.injectMailTimeFormatter(instance, provideMailTimeFormatterProvider.get());
        return instance;
    }

    /**
     * The two updater methods below repeat these five base-class injections before adding their
     * own. A new injected field on AbstractAppWidgetUpdater needs a matching line in all three
     * methods, or subclass instances are left with it unset.
     */
    private AbstractAppWidgetUpdater injectAbstractAppWidgetUpdater(AbstractAppWidgetUpdater instance) {
        AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        // The controller comes straight from AppWidgetModule on each injection, not from
        // provideAppWidgetDatabaseProvider. Any sharing between updaters depends on the module
        // method.
        AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
        AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
        return instance;
    }

    /**
     * Base-class members first, then the subclass's own folder repository. The compact variant
     * takes the same repository provider as the regular updater.
     */
    private CompactAppWidgetUpdater injectCompactAppWidgetUpdater(CompactAppWidgetUpdater instance) {
        AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
        AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
        // The folder repository belongs to CompactAppWidgetUpdater itself, not the abstract base,
        // so it is set through the subclass's own injector.
        CompactAppWidgetUpdater_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        return instance;
    }

    /**
     * Same order as the compact updater: the five inherited members, then AppWidgetUpdater's own
     * folder repository.
     */
    private AppWidgetUpdater injectAppWidgetUpdater(AppWidgetUpdater instance) {
        AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, AppWidgetModule_ProvideAppWidgetControllerFactory.provideAppWidgetController(appWidgetModule));
        AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
        AppWidgetUpdater_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        return instance;
    }

    /**
     * The two settings activities below repeat these fifteen BaseActivity injections line for line
     * before their own members. A field added to BaseActivity must be added to all three methods.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        // Values from get...() helper methods are obtained on each injection. Values from Provider
        // fields follow whatever scoping those providers have.
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    /**
     * The inherited members come first, so the activity's own fields are set after every
     * BaseActivity field.
     */
    private GeneralSettingsActivity injectGeneralSettingsActivity(GeneralSettingsActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        // The same Tracker provider fills both the inherited trackerHelper and this activity's own
        // tracker field. With an unscoped provider, the two fields may hold different objects.
        GeneralSettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        // The settings modules are fetched one by one through helper calls, in the order below.
        // Nothing in this method makes them depend on each other.
        GeneralSettingsActivity_MembersInjector.injectJobsModule(instance, getJobsModule());
        GeneralSettingsActivity_MembersInjector.injectAdvertisementModule(instance, getAdvertisementModule());
        GeneralSettingsActivity_MembersInjector.injectSwipe2UpsellModule(instance, getSwipe2UpsellModule());
        GeneralSettingsActivity_MembersInjector.injectBadgesModule(instance, getBadgesModule());
        GeneralSettingsActivity_MembersInjector.injectOneInboxModule(instance, getOneInboxModule());
        GeneralSettingsActivity_MembersInjector.injectRatingTypeModule(instance, getRatingTypeModule());
        GeneralSettingsActivity_MembersInjector.injectAppSettingsModule(instance, getAppSettingsModule());
        GeneralSettingsActivity_MembersInjector.injectNewsletterModule(instance, getNewsletterModule());
        GeneralSettingsActivity_MembersInjector.injectLoginWizardModule(instance, getLoginWizardModule());
        GeneralSettingsActivity_MembersInjector.injectOtherModule(instance, getOtherModule());
        return instance;
    }

    /**
     * The inherited BaseActivity members are set first, then the view model factory and the
     * activity's own tracker.
     */
    private AccountSettingsActivity injectAccountSettingsActivity(AccountSettingsActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        // The factory is injected rather than the view model itself. The activity builds its view
        // model from it.
        AccountSettingsActivity_MembersInjector.injectViewModelFactory(instance, accountSettingsViewModelFactoryProvider.get());
        AccountSettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        return instance;
    }

    private ActionModeMenuActions injectActionModeMenuActions(ActionModeMenuActions instance) {
        // This class's trackerHelper takes a MailModuleTracker, not the Tracker used by activities
        // and widget updaters. The two providers are not interchangeable here.
        ActionModeMenuActions_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
        ActionModeMenuActions_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        ActionModeMenuActions_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
        ActionModeMenuActions_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
        ActionModeMenuActions_MembersInjector.injectMailListActionProvider(instance, mailListActionProvider.get());
        ActionModeMenuActions_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        ActionModeMenuActions_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

  /**
   * The shared BaseActivity members are set first and the search-specific ones after, the same
   * order used by every inject method below. Each get() runs now, so a dependency that fails to
   * build fails here rather than when the activity first touches it.
   */
  private SearchMailActivity injectSearchMailActivity(SearchMailActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
    BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    SearchMailActivity_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
    // This and the tracker helper above both come from provideTrackerProvider. Whether the two
    // fields hold one object depends on that provider's scoping, not on this method.
    SearchMailActivity_MembersInjector.injectCommonTracker(instance, provideTrackerProvider.get());
    SearchMailActivity_MembersInjector.injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
    SearchMailActivity_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    SearchMailActivity_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    SearchMailActivity_MembersInjector.injectActionModeMenuActions(instance, getActionModeMenuActions());
    SearchMailActivity_MembersInjector.injectFolderNameExtractor(instance, getFolderNameExtractor());
    SearchMailActivity_MembersInjector.injectSearchActivityViewModelFactory(instance, getSearchActivityViewModelFactory());
    SearchMailActivity_MembersInjector.injectTrustedDialogRepo(instance, provideTrustedDialogRepoProvider.get());
    SearchMailActivity_MembersInjector.injectMailListActionProvider(instance, mailListActionProvider.get());
    SearchMailActivity_MembersInjector.injectConfirmDeletePreferences(instance, getConfirmDeletePreferences());
    SearchMailActivity_MembersInjector.injectAttachmentsPreviewMailListPreferences(instance, getAttachmentsPreviewMailListPreferences());
    SearchMailActivity_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
    SearchMailActivity_MembersInjector.injectMailTimeFormatter(instance, provideMailTimeFormatterProvider.get());
    SearchMailActivity_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
    SearchMailActivity_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
    return instance;
  }

  /**
   * Beyond the BaseActivity block, only three members are set. The navigation drawer manager comes
   * from the same provider HostActivity uses, so the two activities match only as far as that
   * provider returns one instance.
   */
  private MailViewActivity injectMailViewActivity(MailViewActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
    BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    MailViewActivity_MembersInjector.injectProgrammaticInboxAdLoaderWrapper(instance, getProgrammaticInboxAdLoaderWrapper());
    MailViewActivity_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
    MailViewActivity_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    return instance;
  }

  /**
   * HostActivity gets the widest set of members. Most are resolved eagerly through get(); the
   * command enqueuer is the one deferred dependency.
   */
  private HostActivity injectHostActivity(HostActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
    BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    HostActivity_MembersInjector.injectAccountProviderClient(instance, provideAccountProviderClientProvider.get());
    HostActivity_MembersInjector.injectPushProblemTracker(instance, pushProblemTrackerProvider.get());
    HostActivity_MembersInjector.injectMailPclActionExecutor(instance, mailPCLActionExecutorProvider.get());
    HostActivity_MembersInjector.injectAgofConfigBlock(instance, agofConfigBlockProvider.get());
    HostActivity_MembersInjector.injectPermissionPlayOutHelper(instance, getPermissionPlayOutHelper());
    HostActivity_MembersInjector.injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
    HostActivity_MembersInjector.injectViewModelFactory(instance, getHostActivityViewModelFactory());
    HostActivity_MembersInjector.injectTimeTracker(instance, timeTrackerProvider.get());
    HostActivity_MembersInjector.injectConsentStorage(instance, consentStorageProvider.get());
    // Built with new on every injection, so each HostActivity owns its own helper and none is
    // shared across activities or recreations.
    HostActivity_MembersInjector.injectInAppUpdateSnackbarHelper(instance, new InAppUpdateSnackbarHelper());
    HostActivity_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
    // DoubleCheck.lazy wraps the provider without calling it. The enqueuer is not obtained during
    // injection, and the first get() on the Lazy resolves it once; later calls on that Lazy return
    // the same object. Passing the provider's get() here instead would build it eagerly and change
    // the field's type.
    HostActivity_MembersInjector.injectLazyPersistentCommandEnqueuer(instance, DoubleCheck.lazy(persistentCommandEnqueuerProvider));
    HostActivity_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
    HostActivity_MembersInjector.injectPclHandler(instance, providePclHandlerProvider.get());
    HostActivity_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    HostActivity_MembersInjector.injectEsimTrackerHelper(instance, esimTrackerHelperProvider.get());
    // Calls the module's factory method directly on each injection. Nothing here caches the
    // result, so two HostActivity instances get whatever the module returns per call.
    HostActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
    return instance;
  }

  /**
   * The tracker is injected twice, once through the base injector and once through the lock
   * screen's own. Both draw on provideTrackerProvider, so removing either leaves the other field
   * unset.
   */
  private LockScreenActivity injectLockScreenActivity(LockScreenActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
    BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    // The view model factory comes from a provider, so the activity does not build one itself.
    // Scoping, not this method, decides whether recreated lock screens share it.
    LockScreenActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    LockScreenActivity_MembersInjector.injectViewModelFactory(instance, lockScreenViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Accepts any subclass instance. Only the members covered by the BaseActivity and
   * AbstractAppWidgetConfigurationActivity injectors are set here.
   */
  private AbstractAppWidgetConfigurationActivity injectAbstractAppWidgetConfigurationActivity(
      AbstractAppWidgetConfigurationActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
    BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    // Both widget dependencies are wrapped lazily. The folder repository and the mail refresher
    // provider are not resolved until the activity calls get(), and each Lazy caches its first
    // result for that activity instance.
    AbstractAppWidgetConfigurationActivity_MembersInjector.injectFolderRepositoryLazy(instance, DoubleCheck.lazy(provideFolderRepositoryProvider));
    AbstractAppWidgetConfigurationActivity_MembersInjector.injectMailRefresherProvider(instance, DoubleCheck.lazy(mailRefresherProvider));
    return instance;
  }

    /**
     * Fills an already constructed activity in place and returns the same object. The BaseActivity
     * members are set first, then the members declared for PGPKeysListActivity.
     */
    private PGPKeysListActivity injectPGPKeysListActivity(PGPKeysListActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        // The tracker and the preferences were already set through BaseActivity_MembersInjector
        // above. These lines set the fields known to the subclass injector, and they read the same
        // providers again.
        PGPKeysListActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        PGPKeysListActivity_MembersInjector.injectExecutorService(instance, provideExecutorServiceProvider.get());
        PGPKeysListActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        PGPKeysListActivity_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
        // The context is wrapped with DoubleCheck.lazy, so the activity gets a Lazy. The provider
        // is not asked until the first get(), and every later get() returns that first result.
        PGPKeysListActivity_MembersInjector.injectLazyContext(instance, DoubleCheck.lazy(provideApplicationContextProvider));
        return instance;
    }

    /**
     * The tracker helper here comes from the MailModuleTracker provider, not from the Tracker
     * provider that the activities and other fragments use.
     */
    private NavigationDrawerFragment injectNavigationDrawerFragment(NavigationDrawerFragment instance) {
        NavigationDrawerFragment_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        NavigationDrawerFragment_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
        return instance;
    }

    /**
     * Every dependency is resolved while this method runs. The message notification manager is
     * built through a helper method, not read from a stored provider.
     */
    private MessageNotificationIntentHandlingService injectMessageNotificationIntentHandlingService(MessageNotificationIntentHandlingService instance) {
        MessageNotificationIntentHandlingService_MembersInjector.injectPrefs(instance, providePreferencesProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
        MessageNotificationIntentHandlingService_MembersInjector.injectMessageNotificationManager(instance, getMessageNotificationManager());
        return instance;
    }

    private PinPreferenceFragment injectPinPreferenceFragment(PinPreferenceFragment instance) {
        PinPreferenceFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        PinPreferenceFragment_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        return instance;
    }

    /**
     * The activity context is not used here. The context passed in comes from the provider named
     * for the application context.
     */
    private ActivatePGPOnMobileDialogFragment injectActivatePGPOnMobileDialogFragment(ActivatePGPOnMobileDialogFragment instance) {
        ActivatePGPOnMobileDialogFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        ActivatePGPOnMobileDialogFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    private PGPEnterCodeFragment injectPGPEnterCodeFragment(PGPEnterCodeFragment instance) {
        PGPEnterCodeFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        PGPEnterCodeFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        return instance;
    }

    /**
     * Keep the BaseActivity block in step with injectPGPKeysListActivity. Both activities use the
     * same base members, in the same order, before their own.
     */
    private PGPSetupActivity injectPGPSetupActivity(PGPSetupActivity instance) {
        BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
        BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
        BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
        BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
        BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
        BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
        BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
        BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
        BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
        BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        PGPSetupActivity_MembersInjector.injectExecutorService(instance, provideExecutorServiceProvider.get());
        PGPSetupActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    /**
     * Fills an Account in place. The mail provider client, the application and the account id come
     * from the stored providers. The consent storage and the authority config factory come from
     * helper methods.
     */
    private Account injectAccount(Account instance) {
        Account_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        Account_MembersInjector.injectApplication(instance, provideMailApplicationProvider.get());
        Account_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        Account_MembersInjector.injectTracoUserConsentStorage(instance, getTracoUserConsentStorage());
        Account_MembersInjector.injectJsonAuthorityConfigFactoryFactory(instance, getJsonAuthorityConfigFactoryFactory());
        Account_MembersInjector.injectAccountIdProvider(instance, accountIdProvider.get());
        Account_MembersInjector.injectAccountProviderClient(instance, provideAccountProviderClientProvider.get());
        return instance;
    }

    /**
     * The repository and the database come from two separate providers. Whether they share state
     * depends on their bindings, not on this method.
     */
    private MailProviderBatchOperation injectMailProviderBatchOperation(MailProviderBatchOperation instance) {
        MailProviderBatchOperation_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        MailProviderBatchOperation_MembersInjector.injectMailDatabase(instance, provideRoomMailDatabaseProvider.get());
        MailProviderBatchOperation_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * The receiver gets all of its dependencies at once while this method runs. Every call asks
     * each provider again, and with it the helper methods and the module method below.
     */
    private OnAppUpdatedReceiver injectOnAppUpdatedReceiver(OnAppUpdatedReceiver instance) {
        OnAppUpdatedReceiver_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectPushManager(instance, getPushManager());
        OnAppUpdatedReceiver_MembersInjector.injectOnboardingWizardConfig(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
        OnAppUpdatedReceiver_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
        OnAppUpdatedReceiver_MembersInjector.injectOutboxSyncWorkerEnqueuer(instance, enqueuerProvider.get());
        // The security push subscriber is not kept in a provider field. Each injection calls the
        // module's provide method directly on the stored module instance, so that module object
        // must be set before any receiver is injected.
        OnAppUpdatedReceiver_MembersInjector.injectSecurityPushSubscriber(instance, SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(securityVerificationDaggerModule));
        OnAppUpdatedReceiver_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
        return instance;
    }

    private ConversionHelper injectConversionHelper(ConversionHelper instance) {
        ConversionHelper_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        ConversionHelper_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        ConversionHelper_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * The command gets its folder repository, communicator, preferences and command enqueuer here.
     * Without these it cannot add the folder or enqueue the follow-up work.
     */
    private AddFolderRestCommand injectAddFolderRestCommand(AddFolderRestCommand instance) {
        AddFolderRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        AddFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        AddFolderRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        AddFolderRestCommand_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
        return instance;
    }

    private EditFolderNameFragment injectEditFolderNameFragment(EditFolderNameFragment instance) {
        EditFolderNameFragment_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
        return instance;
    }

    /**
     * The application object is filled in place. The get() calls run top to bottom, so any
     * dependency first created here is created in this order. Moving a line can change which
     * object is built first.
     */
    private MailApplication injectMailApplication(MailApplication instance) {
        MailApplication_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        MailApplication_MembersInjector.injectDeveloperOptions(instance, provideDeveloperOptionsProvider.get());
        MailApplication_MembersInjector.injectPinLockLifecycleObserver(instance, pinLockLifecycleObserverProvider.get());
        MailApplication_MembersInjector.injectProcessHelper(instance, processHelperProvider.get());
        MailApplication_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
        MailApplication_MembersInjector.injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
        // The poll controller is passed as a DoubleCheck.lazy, so it is not built while the
        // application is injected. It is built on the first get(), and that instance is reused
        // afterwards.
        MailApplication_MembersInjector.injectPollController(instance, DoubleCheck.lazy(pollControllerProvider));
        MailApplication_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
        MailApplication_MembersInjector.injectActivityScreenTimeTracker(instance, getActivityScreenTimeTracker());
        MailApplication_MembersInjector.injectAppLifecycleTracker(instance, appLifecycleTrackerProvider.get());
        MailApplication_MembersInjector.injectGradleModuleInitializer(instance, getGradleModuleInitializer());
        MailApplication_MembersInjector.injectActivityLifecycleTracker(instance, activityLifecycleTrackerProvider.get());
        MailApplication_MembersInjector.injectDayAndNightModeHelper(instance, getDayAndNightModeHelper());
        // The purchase tracking helper is passed as a Lazy for the same reason. Its construction
        // waits until the application first asks for it.
        MailApplication_MembersInjector.injectInAppPurchaseTrackingHelper(instance, DoubleCheck.lazy(inAppPurchaseTrackingHelperProvider));
        // The consent storage is also passed as a Lazy. This is separate from
        // getConsentStatusProvider() above, which resolves right away.
        MailApplication_MembersInjector.injectConsentStorageLazy(instance, DoubleCheck.lazy(consentStorageProvider));
        // The OkHttpClient is resolved right away, not lazily. Any cost of building it falls
        // inside application injection.
        MailApplication_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
        MailApplication_MembersInjector.injectCrashManager(instance, getCrashManager());
        MailApplication_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
        return instance;
    }

    /**
     * Only the context is set. All other state of FirebasePushPreferences is left untouched.
     */
    private FirebasePushPreferences injectFirebasePushPreferences(FirebasePushPreferences instance) {
        FirebasePushPreferences_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

  /**
   * Each get() call asks its provider at injection time. Whether the manager shares an object with
   * other injected classes depends on each provider's binding, not on this method. The ad builder
   * extension and advertisement module come from this component's getters on every call.
   */
  private DoubleClickInterstitialManager injectDoubleClickInterstitialManager(
      DoubleClickInterstitialManager instance) {
    DoubleClickInterstitialManager_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    DoubleClickInterstitialManager_MembersInjector.injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());
    DoubleClickInterstitialManager_MembersInjector.injectAdManagerBuilderExtension(instance, getAdManagerBuilderExtension());
    DoubleClickInterstitialManager_MembersInjector.injectAdvertisementModule(instance, getAdvertisementModule());
    return instance;
  }

  /**
   * The value from provideTrackerProvider goes into a member injected as "TrackerHelper"; the
   * injector's name is kept as it stands. The same applies in the news and login classes below.
   */
  private InterstitialFactory injectInterstitialFactory(InterstitialFactory instance) {
    InterstitialFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    InterstitialFactory_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    InterstitialFactory_MembersInjector.injectConfigHandler(instance, configHandlerProvider.get());
    return instance;
  }

  /**
   * This service must pass through this method before any injected member is read. Until then
   * those members hold whatever the class initializes them to. The refresher provider and security
   * notification manager come from this component's getters, fetched once per injection.
   */
  private MailFirebaseMessagingService injectMailFirebaseMessagingService(
      MailFirebaseMessagingService instance) {
    MailFirebaseMessagingService_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
    MailFirebaseMessagingService_MembersInjector.injectApplication(instance, provideMailApplicationProvider.get());
    MailFirebaseMessagingService_MembersInjector.injectMailRefresherProvider(instance, getMailRefresherProvider());
    MailFirebaseMessagingService_MembersInjector.injectPushProblemTracker(instance, pushProblemTrackerProvider.get());
    MailFirebaseMessagingService_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    MailFirebaseMessagingService_MembersInjector.injectMessageNotificationBuilder(instance, messageNotificationBuilderProvider.get());
    MailFirebaseMessagingService_MembersInjector.injectSecurityNotificationManager(instance, getSecurityNotificationManager());
    MailFirebaseMessagingService_MembersInjector.injectSecurityPushSubscriber(instance, SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(securityVerificationDaggerModule));
    MailFirebaseMessagingService_MembersInjector.injectSecurityPushPreferences(instance, securityPushPreferencesProvider.get());
    MailFirebaseMessagingService_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
    return instance;
  }

  /**
   * The Play Store availability helper is fetched through a getter on each call. Two registrars
   * injected one after the other are therefore not guaranteed the same helper object by this code.
   */
  private RESTPushRegistrar injectRESTPushRegistrar(RESTPushRegistrar instance) {
    RESTPushRegistrar_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    RESTPushRegistrar_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
    return instance;
  }

  /**
   * Receives the same command executor, push account manager and feature manager providers as
   * NewsPreferenceFragment. Whether both end up with shared instances depends on those providers'
   * bindings.
   */
  private NewsPushHandler injectNewsPushHandler(NewsPushHandler instance) {
    NewsPushHandler_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    NewsPushHandler_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    NewsPushHandler_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
    NewsPushHandler_MembersInjector.injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
    NewsPushHandler_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    return instance;
  }

  /**
   * Only the communicator provider is set. Any other member of this command is not filled by this
   * component.
   */
  private RegisterNewsPushCommand injectRegisterNewsPushCommand(RegisterNewsPushCommand instance) {
    RegisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  private UnregisterNewsPushCommand injectUnregisterNewsPushCommand(
      UnregisterNewsPushCommand instance) {
    UnregisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  /**
   * The custom tabs launcher bypasses the Provider fields and calls the module's factory method
   * directly. Each fragment injection therefore invokes that module method anew, with no caching
   * in this class. The view model factory is likewise rebuilt through a getter per injection.
   */
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    NewsFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    NewsFragment_MembersInjector.injectNewsIntentResolver(instance, newsIntentResolverProvider.get());
    NewsFragment_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    NewsFragment_MembersInjector.injectNewsViewModelFactory(instance, getNewsViewModelFactory());
    NewsFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
    return instance;
  }

  /**
   * The Play Store availability helper is fetched through a getter, as in injectRESTPushRegistrar.
   */
  private NewsPreferenceFragment injectNewsPreferenceFragment(NewsPreferenceFragment instance) {
    NewsPreferenceFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    NewsPreferenceFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
    NewsPreferenceFragment_MembersInjector.injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
    NewsPreferenceFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
    NewsPreferenceFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    return instance;
  }

  /**
   * This method and the deny variant below receive identical dependencies. A change to one binding
   * affects both commands.
   */
  private SendDispositionNotificationRestCommand injectSendDispositionNotificationRestCommand(
      SendDispositionNotificationRestCommand instance) {
    SendDispositionNotificationRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
    SendDispositionNotificationRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  private SendDenyDispositionNotificationRestCommand injectSendDenyDispositionNotificationRestCommand(
      SendDenyDispositionNotificationRestCommand instance) {
    SendDenyDispositionNotificationRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
    SendDenyDispositionNotificationRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  /**
   * Needs the application context alongside the spam settings config block. All four members are
   * set before the instance is returned.
   */
  private GetSpamSettingCommand injectGetSpamSettingCommand(GetSpamSettingCommand instance) {
    GetSpamSettingCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    GetSpamSettingCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    GetSpamSettingCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    GetSpamSettingCommand_MembersInjector.injectSpamSettingsConfigBlock(instance, spamSettingsConfigBlockProvider.get());
    return instance;
  }

  private DownloadUserDataCommand injectDownloadUserDataCommand(DownloadUserDataCommand instance) {
    DownloadUserDataCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    DownloadUserDataCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private RegisterPushCommand injectRegisterPushCommand(RegisterPushCommand instance) {
    RegisterPushCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
    RegisterPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  private UnRegisterPushCommand injectUnRegisterPushCommand(UnRegisterPushCommand instance) {
    UnRegisterPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  /**
   * Receives the attachment repository in addition to the members that the thumbnail command also
   * gets.
   */
  private DownloadAttachmentRestCommand injectDownloadAttachmentRestCommand(
      DownloadAttachmentRestCommand instance) {
    DownloadAttachmentRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
    DownloadAttachmentRestCommand_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
    DownloadAttachmentRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    DownloadAttachmentRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  /**
   * The identity repo comes straight from the compose module's factory method, called once per
   * injection. Nothing here makes this command and DoAdditionalServiceCommand share one repo
   * unless the module method returns a shared one.
   */
  private ChangeServerSideIdentitiesCommand injectChangeServerSideIdentitiesCommand(
      ChangeServerSideIdentitiesCommand instance) {
    ChangeServerSideIdentitiesCommand_MembersInjector.injectIdentityRepo(instance, ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule));
    return instance;
  }

  /**
   * The command factory comes from commandFactoryProvider. This fragment does not receive a
   * communicator provider directly.
   */
  private ChangeSenderNameProgressFragment injectChangeSenderNameProgressFragment(
      ChangeSenderNameProgressFragment instance) {
    ChangeSenderNameProgressFragment_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
    ChangeSenderNameProgressFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private PublicKeySearchDialogFragment injectPublicKeySearchDialogFragment(
      PublicKeySearchDialogFragment instance) {
    PublicKeySearchDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    PublicKeySearchDialogFragment_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  /**
   * The background dispatcher is passed in as the coroutine context. A CoroutineDispatcher is a
   * CoroutineContext element, so work the fragment starts in that context is dispatched by it. The
   * crash manager comes from a getter on each injection.
   */
  private LoginFailedDialogFragment injectLoginFailedDialogFragment(
      LoginFailedDialogFragment instance) {
    LoginFailedDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    LoginFailedDialogFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    LoginFailedDialogFragment_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
    LoginFailedDialogFragment_MembersInjector.injectCoroutineContext(instance, provideBackgroundDispatcherProvider.get());
    LoginFailedDialogFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
    return instance;
  }

  /**
   * Sets the most members of any method here. Several come from getters (filter manager, quota
   * repo, PGP status updater, ramp-up manager) and the identity repo from a direct module call.
   * Each is fetched anew per command instance.
   */
  private DoAdditionalServiceCommand injectDoAdditionalServiceCommand(
      DoAdditionalServiceCommand instance) {
    DoAdditionalServiceCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    DoAdditionalServiceCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    DoAdditionalServiceCommand_MembersInjector.injectPclLocalDisplayFilterManager(instance, getPclLocalDisplayFilterManager());
    DoAdditionalServiceCommand_MembersInjector.injectSmartInboxPermissionNetworkHandler(instance, smartInboxPermissionNetworkHandlerProvider.get());
    DoAdditionalServiceCommand_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    DoAdditionalServiceCommand_MembersInjector.injectMailQuotaRepo(instance, getMailQuotaRepo());
    DoAdditionalServiceCommand_MembersInjector.injectPgpRemoteStatusUpdater(instance, getPGPRemoteStatusUpdater());
    DoAdditionalServiceCommand_MembersInjector.injectIdentityRepo(instance, ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule));
    DoAdditionalServiceCommand_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
    DoAdditionalServiceCommand_MembersInjector.injectOneInboxRampUpManager(instance, getOneInboxRampUpManager());
    return instance;
  }

  /**
   * Unlike the full attachment download, no attachment repository is set here.
   */
  private DownloadAttachmentThumbnailCommand injectDownloadAttachmentThumbnailCommand(
      DownloadAttachmentThumbnailCommand instance) {
    DownloadAttachmentThumbnailCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
    DownloadAttachmentThumbnailCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    DownloadAttachmentThumbnailCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  private DownloadMessagesHeadersCommand injectDownloadMessagesHeadersCommand(
      DownloadMessagesHeadersCommand instance) {
    DownloadMessagesHeadersCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  /**
   * Only the communicator provider is set, as in the headers command above.
   */
  private GetMessagesIdsCommand injectGetMessagesIdsCommand(GetMessagesIdsCommand instance) {
    GetMessagesIdsCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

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

  /**
   * Only the web view day/night handler is set here; no BaseActivity fields are written for this
   * activity.
   */
  private SmartInboxPrivacyActivity injectSmartInboxPrivacyActivity(
      SmartInboxPrivacyActivity instance) {
    SmartInboxPrivacyActivity_MembersInjector.injectWebviewDayNightHandler(
        instance,
        webviewDayNightHandlerProvider.get()
    );
    return instance;
  }

  /**
   * ImprintActivity gets exactly the BaseActivity field set and nothing of its own. Adding a field
   * to the base class means adding a line to each activity method below as well.
   */
  private ImprintActivity injectImprintActivity(ImprintActivity instance) {
    // Every get() and getter call here runs once per injected instance. Whether two activities
    // share an object depends on the provider behind each field.
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance,
        provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance,
        providePayMailManagerProvider.get());
    // The billing inventory, crash manager, consent status, device info, logout event and
    // force-update helpers come from getter methods rather than provider fields. They are fetched
    // anew for each injection.
    BaseActivity_MembersInjector.injectBillingUserInventory(instance,
        getBillingUserInventory()
    );
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance,
        pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance,
        getConsentStatusProvider()
    );
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance,
        userActionServiceHelperProvider.get()
    );
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance,
        getForceAppUpdateHelper()
    );
    BaseActivity_MembersInjector.injectFeatureManager(instance,
        provideFeatureManagerProvider.get()
    );
    return instance;
  }

  /**
   * The same fourteen BaseActivity fields as ImprintActivity, in the same order, followed by the
   * subclass's own field.
   */
  private TermsAndConditionsActivity injectTermsAndConditionsActivity(
      TermsAndConditionsActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance,
        provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance,
        providePayMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance,
        getBillingUserInventory()
    );
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance,
        pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance,
        getConsentStatusProvider()
    );
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance,
        userActionServiceHelperProvider.get()
    );
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance,
        getForceAppUpdateHelper()
    );
    BaseActivity_MembersInjector.injectFeatureManager(instance,
        provideFeatureManagerProvider.get()
    );
    // Base-class fields are all written before the subclass field. Every field is set before the
    // instance is returned.
    TermsAndConditionsActivity_MembersInjector.injectWebviewDayNightHandler(
        instance,
        webviewDayNightHandlerProvider.get()
    );
    return instance;
  }

  /**
   * This is the BaseActivity set plus two fields of its own: the day/night handler and a custom
   * tabs launcher.
   */
  private DataPrivacyActivity injectDataPrivacyActivity(DataPrivacyActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance,
        provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance,
        providePayMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance,
        getBillingUserInventory()
    );
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance,
        pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance,
        getConsentStatusProvider()
    );
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance,
        userActionServiceHelperProvider.get()
    );
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance,
        getForceAppUpdateHelper()
    );
    BaseActivity_MembersInjector.injectFeatureManager(instance,
        provideFeatureManagerProvider.get()
    );
    DataPrivacyActivity_MembersInjector.injectWebviewDayNightHandler(
        instance,
        webviewDayNightHandlerProvider.get()
    );
    // The launcher comes from the module on each call, so this activity and TnTSmartViewFragment
    // receive whatever that module method returns at their own injection time.
    DataPrivacyActivity_MembersInjector.injectCustomTabsLauncher(instance,
        ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
    return instance;
  }

  /**
   * Both the preview fragment and the gallery activity below take the attachment view model
   * factory from the same provider.
   */
  private AttachmentPreviewFragment injectAttachmentPreviewFragment(
      AttachmentPreviewFragment instance) {
    AttachmentPreviewFragment_MembersInjector.injectCommandFactory(instance,
        commandFactoryProvider.get()
    );
    AttachmentPreviewFragment_MembersInjector.injectViewModelFactory(instance,
        attachmentViewModelFactoryProvider.get()
    );
    AttachmentPreviewFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    AttachmentPreviewFragment_MembersInjector.injectFeatureManager(instance,
        provideFeatureManagerProvider.get()
    );
    AttachmentPreviewFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
    AttachmentPreviewFragment_MembersInjector.injectFolderManagerOpener(instance,
        getFolderManagerOpener()
    );
    return instance;
  }

  /**
   * Only the tracker helper is injected here.
   */
  private UnsubscribeConsentDialogFragment injectUnsubscribeConsentDialogFragment(
      UnsubscribeConsentDialogFragment instance) {
    // This dialog receives the MailModuleTracker, not the general Tracker that the activities and
    // other fragments get, even though the setter is also named for a tracker helper.
    UnsubscribeConsentDialogFragment_MembersInjector.injectTrackerHelper(instance,
        mailModuleTrackerProvider.get()
    );
    return instance;
  }

  /**
   * The gallery needs only the view model factory and the general tracker.
   */
  private AttachmentGalleryActivity injectAttachmentGalleryActivity(
      AttachmentGalleryActivity instance) {
    AttachmentGalleryActivity_MembersInjector.injectViewModelFactory(instance,
        attachmentViewModelFactoryProvider.get()
    );
    AttachmentGalleryActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    AttachmentGalleryActivity_MembersInjector.injectTokenizedAttachmentUriCreator(instance, tokenizedAttachmentUriCreatorProvider.get());
    return instance;
  }

  /**
   * The RFC header command needs the mail provider client, the communicator provider and
   * preferences. GetMailMetaInfoCommand shares the first two providers.
   */
  private DownloadMessageRFCHeaderCommand injectDownloadMessageRFCHeaderCommand(
      DownloadMessageRFCHeaderCommand instance) {
    DownloadMessageRFCHeaderCommand_MembersInjector.injectMailProviderClient(instance,
        provideMailProviderClientProvider.get()
    );
    DownloadMessageRFCHeaderCommand_MembersInjector.injectMailCommunicatorProvider(instance,
        provideMailCommunicatorProvider.get()
    );
    DownloadMessageRFCHeaderCommand_MembersInjector.injectPreferences(instance,
        providePreferencesProvider.get()
    );
    return instance;
  }

  /**
   * The view model factory comes from a getter, so each dialog injection fetches it again; the
   * tracker comes from the shared provider.
   */
  private RfcHeaderDialogFragment injectRfcHeaderDialogFragment(RfcHeaderDialogFragment instance) {
    RfcHeaderDialogFragment_MembersInjector.injectRfcHeaderFragmentViewModelFactory(instance,
        getRfcHeaderFragmentViewModelFactory()
    );
    RfcHeaderDialogFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    return instance;
  }

  /**
   * The mail list module adapter is fetched through a getter for every dialog shown.
   */
  private EmptyFolderConfirmationDialog injectEmptyFolderConfirmationDialog(
      EmptyFolderConfirmationDialog instance) {
    EmptyFolderConfirmationDialog_MembersInjector.injectMailListModuleAdapter(instance,
        getMailListModuleAdapter()
    );
    return instance;
  }

  /**
   * This command is the only injected type here that receives the application Context and the
   * attachment repository directly.
   */
  private GetMailMetaInfoCommand injectGetMailMetaInfoCommand(GetMailMetaInfoCommand instance) {
    GetMailMetaInfoCommand_MembersInjector.injectMailProviderClient(instance,
        provideMailProviderClientProvider.get()
    );
    GetMailMetaInfoCommand_MembersInjector.injectCommunicatorProvider(instance,
        provideMailCommunicatorProvider.get()
    );
    GetMailMetaInfoCommand_MembersInjector.injectContext(instance,
        provideApplicationContextProvider.get()
    );
    GetMailMetaInfoCommand_MembersInjector.injectAttachmentRepository(instance,
        provideAttachmentRepositoryProvider.get()
    );
    return instance;
  }

  /**
   * The worker instance is created by the caller; only its database compressor is filled in here.
   */
  private CleanMailDatabaseWorker injectCleanMailDatabaseWorker(CleanMailDatabaseWorker instance) {
    CleanMailDatabaseWorker_MembersInjector.injectMailDbCompressor(instance,
        getMailDbCompressor()
    );
    return instance;
  }

  /**
   * Header fields declared by SmartInboxHeaderFragment are set first, using its injector, and then
   * this fragment's own feature manager.
   */
  private NewsletterSmartViewFragment injectNewsletterSmartViewFragment(
      NewsletterSmartViewFragment instance) {
    // Smart inbox header fragments get the MailModuleTracker, while TnTSmartViewFragment gets the
    // general Tracker.
    SmartInboxHeaderFragment_MembersInjector.injectTracker(instance,
        mailModuleTrackerProvider.get()
    );
    // The view counter comes from a getter, so each header fragment is given its counter at its
    // own injection.
    SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, getSmartInboxViewCounter());
    SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance,
        smartInboxHeaderViewModelFactoryProvider.get()
    );
    SmartInboxHeaderFragment_MembersInjector.injectNewsletterOriginTracker(instance,
        originTrackerProvider.get()
    );
    NewsletterSmartViewFragment_MembersInjector.injectFeatureManager(instance,
        provideFeatureManagerProvider.get()
    );
    return instance;
  }

  /**
   * Both config download workers take the same cocos command provider and nothing else.
   */
  private DownloadOnboardingWizardConfigWorker injectDownloadOnboardingWizardConfigWorker(
      DownloadOnboardingWizardConfigWorker instance) {
    DownloadOnboardingWizardConfigWorker_MembersInjector.injectCocosCommandProvider(instance, cocosCommandProvider.get());
    return instance;
  }

  /**
   * These are the same four header fields as NewsletterSmartViewFragment, in the same order. The
   * teaser fragment's own field is preferences, not the feature manager.
   */
  private NewsletterTeaserSmartViewFragment injectNewsletterTeaserSmartViewFragment(
      NewsletterTeaserSmartViewFragment instance) {
    SmartInboxHeaderFragment_MembersInjector.injectTracker(instance,
        mailModuleTrackerProvider.get()
    );
    SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, getSmartInboxViewCounter());
    SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance,
        smartInboxHeaderViewModelFactoryProvider.get()
    );
    SmartInboxHeaderFragment_MembersInjector.injectNewsletterOriginTracker(instance,
        originTrackerProvider.get()
    );
    NewsletterTeaserSmartViewFragment_MembersInjector.injectPreferences(instance,
        providePreferencesProvider.get()
    );
    return instance;
  }

  private DownloadFAQConfigWorker injectDownloadFAQConfigWorker(DownloadFAQConfigWorker instance) {
    DownloadFAQConfigWorker_MembersInjector.injectCocosCommandProvider(instance, cocosCommandProvider.get());
    return instance;
  }

  /**
   * The feature manager and tracker come from shared providers; the view model factory is fetched
   * through a getter per injection.
   */
  private HelpAndFeedbackActivity injectHelpAndFeedbackActivity(HelpAndFeedbackActivity instance) {
    HelpAndFeedbackActivity_MembersInjector.injectFeatureManager(instance,
        provideFeatureManagerProvider.get()
    );
    HelpAndFeedbackActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    HelpAndFeedbackActivity_MembersInjector.injectHelpAndFeedbackViewModelFactory(instance,
        getHelpAndFeedbackViewModelFactory()
    );
    return instance;
  }

  /**
   * Only the poll controller is set. It is fetched through a getter each time a worker is
   * injected.
   */
  private ReschedulePollWorker injectReschedulePollWorker(ReschedulePollWorker instance) {
    ReschedulePollWorker_MembersInjector.injectPollController(instance, getPollController());
    return instance;
  }

  /**
   * The push controller is member-injected as well, receiving just its push manager.
   */
  private PushController injectPushController(PushController instance) {
    PushController_MembersInjector.injectPushManager(instance, getPushManager());
    return instance;
  }

  /**
   * The tracker, the view model factory and the custom tabs launcher are set in that order before
   * the fragment is returned.
   */
  private TnTSmartViewFragment injectTnTSmartViewFragment(TnTSmartViewFragment instance) {
    TnTSmartViewFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    TnTSmartViewFragment_MembersInjector.injectTnTSmartViewFragmentViewModelFactory(instance,
        getTnTSmartViewFragmentViewModelFactory()
    );
    TnTSmartViewFragment_MembersInjector.injectCustomTabsLauncher(instance,
        ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
    return instance;
  }

  /**
   * Preferences, tracker, permission store, feature manager and several helpers are set on the
   * factory itself. The view models it builds can therefore only use what is present here once
   * this method has returned. The get* helper methods are called again on every injection.
   */
  private SmartInboxSettingsViewModelFactory injectSmartInboxSettingsViewModelFactory(
      SmartInboxSettingsViewModelFactory instance) {
    // Each get() call happens at injection time, not at construction. A provider that returns a
    // new object per call gives every injected instance its own copy.
    SmartInboxSettingsViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    SmartInboxSettingsViewModelFactory_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    SmartInboxSettingsViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    SmartInboxSettingsViewModelFactory_MembersInjector.injectNetworkWatcherWrapper(instance, getNetworkWatcherWrapper());
    // TimeHelper comes straight from the module's factory method on each injection and is not held
    // in a provider field. Any reuse across calls depends on what ApplicationModule returns.
    SmartInboxSettingsViewModelFactory_MembersInjector.injectTimeHelper(instance, ApplicationModule_ProvideTimeHelperFactory.provideTimeHelper(applicationModule));
    SmartInboxSettingsViewModelFactory_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    SmartInboxSettingsViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    SmartInboxSettingsViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    SmartInboxSettingsViewModelFactory_MembersInjector.injectMailSettingsRepository(instance, getMailSettingsRepository());
    return instance;
  }

  /**
   * The overview activity receives its tracker, connectivity wrapper, account provider,
   * preferences, feature manager and drawer manager in this order. Each value is fetched
   * separately per activity instance.
   */
  private SmartInboxSettingsOverviewActivity injectSmartInboxSettingsOverviewActivity(
      SmartInboxSettingsOverviewActivity instance) {
    SmartInboxSettingsOverviewActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    SmartInboxSettingsOverviewActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    SmartInboxSettingsOverviewActivity_MembersInjector.injectSmartInboxAccountProvider(instance, smartInboxAccountProvider.get());
    SmartInboxSettingsOverviewActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    SmartInboxSettingsOverviewActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    SmartInboxSettingsOverviewActivity_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    return instance;
  }

  private SmartInboxSettingsActivity injectSmartInboxSettingsActivity(SmartInboxSettingsActivity instance) {
    SmartInboxSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    SmartInboxSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    return instance;
  }

  private PackageTrackingSettingsActivity injectPackageTrackingSettingsActivity(
      PackageTrackingSettingsActivity instance) {
    PackageTrackingSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    PackageTrackingSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    return instance;
  }

  private SmartAdSettingsActivity injectSmartAdSettingsActivity(SmartAdSettingsActivity instance) {
    SmartAdSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    SmartAdSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    return instance;
  }

  /**
   * The REST command has no constructor injection, so its folder repository, communicator and
   * preferences exist only after this method runs. They must be injected before the command
   * executes.
   */
  private ChangeFolderExpireDaysRestCommand injectChangeFolderExpireDaysRestCommand(
      ChangeFolderExpireDaysRestCommand instance) {
    ChangeFolderExpireDaysRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
    ChangeFolderExpireDaysRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    ChangeFolderExpireDaysRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private FolderManagementActivity injectFolderManagementActivity(FolderManagementActivity instance) {
    FolderManagementActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    FolderManagementActivity_MembersInjector.injectFolderManagementViewModelFactory(instance, getFolderManagementViewModelFactory());
    return instance;
  }

  /**
   * This fragment's dependencies are delivered only through this method. Code that runs before
   * injection, such as earlier lifecycle callbacks, must not touch these fields.
   */
  private PermissionPlayOutDialogFragment injectPermissionPlayOutDialogFragment(
      PermissionPlayOutDialogFragment instance) {
    PermissionPlayOutDialogFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    PermissionPlayOutDialogFragment_MembersInjector.injectPermissionPlayOutHelper(instance, getPermissionPlayOutHelper());
    PermissionPlayOutDialogFragment_MembersInjector.injectTimeTracker(instance, timeTrackerProvider.get());
    PermissionPlayOutDialogFragment_MembersInjector.injectPermissionPlayOutConfigBlock(instance, permissionPlayOutConfigBlockProvider.get());
    PermissionPlayOutDialogFragment_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
    // A new FakePermissionPlayout is built on every call, so no two injected fragments share one.
    // If sharing is ever needed, it has to come from a provider field instead.
    PermissionPlayOutDialogFragment_MembersInjector.injectFakePermissionPlayout(instance, new FakePermissionPlayout());
    PermissionPlayOutDialogFragment_MembersInjector.injectOnDataChangedParser(instance, onDataChangedParserProvider.get());
    PermissionPlayOutDialogFragment_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectSettingsViewModelFactory(instance, getSettingsViewModelFactory());
    SettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    SettingsActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    // InAppUpdateSnackbarHelper is likewise created fresh per SettingsActivity injection rather
    // than taken from a provider, so the instance is tied to that one activity.
    SettingsActivity_MembersInjector.injectInAppUpdateSnackbarHelper(instance, new InAppUpdateSnackbarHelper()
    );
    return instance;
  }

  /**
   * Workers are built outside this component, so the repo is only available after this call. Run
   * the injection before the worker does any work.
   */
  private DownloadTrustedDialogConfigWorker injectDownloadTrustedDialogConfigWorker(
      DownloadTrustedDialogConfigWorker instance) {
    DownloadTrustedDialogConfigWorker_MembersInjector.injectTrustedDialogRepo(instance, provideTrustedDialogRepoProvider.get());
    return instance;
  }

  /**
   * The nested Enqueuer is injected on its own, apart from the outer worker. Both take the repo
   * from provideTrustedDialogRepoProvider, so a change to that binding affects both.
   */
  private DownloadTrustedDialogConfigWorker.Enqueuer injectEnqueuer(
      DownloadTrustedDialogConfigWorker.Enqueuer instance) {
    DownloadTrustedDialogConfigWorker_Enqueuer_MembersInjector.injectTrustedDialogRepo(instance, provideTrustedDialogRepoProvider.get());
    return instance;
  }

  private PostAviseWebviewActivity injectPostAviseWebviewActivity(PostAviseWebviewActivity instance) {
    // The BaseActivity_MembersInjector calls run before the subclass-specific calls. That way the
    // base class fields are already set when the PostAviseWebviewActivity fields are filled in.
    // The same base block appears in injectAboutActivity, so a new BaseActivity dependency has to
    // be added to both methods.
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
    BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    PostAviseWebviewActivity_MembersInjector.injectViewModelFactory(instance, getPostAviseWebviewViewModelFactory());
    PostAviseWebviewActivity_MembersInjector.injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
    return instance;
  }

  /**
   * NewsModule is an object whose fields get filled in here, not a Dagger module; the name alone
   * does not make it a provider of bindings.
   */
  private NewsModule injectNewsModule(NewsModule instance) {
    NewsModule_MembersInjector.injectAttentionMessageSharedPreferences(instance, getAttentionMessageSharedPreferences());
    NewsModule_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    NewsModule_MembersInjector.injectAccountEventHandler(instance, getAccountEventHandler());
    return instance;
  }

  /**
   * Request manager, preferences and feature manager are all set before return. A worker that
   * checks the feature manager needs this injection to have completed first.
   */
  private PostAviseUserStateUpdateWorker injectPostAviseUserStateUpdateWorker(
      PostAviseUserStateUpdateWorker instance) {
    PostAviseUserStateUpdateWorker_MembersInjector.injectPostAviseRequestManager(instance, getPostAviseRequestManager());
    PostAviseUserStateUpdateWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    PostAviseUserStateUpdateWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    return instance;
  }

  /**
   * Only the feature manager and preferences are supplied. Other dependencies this worker uses are
   * not set by this method.
   */
  private NewsPushSubscriptionUpdateWorker injectNewsPushSubscriptionUpdateWorker(
      NewsPushSubscriptionUpdateWorker instance) {
    NewsPushSubscriptionUpdateWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    NewsPushSubscriptionUpdateWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private AboutActivity injectAboutActivity(AboutActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance, getBillingUserInventory());
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance, getConsentStatusProvider());
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, getForceAppUpdateHelper());
    BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    // AboutActivity asks provideTrackerProvider for a tracker a second time, for its own field,
    // after BaseActivity's injectTrackerHelper has already done so. Whether the two fields hold
    // the same object is decided by that provider.
    AboutActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    return instance;
  }

  private AboutPreferenceFragment injectAboutPreferenceFragment(AboutPreferenceFragment instance) {
    AboutPreferenceFragment_MembersInjector.injectViewModelFactory(instance, getAboutPreferencesViewModelFactory());
    AboutPreferenceFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    return instance;
  }

  /**
   * The permission store is the same provider binding the settings view model factory uses, so
   * both see whatever instance that provider hands out.
   */
  private SmartInboxPermissionsReloadWorker injectSmartInboxPermissionsReloadWorker(
      SmartInboxPermissionsReloadWorker instance) {
    SmartInboxPermissionsReloadWorker_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    SmartInboxPermissionsReloadWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  /**
   * The personalized ads status comes from a provider, while the ad manager builder extension is
   * fetched through a get* helper on each injection.
   */
  private DoubleclickNetwork injectDoubleclickNetwork(DoubleclickNetwork instance) {
    DoubleclickNetwork_MembersInjector.injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());
    DoubleclickNetwork_MembersInjector.injectAdManagerBuilderExtension(instance, getAdManagerBuilderExtension());
    return instance;
  }

  /**
   * Preferences and feature manager come from providers, and the consent updater comes from a
   * helper call made per injection.
   */
  private TracoUpdateWorker injectTracoUpdateWorker(TracoUpdateWorker instance) {
    TracoUpdateWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    TracoUpdateWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    TracoUpdateWorker_MembersInjector.injectTracoConsentUpdater(instance, getTracoConsentUpdater());
    return instance;
  }

    /**
     * Members are set one after another, in the order written. If any get() or helper call throws,
     * the members set before it stay set and the rest stay unset, so the instance is left partly
     * injected.
     */
    private SmartInboxHeaderFragment injectSmartInboxHeaderFragment(final SmartInboxHeaderFragment instance) {
        SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, this.mailModuleTrackerProvider.get());
        // The counter and other getX() values come from helper methods of this class rather than
        // from a stored provider field.
        SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, getSmartInboxViewCounter());
        SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, this.smartInboxHeaderViewModelFactoryProvider.get());
        SmartInboxHeaderFragment_MembersInjector.injectNewsletterOriginTracker(instance, this.originTrackerProvider.get());
        return instance;
    }

    private GeneralSettingsFragment injectGeneralSettingsFragment(final GeneralSettingsFragment instance) {
        GeneralSettingsFragment_MembersInjector.injectTrackerHelper(instance, this.mailModuleTrackerProvider.get());
        GeneralSettingsFragment_MembersInjector.injectConfirmDeletePreferences(instance, getConfirmDeletePreferences());
        GeneralSettingsFragment_MembersInjector.injectNotUndoableSwipesPreferences(instance, getDeleteNotUndoableSwipesPreferences());
        // The module method is called directly for each injection. This class keeps no copy of the
        // draft-dialog preferences between calls.
        GeneralSettingsFragment_MembersInjector.injectDeleteDraftDialogPreferences(instance, ComposeDaggerModule_DeleteDraftDialogPreferencesFactory.deleteDraftDialogPreferences(this.composeDaggerModule));
        GeneralSettingsFragment_MembersInjector.injectAttachmentsPreviewMailListPreference(instance, getAttachmentsPreviewMailListPreferences());
        GeneralSettingsFragment_MembersInjector.injectDayAndNightModeHelper(instance, getDayAndNightModeHelper());
        return instance;
    }

    private PermissionPlayOutLogicFragment injectPermissionPlayOutLogicFragment(final PermissionPlayOutLogicFragment instance) {
        PermissionPlayOutLogicFragment_MembersInjector.injectViewModelFactory(instance, getPermissionPlayOutLogicViewModelFactory());
        return instance;
    }

    /**
     * This factory takes more members than most targets here. Every one must be set before the
     * factory is used, since nothing in this method checks for a missing value.
     */
    private NavigationDrawerFragmentViewModelFactory injectNavigationDrawerFragmentViewModelFactory(final NavigationDrawerFragmentViewModelFactory instance) {
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectInAppUpdateHelper(instance, getInAppUpdateHelper());
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectTrackerHelper(instance, this.mailModuleTrackerProvider.get());
        // The wrapper is created with new on every call, so each injected factory holds its own
        // IapWrapper, never one shared through a provider. Putting it behind a provider could
        // change that sharing.
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectIapWrapper(instance, new IapWrapper());
        // The same background dispatcher binding is handed to the corrupted-account dialog, so
        // both run their work on whatever dispatcher that provider returns.
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectBackgroundDispatcher(instance, this.provideBackgroundDispatcherProvider.get());
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        NavigationDrawerFragmentViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, this.provideFolderHelperWrapperProvider.get());
        return instance;
    }

    private PermissionPlayOutProgressFragment injectPermissionPlayOutProgressFragment(final PermissionPlayOutProgressFragment instance) {
        PermissionPlayOutProgressFragment_MembersInjector.injectPermissionPlayOutHelper(instance, getPermissionPlayOutHelper());
        return instance;
    }

    /**
     * Sets the wizard step factory, the IAP configuration and the application context. The context
     * comes from the Context provider, unlike the account update command below, which takes the
     * MailApplication provider.
     */
    private MailModule injectMailModule(final MailModule instance) {
        MailModule_MembersInjector.injectStepFactory(instance, getMailLoginWizardStepFactory());
        MailModule_MembersInjector.injectIapConfigurationProvider(instance, this.iAPConfigurationProvider.get());
        MailModule_MembersInjector.injectAppContext(instance, this.provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * Nine members are injected. The preferences, account remover and crash manager here use the
     * same bindings as the corrupted-account dialog and the account update command.
     */
    private EnterPasswordViewModelFactory injectEnterPasswordViewModelFactory(final EnterPasswordViewModelFactory instance) {
        EnterPasswordViewModelFactory_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        EnterPasswordViewModelFactory_MembersInjector.injectRxCommandExecutor(instance, this.provideCommandExecutorProvider.get());
        // The handler comes straight from the application module on each call, so every injected
        // factory gets whatever that module method returns at that moment.
        EnterPasswordViewModelFactory_MembersInjector.injectAuthorizationCodeGrantHandler(instance, ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.provideAuthorizationCodeGrantHandler(this.applicationModule));
        EnterPasswordViewModelFactory_MembersInjector.injectMailRefresherProvider(instance, getMailRefresherProvider());
        EnterPasswordViewModelFactory_MembersInjector.injectChangePasswordCommandProvider(instance, this.changePasswordCommandProvider.get());
        EnterPasswordViewModelFactory_MembersInjector.injectEnterPasswordNotificationManager(instance, this.enterPasswordNotificationManagerProvider.get());
        EnterPasswordViewModelFactory_MembersInjector.injectAccountRemover(instance, this.accountRemoverProvider.get());
        EnterPasswordViewModelFactory_MembersInjector.injectTracker(instance, this.provideTrackerProvider.get());
        EnterPasswordViewModelFactory_MembersInjector.injectCrashManager(instance, getCrashManager());
        return instance;
    }

    private AndroidAccountUpdateHandlerCommand injectAndroidAccountUpdateHandlerCommand(final AndroidAccountUpdateHandlerCommand instance) {
        // The context slot is filled from the MailApplication provider, not from the plain Context
        // provider. The command therefore gets the MailApplication binding typed as a Context.
        AndroidAccountUpdateHandlerCommand_MembersInjector.injectContext(instance, this.provideMailApplicationProvider.get());
        AndroidAccountUpdateHandlerCommand_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        AndroidAccountUpdateHandlerCommand_MembersInjector.injectAccountRemover(instance, this.accountRemoverProvider.get());
        AndroidAccountUpdateHandlerCommand_MembersInjector.injectCrashManager(instance, getCrashManager());
        return instance;
    }

    private ShoppingListFragment injectShoppingListFragment(final ShoppingListFragment instance) {
        ShoppingListFragment_MembersInjector.injectMailModuleTracker(instance, this.mailModuleTrackerProvider.get());
        ShoppingListFragment_MembersInjector.injectContactBadgeHelper(instance, this.contactBadgeHelperProvider.get());
        ShoppingListFragment_MembersInjector.injectMailPclMessageProvider(instance, getMailPclMessageProvider());
        ShoppingListFragment_MembersInjector.injectOrderConverter(instance, getOrderConverter());
        ShoppingListFragment_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        ShoppingListFragment_MembersInjector.injectMailTimeFormatter(instance, this.provideMailTimeFormatterProvider.get());
        ShoppingListFragment_MembersInjector.injectMailRefresherProvider(instance, getMailRefresherProvider());
        ShoppingListFragment_MembersInjector.injectAttachmentsPreviewMailListPreferences(instance, getAttachmentsPreviewMailListPreferences());
        ShoppingListFragment_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        // The launcher is taken from the application module on each call rather than from a
        // provider field.
        ShoppingListFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(this.applicationModule));
        return instance;
    }

    /**
     * MainFragment uses both the folder repository and the navigation drawer manager. Each is a
     * separate provider read once per injection.
     */
    private MainFragment injectMainFragment(final MainFragment instance) {
        MainFragment_MembersInjector.injectTracker(instance, this.mailModuleTrackerProvider.get());
        MainFragment_MembersInjector.injectMailIntentResolver(instance, this.mailIntentResolverProvider.get());
        MainFragment_MembersInjector.injectMainFragmentViewModelFactory(instance, getMainFragmentViewModelFactory());
        MainFragment_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        MainFragment_MembersInjector.injectMailListModuleAdapterImpl(instance, this.mailListModuleAdapterImplProvider.get());
        MainFragment_MembersInjector.injectFeatureManager(instance, this.provideFeatureManagerProvider.get());
        MainFragment_MembersInjector.injectFolderRepository(instance, this.provideFolderRepositoryProvider.get());
        MainFragment_MembersInjector.injectNavigationDrawerManager(instance, this.navigationDrawerManagerProvider.get());
        return instance;
    }

    /**
     * Preferences, network access and attachment storage are all read from providers at the time
     * the worker is injected.
     */
    private UpdateAttachmentPreviewSupportedFileTypesWorker injectUpdateAttachmentPreviewSupportedFileTypesWorker(final UpdateAttachmentPreviewSupportedFileTypesWorker instance) {
        UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectMailCommunicatorProvider(instance, this.provideMailCommunicatorProvider.get());
        UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectAttachmentRepository(instance, this.provideAttachmentRepositoryProvider.get());
        return instance;
    }

    /**
     * The poll controller is the only member. It is built by a helper method of this class on each
     * injection.
     */
    private PollWorker injectPollWorker(final PollWorker instance) {
        PollWorker_MembersInjector.injectPollController(instance, getPollController());
        return instance;
    }

    /**
     * The tracker slot is named trackerHelper but receives the Tracker binding, not the
     * MailModuleTracker that the settings fragment gets under the same name.
     */
    private CorruptedAccountDialogFragment injectCorruptedAccountDialogFragment(final CorruptedAccountDialogFragment instance) {
        CorruptedAccountDialogFragment_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        CorruptedAccountDialogFragment_MembersInjector.injectTrackerHelper(instance, this.provideTrackerProvider.get());
        CorruptedAccountDialogFragment_MembersInjector.injectAccountRemover(instance, this.accountRemoverProvider.get());
        // A CoroutineDispatcher is a CoroutineContext, so the background dispatcher can fill the
        // fragment's coroutine-context slot directly.
        CorruptedAccountDialogFragment_MembersInjector.injectCoroutineContext(instance, this.provideBackgroundDispatcherProvider.get());
        CorruptedAccountDialogFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
        return instance;
    }

    /**
     * The request executor comes from a helper method. Preferences and the crash manager come from
     * the shared bindings.
     */
    private ObfuscatedUserIdWorker injectObfuscatedUserIdWorker(final ObfuscatedUserIdWorker instance) {
        ObfuscatedUserIdWorker_MembersInjector.injectObfuscatedUserIdRequestExecutor(instance, getObfuscatedUserIdRequestExecutor());
        ObfuscatedUserIdWorker_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        ObfuscatedUserIdWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
        return instance;
    }

    /**
     * Only the day and night mode helper is set. It comes from the same helper method that the
     * settings fragment uses.
     */
    private BaseStatusIndicatorItem injectBaseStatusIndicatorItem(final BaseStatusIndicatorItem instance) {
        BaseStatusIndicatorItem_MembersInjector.injectDayAndNightModeHelper(instance, getDayAndNightModeHelper());
        return instance;
    }

    /**
     * Injects eight members. Account cleanup depends on all of them being present: PayMail,
     * preferences, account provider client, feedback data, known receivers, crash manager,
     * permission store and login wizard storage.
     */
    private AccountDataCleanerPostWorker injectAccountDataCleanerPostWorker(final AccountDataCleanerPostWorker instance) {
        AccountDataCleanerPostWorker_MembersInjector.injectPayMailManager(instance, this.providePayMailManagerProvider.get());
        AccountDataCleanerPostWorker_MembersInjector.injectPreferences(instance, this.providePreferencesProvider.get());
        AccountDataCleanerPostWorker_MembersInjector.injectAccountProviderClient(instance, this.provideAccountProviderClientProvider.get());
        AccountDataCleanerPostWorker_MembersInjector.injectFeedbackDataRepository(instance, getFeedbackDataRepo());
        // The known-receivers repository is obtained by calling the module method directly on
        // every injection, with no provider between them.
        AccountDataCleanerPostWorker_MembersInjector.injectKnownReceiversRepo(instance, KnownReceiversDaggerModule_ProvideKnownReceiversModuleFactory.provideKnownReceiversModule(this.knownReceiversDaggerModule));
        AccountDataCleanerPostWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
        AccountDataCleanerPostWorker_MembersInjector.injectPermissionStore(instance, this.smartInboxPermissionStoreProvider.get());
        AccountDataCleanerPostWorker_MembersInjector.injectLoginWizardStorage(instance, getLoginWizardStorage());
        return instance;
    }

    /**
     * The spotlight overlay gets the Tracker binding and a text provider built by a helper method
     * of this class.
     */
    private MailSpotLightOverlay injectMailSpotLightOverlay(final MailSpotLightOverlay instance) {
        MailSpotLightOverlay_MembersInjector.injectTracker(instance, this.provideTrackerProvider.get());
        MailSpotLightOverlay_MembersInjector.injectOneInboxTextProvider(instance, getOneInboxTextProvider());
        return instance;
    }

  /**
   * Per-account cleanup scope. It is an inner class so its bindings can reach the outer
   * component's providers and getters. Bindings that need an account value read it from the module
   * passed in.
   *
   * Non-static inner class, so every cleanup graph shares the parent's providers. Only the
   * account-specific values come from its own module.
   */
  private final class AccountCleanupComponentImpl implements AccountCleanupComponent {
    private final AccountCleanupModule accountCleanupModule;

    private AccountCleanupComponentImpl(AccountCleanupModule accountCleanupModuleParam) {
      this.accountCleanupModule = accountCleanupModuleParam;
    }

    /**
     * The account UUID comes from the same module, so the holder is tied to the account this
     * component was built for.
     */
    private AccountDataHolder getProvideMobsiManager() {
      AccountCleanupModule accountCleanupModule = this.accountCleanupModule;
      // The local copy just lets the module be passed twice without reading the field again; both
      // arguments are the same module.
      return AccountCleanupModule_ProvideMobsiManagerFactory.provideMobsiManager(
          accountCleanupModule,
          AccountCleanupModule_ProvideAccountUuidFactory.provideAccountUuid(accountCleanupModule));
    }

    /**
     * Consent storage comes from the outer component, so it is shared state rather than something
     * owned by this account scope.
     */
    private AccountDataHolder getProvideTracoConsentStorage() {
      return AccountCleanupModule_ProvideTracoConsentStorageFactory.provideTracoConsentStorage(
          accountCleanupModule,
          DaggerLiveApplicationComponent.this.getTracoUserConsentStorage());
    }

    private AccountDataHolder getProvideMailQuotaPreferences() {
      return AccountCleanupModule_ProvideMailQuotaPreferencesFactory.provideMailQuotaPreferences(
          accountCleanupModule,
          DaggerLiveApplicationComponent.this.getMailQuotaUpsellPreferences());
    }

    /**
     * Uses the outer provider, so whatever lifetime that binding has carries over into every
     * cleanup component.
     */
    private AccountDataHolder getProvideSecurityPushPreferences() {
      return AccountCleanupModule_ProvideSecurityPushPreferencesFactory.provideSecurityPushPreferences(
          accountCleanupModule,
          DaggerLiveApplicationComponent.this.securityPushPreferencesProvider.get());
    }

    /**
     * ImmutableSet.of keeps the order the holders are listed in and drops any holder equal to one
     * already added, so the set can hold fewer than eight entries. Each call asks every provider
     * again and builds a new set, so callers should not expect the same set instance twice.
     */
    private Set<AccountDataHolder> getSetOfAccountDataHolder() {
      return ImmutableSet.of(
          getProvideMobsiManager(),
          AccountCleanupModule_ProvideRestPushRegistrarFactory.provideRestPushRegistrar(accountCleanupModule),
          AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory.provideTrackAndTraceDbCleaner(accountCleanupModule),
          AccountCleanupModule_ProvideDraftsDbCleanerFactory.provideDraftsDbCleaner(accountCleanupModule),
          AccountCleanupModule_ProvideOutboxAccountCleanerFactory.provideOutboxAccountCleaner(accountCleanupModule),
          getProvideTracoConsentStorage(),
          getProvideMailQuotaPreferences(),
          getProvideSecurityPushPreferences());
    }

    /**
     * Built from the application context rather than an activity, so the manager does not keep a
     * screen alive after cleanup finishes.
     */
    private NotificationManagerCompat getNotificationManagerCompat() {
      return AccountCleanupModule_ProvideNotificationManagerFactory.provideNotificationManager(
          accountCleanupModule,
          DaggerLiveApplicationComponent.this.provideApplicationContextProvider.get());
    }

    /**
     * A new enqueuer is created on every call. It holds only the application context, so nothing
     * keeps it between calls.
     */
    private AccountDataCleanerPostWorker.Enqueuer getEnqueuer() {
      return new AccountDataCleanerPostWorker.Enqueuer(
          DaggerLiveApplicationComponent.this.provideApplicationContextProvider.get());
    }

    @Override
    public AccountDataCleaner accountDataCleaner() {
      // The arguments must stay in the exact order of the module's provideAccountDataCleaner
      // signature. The account UUID, magazine preference manager and deletion helper come from
      // this graph's module. Everything else comes from the parent graph. Nothing caches the
      // result here, so each call runs the module method again and re-requests every dependency.
      // Whether a dependency is the same instance each time depends on how its provider was
      // wrapped.
      return AccountCleanupModule_ProvideAccountDataCleanerFactory.provideAccountDataCleaner(accountCleanupModule, DaggerLiveApplicationComponent.this.provideApplicationContextProvider.get(), DaggerLiveApplicationComponent.this.providePreferencesProvider.get(), AccountCleanupModule_ProvideAccountUuidFactory.provideAccountUuid(accountCleanupModule), getSetOfAccountDataHolder(), DaggerLiveApplicationComponent.this.getPushManager(), DaggerLiveApplicationComponent.this.newsPushAccountManagerProvider.get(), AccountCleanupModule_ProvideMagazinePreferenceManagerFactory.provideMagazinePreferenceManager(accountCleanupModule), getNotificationManagerCompat(), DaggerLiveApplicationComponent.this.notificationChannelManagerProvider.get(), DaggerLiveApplicationComponent.this.oAuth2LoginControllerProvider.get(), AccountCleanupModule_ProvideAccountDeletionHelperFactory.provideAccountDeletionHelper(accountCleanupModule), getEnqueuer(), ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(DaggerLiveApplicationComponent.this.composeDaggerModule), DaggerLiveApplicationComponent.this.provideFolderRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideVirtualFolderRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideMailRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideAttachmentRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideInboxAdRoomDatabaseProvider.get(), SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(DaggerLiveApplicationComponent.this.securityVerificationDaggerModule), DaggerLiveApplicationComponent.this.getCrashManager(), DaggerLiveApplicationComponent.this.accountCapabilitiesProvider.get());
    }
  }

  /**
   * Fills the fields of an existing factory instance and returns that same object. Each injector
   * call resolves its dependency when it runs. Because of that, a provider that fails or is still
   * unassigned stops injection partway, and the factory is left half-filled.
   */
  private NavigationDrawerViewModelFactory injectNavigationDrawerViewModelFactory(
      NavigationDrawerViewModelFactory instance) {
    NavigationDrawerViewModelFactory_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPayMailManager(
        instance, providePayMailManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectInAppUpdateHelper(
        instance, getInAppUpdateHelper());
    NavigationDrawerViewModelFactory_MembersInjector.injectTrackerHelper(
        instance, mailModuleTrackerProvider.get());
    // IapWrapper is constructed directly here, so every injected factory gets its own wrapper
    // rather than a shared one.
    NavigationDrawerViewModelFactory_MembersInjector.injectIapWrapper(instance, new IapWrapper());
    NavigationDrawerViewModelFactory_MembersInjector.injectBackgroundDispatcher(
        instance, provideBackgroundDispatcherProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFeatureManager(
        instance, provideFeatureManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFolderRepository(
        instance, provideFolderRepositoryProvider.get());
    // The repo getters run on every injection. Unless their bindings cache, each factory receives
    // its own repo objects.
    NavigationDrawerViewModelFactory_MembersInjector.injectDrawerAccountListRepo(
        instance, getDrawerAccountListRepo());
    NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerRepo(
        instance, getDefaultNavigationDrawerRepo());
    NavigationDrawerViewModelFactory_MembersInjector.injectPinLockManager(
        instance, pinLockManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(
        instance, smartInboxPermissionStoreProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectCommandEnqueuer(
        instance, persistentCommandEnqueuerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectCommandsProvider(
        instance, commandsProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectSpinnerStateManager(
        instance, spinnerStateManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerManager(
        instance, navigationDrawerManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectWebDe3WayInboxFolderNameSetter(
        instance, webDe3WayInboxFolderNameSetterProvider.get());
    return instance;
  }

  /**
   * The worker gets both helpers before it is returned. Both must be set before the worker starts
   * doing any work.
   */
  private PgpWorker injectPgpWorker(PgpWorker instance) {
    PgpWorker_MembersInjector.injectPgpWorkerHelper(instance, getPgpWorkerHelper());
    PgpWorker_MembersInjector.injectExpeditedWorkerHelper(instance, getExpeditedWorkerHelper());
    return instance;
  }

  /**
   * Same pattern as the drawer factory: it fills fields on the passed instance and returns it. The
   * mail database and repo come from providers, while the converter, updater and message provider
   * come from getters called at injection time.
   */
  private ShoppingListViewModelFactory injectShoppingListViewModelFactory(
      ShoppingListViewModelFactory instance) {
    ShoppingListViewModelFactory_MembersInjector.injectMailDatabase(
        instance, provideRoomMailDatabaseProvider.get());
    ShoppingListViewModelFactory_MembersInjector.injectTrackAndTraceRepo(
        instance, provideTrackAndTraceRepoProvider.get());
    ShoppingListViewModelFactory_MembersInjector.injectOrderConverter(
        instance, getOrderConverter());
    ShoppingListViewModelFactory_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
    ShoppingListViewModelFactory_MembersInjector.injectFolderLastVisitDateUpdater(
        instance, getFolderLastVisitDateUpdater());
    ShoppingListViewModelFactory_MembersInjector.injectMailPclMessageProvider(
        instance, getMailPclMessageProvider());
    ShoppingListViewModelFactory_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    return instance;
  }

  private EnterPasswordActivity injectEnterPasswordActivity(EnterPasswordActivity instance) {
    // The launcher is requested from the application module on each injection, so repeated
    // activity instances do not share it through this component.
    EnterPasswordActivity_MembersInjector.injectCustomTabsLauncher(
        instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
    return instance;
  }

  /**
   * Only the view model factory is injected. It is obtained through a getter at injection time
   * rather than a stored provider.
   */
  private NewsDrawerFragment injectNewsDrawerFragment(NewsDrawerFragment instance) {
    NewsDrawerFragment_MembersInjector.injectViewModelFactory(
        instance, getNewsDrawerViewModelFactory());
    return instance;
  }

  @Override
  public void inject(AditionNetwork aditionNetwork) {
  }

  @Override
  public void inject(EmptySpamOrTrashFolderUseCase command) {
  }

  @Override
  public void inject(ConfigUpdater command) {
  }

  @Override
  public void inject(BadgesModule badgesModule) {
  }

  @Override
  public void inject(ChooseFolderDialogFragment chooseFolderDialogFragment) {
  }

  @Override
  public void inject(PollController pollController) {
  }

  @Override
  public void inject(MailFolderTreeRefresher command) {
  }

  @Override
  public void inject(ConfirmDeleteFolderDialogFragment confirmDeleteFolderDialogFragment) {
  }

  @Override
  public void inject(OnboardingPermissionFragment onboardingPermissionFragment) {
  }

  @Override
  public void inject(RestUiController restUiController) {
  }

  @Override
  public void inject(DownloadInlineAttachmentsCommand downloadInlineAttachmentsCommand) {
  }

  @Override
  public void inject(InlineResourceConverter inlineResourceConverter) {
  }

  @Override
  public void inject(VirtualFolder virtualFolder) {
  }

  @Override
  public void inject(RatingTypeModule ratingTypeModule) {
  }

  @Override
  public void inject(TropEndpoint tropEndpoint) {
  }

  @Override
  public void inject(TextBodyDownloader command) {
  }

  @Override
  public void inject(CommandFactory commandFactory) {
  }

  @Override
  public void inject(MailTimeFormatter mailTimeFormatter) {
  }

  @Override
  public void inject(RefreshFolderUseCase refreshFolderUseCase) {
  }

  @Override
  public void inject(LogoutEventManager logoutEventManager) {
  }

  @Override
  public void inject(SentryCustomEventBuilderHelper sentryCustomEventBuilderHelper) {
  }

  @Override
  public void inject(UserActionServiceHelper userActionServiceHelper) {
  }

  @Override
  public void inject(MailEventBuilderHelper mailEventBuilderHelper) {
  }

  @Override
  public void inject(AttachmentViewModelFactory attachmentViewModelFactory) {
  }

  @Override
  public void inject(Swipe2UpsellModule swipe2UpsellModule) {
  }

  @Override
  public void inject(OneInboxModule oneInboxModule) {
  }

  @Override
  public void inject(PGPRemoteStatusUpdater pGPRemoteStatusUpdater) {
  }

  @Override
  public void inject(ProcessHelper processHelper) {
  }

  @Override
  public void inject(LoadMoreMailsCommand loadMoreMailsCommand) {
  }

  @Override
  public void inject(NewsViewModelFactory newsViewModelFactory) {
  }

  @Override
  public void inject(ActivityLifecycleTracker activityLifecycleTracker) {
  }

  @Override
  public void inject(MailViewFragment mailViewFragment) {
    injectMailViewFragment(mailViewFragment);
  }

  @Override
  public void inject(AppWidgetProvider appWidgetProvider) {
    injectAppWidgetProvider(appWidgetProvider);
  }

  @Override
  public void inject(CompactAppWidgetProvider compactAppWidgetProvider) {
    injectCompactAppWidgetProvider(compactAppWidgetProvider);
  }

  @Override
  public void inject(AbstractRemoteViewFactory abstractRemoteViewFactory) {
    injectAbstractRemoteViewFactory(abstractRemoteViewFactory);
  }

  @Override
  public void inject(AbstractAppWidgetUpdater abstractAppWidgetUpdater) {
    injectAbstractAppWidgetUpdater(abstractAppWidgetUpdater);
  }

  @Override
  public void inject(CompactAppWidgetUpdater compactAppWidgetUpdater) {
    injectCompactAppWidgetUpdater(compactAppWidgetUpdater);
  }

  @Override
  public void inject(AppWidgetUpdater appWidgetUpdater) {
    injectAppWidgetUpdater(appWidgetUpdater);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(GeneralSettingsActivity generalSettingsActivity) {
    injectGeneralSettingsActivity(generalSettingsActivity);
  }

  @Override
  public void inject(AccountSettingsActivity accountSettingsActivity) {
    injectAccountSettingsActivity(accountSettingsActivity);
  }

  @Override
  public void inject(ActionModeMenuActions actionModeMenuActions) {
    injectActionModeMenuActions(actionModeMenuActions);
  }

  @Override
  public void inject(SearchMailActivity searchMailActivity) {
    injectSearchMailActivity(searchMailActivity);
  }

  @Override
  public void inject(MailViewActivity mailViewActivity) {
    injectMailViewActivity(mailViewActivity);
  }

  @Override
  public void inject(HostActivity hostActivity) {
    injectHostActivity(hostActivity);
  }

  @Override
  public void inject(LockScreenActivity lockScreenActivity) {
    injectLockScreenActivity(lockScreenActivity);
  }

  @Override
  public void inject(AbstractAppWidgetConfigurationActivity abstractAppWidgetConfigurationActivity) {
    injectAbstractAppWidgetConfigurationActivity(abstractAppWidgetConfigurationActivity);
  }

  @Override
  public void inject(PGPKeysListActivity pGPKeysListActivity) {
    injectPGPKeysListActivity(pGPKeysListActivity);
  }

  @Override
  public void inject(NavigationDrawerFragment navigationDrawerFragment) {
    injectNavigationDrawerFragment(navigationDrawerFragment);
  }

  @Override
  public void inject(MessageNotificationIntentHandlingService messageNotificationIntentHandlingService) {
    injectMessageNotificationIntentHandlingService(messageNotificationIntentHandlingService);
  }

  @Override
  public void inject(PinPreferenceFragment pinPreferenceFragment) {
    injectPinPreferenceFragment(pinPreferenceFragment);
  }

  @Override
  public void inject(ActivatePGPOnMobileDialogFragment activatePGPOnMobileDialogFragment) {
    injectActivatePGPOnMobileDialogFragment(activatePGPOnMobileDialogFragment);
  }

  @Override
  public void inject(PGPEnterCodeFragment pGPEnterCodeFragment) {
    injectPGPEnterCodeFragment(pGPEnterCodeFragment);
  }

  @Override
  public void inject(PGPSetupActivity pGPSetupActivity) {
    injectPGPSetupActivity(pGPSetupActivity);
  }

  @Override
  public void inject(Account account) {
    injectAccount(account);
  }

  @Override
  public void inject(MailProviderBatchOperation mailProviderBatchOperation) {
    injectMailProviderBatchOperation(mailProviderBatchOperation);
  }

  @Override
  public void inject(OnAppUpdatedReceiver onAppUpdatedReceiver) {
    injectOnAppUpdatedReceiver(onAppUpdatedReceiver);
  }

  @Override
  public void inject(ConversionHelper conversionHelper) {
    injectConversionHelper(conversionHelper);
  }

  @Override
  public void inject(AddFolderRestCommand addFolderRestCommand) {
    injectAddFolderRestCommand(addFolderRestCommand);
  }

  @Override
  public void inject(EditFolderNameFragment editFolderNameFragment) {
    injectEditFolderNameFragment(editFolderNameFragment);
  }

  @Override
  public void inject(MailApplication mailApplication) {
    injectMailApplication(mailApplication);
  }

  @Override
  public void inject(FirebasePushPreferences firebasePushPreferences) {
    injectFirebasePushPreferences(firebasePushPreferences);
  }

  @Override
  public void inject(DoubleClickInterstitialManager doubleClickInterstitialManager) {
    injectDoubleClickInterstitialManager(doubleClickInterstitialManager);
  }

  @Override
  public void inject(InterstitialFactory interstitialFactory) {
    injectInterstitialFactory(interstitialFactory);
  }

  @Override
  public void inject(MailFirebaseMessagingService mailFirebaseMessagingService) {
    injectMailFirebaseMessagingService(mailFirebaseMessagingService);
  }

  @Override
  public void inject(RESTPushRegistrar rESTPushRegistrar) {
    injectRESTPushRegistrar(rESTPushRegistrar);
  }

  @Override
  public void inject(NewsPushHandler newsPushHandler) {
    injectNewsPushHandler(newsPushHandler);
  }

  @Override
  public void inject(RegisterNewsPushCommand registerNewsPushCommand) {
    injectRegisterNewsPushCommand(registerNewsPushCommand);
  }

  @Override
  public void inject(UnregisterNewsPushCommand unregisterNewsPushCommand) {
    injectUnregisterNewsPushCommand(unregisterNewsPushCommand);
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    injectNewsFragment(newsFragment);
  }

  @Override
  public void inject(NewsPreferenceFragment newsPreferenceFragment) {
    injectNewsPreferenceFragment(newsPreferenceFragment);
  }

  @Override
  public void inject(SendDispositionNotificationRestCommand sendDispositionNotificationRestCommand) {
    injectSendDispositionNotificationRestCommand(sendDispositionNotificationRestCommand);
  }

  @Override
  public void inject(SendDenyDispositionNotificationRestCommand sendDenyDispositionNotificationRestCommand) {
    injectSendDenyDispositionNotificationRestCommand(sendDenyDispositionNotificationRestCommand);
  }

  @Override
  public void inject(GetSpamSettingCommand getSpamSettingCommand) {
    injectGetSpamSettingCommand(getSpamSettingCommand);
  }

  @Override
  public void inject(DownloadUserDataCommand downloadUserDataCommand) {
    injectDownloadUserDataCommand(downloadUserDataCommand);
  }

  @Override
  public void inject(RegisterPushCommand registerPushCommand) {
    injectRegisterPushCommand(registerPushCommand);
  }

  @Override
  public void inject(UnRegisterPushCommand unRegisterPushCommand) {
    injectUnRegisterPushCommand(unRegisterPushCommand);
  }

  @Override
  public void inject(DownloadAttachmentRestCommand downloadAttachmentRestCommand) {
    injectDownloadAttachmentRestCommand(downloadAttachmentRestCommand);
  }

  @Override
  public void inject(ChangeServerSideIdentitiesCommand changeServerSideIdentitiesCommand) {
    injectChangeServerSideIdentitiesCommand(changeServerSideIdentitiesCommand);
  }

  @Override
  public void inject(ChangeSenderNameProgressFragment changeSenderNameProgressFragment) {
    injectChangeSenderNameProgressFragment(changeSenderNameProgressFragment);
  }

  @Override
  public void inject(PublicKeySearchDialogFragment publicKeySearchDialogFragment) {
    injectPublicKeySearchDialogFragment(publicKeySearchDialogFragment);
  }

  @Override
  public void inject(LoginFailedDialogFragment loginFailedDialogFragment) {
    injectLoginFailedDialogFragment(loginFailedDialogFragment);
  }

  @Override
  public void inject(DoAdditionalServiceCommand doAdditionalServiceCommand) {
    injectDoAdditionalServiceCommand(doAdditionalServiceCommand);
  }

  @Override
  public void inject(DownloadAttachmentThumbnailCommand downloadAttachmentThumbnailCommand) {
    injectDownloadAttachmentThumbnailCommand(downloadAttachmentThumbnailCommand);
  }

  @Override
  public void inject(DownloadMessagesHeadersCommand downloadMessagesHeadersCommand) {
    injectDownloadMessagesHeadersCommand(downloadMessagesHeadersCommand);
  }

  @Override
  public void inject(GetMessagesIdsCommand getMessagesIdsCommand) {
    injectGetMessagesIdsCommand(getMessagesIdsCommand);
  }

  @Override
  public void inject(OnboardingActivity onboardingActivity) {
    injectOnboardingActivity(onboardingActivity);
  }

  @Override
  public void inject(OnboardingViewModelFactory onboardingViewModelFactory) {
    injectOnboardingViewModelFactory(onboardingViewModelFactory);
  }

  @Override
  public void inject(DebugSmartInboxWizardConfigActivity debugSmartInboxWizardConfigActivity) {
    injectDebugSmartInboxWizardConfigActivity(debugSmartInboxWizardConfigActivity);
  }

  @Override
  public void inject(NotificationChannelManager notificationChannelManager) {
    injectNotificationChannelManager(notificationChannelManager);
  }

  @Override
  public void inject(MailViewFragmentViewModelFactory mailViewFragmentViewModelFactory) {
    injectMailViewFragmentViewModelFactory(mailViewFragmentViewModelFactory);
  }

  @Override
  public void inject(AdvertisementHelper advertisementHelper) {
    injectAdvertisementHelper(advertisementHelper);
  }

  @Override
  public void inject(LocalPCLWorker localPCLWorker) {
    injectLocalPCLWorker(localPCLWorker);
  }

  @Override
  public void inject(RequestPCLWorker requestPCLWorker) {
    injectRequestPCLWorker(requestPCLWorker);
  }

  @Override
  public void inject(ModuleCrashReporter moduleCrashReporter) {
    injectModuleCrashReporter(moduleCrashReporter);
  }

  @Override
  public void inject(MailViewActivityViewModelFactory mailViewActivityViewModelFactory) {
    injectMailViewActivityViewModelFactory(mailViewActivityViewModelFactory);
  }

  @Override
  public void inject(RetryOperationsWorker retryOperationsWorker) {
    injectRetryOperationsWorker(retryOperationsWorker);
  }

  @Override
  public void inject(RefreshFolderWorker refreshFolderWorker) {
    injectRefreshFolderWorker(refreshFolderWorker);
  }

  @Override
  public void inject(DebugSettingsFragment debugSettingsFragment) {
    injectDebugSettingsFragment(debugSettingsFragment);
  }

  @Override
  public void inject(MfARedirectActivity mfARedirectActivity) {
    injectMfARedirectActivity(mfARedirectActivity);
  }

  @Override
  public void inject(PacsRequestWorker pacsRequestWorker) {
    injectPacsRequestWorker(pacsRequestWorker);
  }

  @Override
  public void inject(SmartInboxPrivacyActivity smartInboxPrivacyActivity) {
    injectSmartInboxPrivacyActivity(smartInboxPrivacyActivity);
  }

  @Override
  public void inject(ImprintActivity imprintActivity) {
    injectImprintActivity(imprintActivity);
  }

  @Override
  public void inject(TermsAndConditionsActivity termsAndConditionsActivity) {
    injectTermsAndConditionsActivity(termsAndConditionsActivity);
  }

  @Override
  public void inject(DataPrivacyActivity dataPrivacyActivity) {
    injectDataPrivacyActivity(dataPrivacyActivity);
  }

  @Override
  public void inject(AttachmentPreviewFragment attachmentPreviewFragment) {
    injectAttachmentPreviewFragment(attachmentPreviewFragment);
  }

  @Override
  public void inject(UnsubscribeConsentDialogFragment unsubscribeConsentDialogFragment) {
    injectUnsubscribeConsentDialogFragment(unsubscribeConsentDialogFragment);
  }

  @Override
  public void inject(AttachmentGalleryActivity attachmentGalleryActivity) {
    injectAttachmentGalleryActivity(attachmentGalleryActivity);
  }

  @Override
  public void inject(DownloadMessageRFCHeaderCommand downloadMessageRFCHeaderCommand) {
    injectDownloadMessageRFCHeaderCommand(downloadMessageRFCHeaderCommand);
  }

  @Override
  public void inject(RfcHeaderDialogFragment rfcHeaderDialogFragment) {
    injectRfcHeaderDialogFragment(rfcHeaderDialogFragment);
  }

  @Override
  public void inject(EmptyFolderConfirmationDialog emptyFolderConfirmationDialog) {
    injectEmptyFolderConfirmationDialog(emptyFolderConfirmationDialog);
  }

  @Override
  public void inject(GetMailMetaInfoCommand getMailMetaInfoCommand) {
    injectGetMailMetaInfoCommand(getMailMetaInfoCommand);
  }

  @Override
  public void inject(CleanMailDatabaseWorker cleanMailDatabaseWorker) {
    injectCleanMailDatabaseWorker(cleanMailDatabaseWorker);
  }

  @Override
  public void inject(NewsletterSmartViewFragment newsletterSmartViewFragment) {
    injectNewsletterSmartViewFragment(newsletterSmartViewFragment);
  }

  @Override
  public void inject(DownloadOnboardingWizardConfigWorker downloadOnboardingWizardConfigWorker) {
    injectDownloadOnboardingWizardConfigWorker(downloadOnboardingWizardConfigWorker);
  }

  @Override
  public void inject(NewsletterTeaserSmartViewFragment newsletterTeaserSmartViewFragment) {
    injectNewsletterTeaserSmartViewFragment(newsletterTeaserSmartViewFragment);
  }

  @Override
  public void inject(DownloadFAQConfigWorker downloadFAQConfigWorker) {
    injectDownloadFAQConfigWorker(downloadFAQConfigWorker);
  }

  @Override
  public void inject(HelpAndFeedbackActivity helpAndFeedbackActivity) {
    injectHelpAndFeedbackActivity(helpAndFeedbackActivity);
  }

  @Override
  public void inject(ReschedulePollWorker reschedulePollWorker) {
    injectReschedulePollWorker(reschedulePollWorker);
  }

  @Override
  public void inject(PushController pushController) {
    injectPushController(pushController);
  }

  /**
   * Builder for the per-account cleanup graph. There is no default for accountCleanupModule, so
   * one must be supplied before build().
   */
  private final class AccountCleanupComponentBuilder implements AccountCleanupComponent.Builder {

    private AccountCleanupModule accountCleanupModule;

    @Override
    public AccountCleanupComponentBuilder accountCleanupModule(
        AccountCleanupModule accountCleanupModule) {
      // A null module is rejected here with NullPointerException rather than later in build().
      this.accountCleanupModule = Preconditions.checkNotNull(accountCleanupModule);
      return this;
    }

    @Override
    public AccountCleanupComponent build() {
      // Throws IllegalStateException if accountCleanupModule() was never called. Unlike the parent
      // builder, no default instance is created.
      Preconditions.checkBuilderRequirement(accountCleanupModule, AccountCleanupModule.class);
      return new AccountCleanupComponentImpl(accountCleanupModule);
    }
  }

  /**
   * Subcomponent that adds HostApi on top of the parent graph. It injects the settings fragment
   * and the news preference manager.
   */
  private final class MailHostApiComponentImpl implements MailHostApiComponent {

    private Provider<HostApi> provideHostApiProvider;

    private MailHostApiComponentImpl(MailHostApiModule mailHostApiModule) {
      initialize(mailHostApiModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MailHostApiModule mailHostApiModule) {
      // DoubleCheck memoizes the first result with thread-safe lazy initialization. getHostApi and
      // both inject methods therefore receive the same HostApi for the lifetime of this
      // subcomponent instance.
      this.provideHostApiProvider = DoubleCheck.provider(MailHostApiModule_ProvideHostApiFactory.create(mailHostApiModule));
    }

    @Override
    public HostApi getHostApi() {
      return provideHostApiProvider.get();
    }

    @Override
    public void inject(AccountSettingsFragment accountSettingsFragment) {
      injectAccountSettingsFragment(accountSettingsFragment);
    }

    @Override
    public void inject(NewsPreferenceManager newsPreferenceManager) {
      injectNewsPreferenceManager(newsPreferenceManager);
    }

    /**
     * Field injection on an instance the caller already created. Every member is overwritten on
     * each call. Providers are queried per call, so injecting twice can hand out new objects for
     * bindings that are not memoized.
     */
    private AccountSettingsFragment injectAccountSettingsFragment(AccountSettingsFragment instance) {
      AccountSettingsFragment_MembersInjector.injectTrackerHelper(instance, DaggerLiveApplicationComponent.this.provideTrackerProvider.get());
      AccountSettingsFragment_MembersInjector.injectPreferences(instance, DaggerLiveApplicationComponent.this.providePreferencesProvider.get());
      // The same HostApi instance that getHostApi returns for this subcomponent.
      AccountSettingsFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      AccountSettingsFragment_MembersInjector.injectFeatureManager(instance, DaggerLiveApplicationComponent.this.provideFeatureManagerProvider.get());
      AccountSettingsFragment_MembersInjector.injectSmartInboxPermissionStore(instance, DaggerLiveApplicationComponent.this.smartInboxPermissionStoreProvider.get());
      AccountSettingsFragment_MembersInjector.injectCardDavConfigBlock(instance, DaggerLiveApplicationComponent.this.cardDavConfigBlockProvider.get());
      AccountSettingsFragment_MembersInjector.injectCalDavConfigBlock(instance, DaggerLiveApplicationComponent.this.calDavConfigBlockProvider.get());
      AccountSettingsFragment_MembersInjector.injectPayMailManager(instance, DaggerLiveApplicationComponent.this.providePayMailManagerProvider.get());
      AccountSettingsFragment_MembersInjector.injectViewModelFactory(instance, DaggerLiveApplicationComponent.this.accountSettingsViewModelFactoryProvider.get());
      AccountSettingsFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, DaggerLiveApplicationComponent.this.getPlayStoreAvailabilityHelper());
      AccountSettingsFragment_MembersInjector.injectOneInboxPreferences(instance, DaggerLiveApplicationComponent.this.getOneInboxPreferences());
      AccountSettingsFragment_MembersInjector.injectJsonAuthorityConfigFactoryFactory(instance, DaggerLiveApplicationComponent.this.getJsonAuthorityConfigFactoryFactory());
      // The module method is called directly, so each injection gets whatever the module returns
      // at that moment, with no caching.
      AccountSettingsFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(DaggerLiveApplicationComponent.this.applicationModule));
      return instance;
    }

    private NewsPreferenceManager injectNewsPreferenceManager(NewsPreferenceManager instance) {
      // Shares the memoized HostApi with the settings fragment injected through the same
      // subcomponent.
      NewsPreferenceManager_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      return instance;
    }
  }

  /**
   * Only applicationModule is mandatory. Any other module left unset is replaced by its
   * no-argument instance in build().
   */
  public static final class Builder {

    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private AppWidgetModule appWidgetModule;

    private TrackerModule trackerModule;

    private DeveloperModule developerModule;

    private CocosModule cocosModule;

    private OnboardingWizardCocosModule onboardingWizardCocosModule;

    private FAQCocosModule fAQCocosModule;

    private MailSearchModule mailSearchModule;

    private KnownReceiversDaggerModule knownReceiversDaggerModule;

    private ComposeDaggerModule composeDaggerModule;

    private DraftSyncDaggerModule draftSyncDaggerModule;

    private MailOperationQueueModule mailOperationQueueModule;

    private AppMonModule appMonModule;

    private TrackAndTraceModule trackAndTraceModule;

    private MailTrustedDialogModule mailTrustedDialogModule;

    private LoginDaggerModule loginDaggerModule;

    private OutboxSyncDaggerModule outboxSyncDaggerModule;

    private MailSyncDaggerModule mailSyncDaggerModule;

    private MailListExtensionModule mailListExtensionModule;

    private SecurityVerificationDaggerModule securityVerificationDaggerModule;

    private Builder() {
    }

    /**
     * Accepted so existing callers still compile. The argument is only null-checked and is not
     * stored, so passing a module here does not change the graph.
     */
    @Deprecated
    public Builder databaseDaggerModule(DatabaseDaggerModule databaseDaggerModule) {
      Preconditions.checkNotNull(databaseDaggerModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder appWidgetModule(AppWidgetModule appWidgetModule) {
      this.appWidgetModule = Preconditions.checkNotNull(appWidgetModule);
      return this;
    }

    public Builder trackerModule(TrackerModule trackerModule) {
      this.trackerModule = Preconditions.checkNotNull(trackerModule);
      return this;
    }

    public Builder developerModule(DeveloperModule developerModule) {
      this.developerModule = Preconditions.checkNotNull(developerModule);
      return this;
    }

    public Builder cocosModule(CocosModule cocosModule) {
      this.cocosModule = Preconditions.checkNotNull(cocosModule);
      return this;
    }

    public Builder onboardingWizardCocosModule(
        OnboardingWizardCocosModule onboardingWizardCocosModule) {
      this.onboardingWizardCocosModule = Preconditions.checkNotNull(onboardingWizardCocosModule);
      return this;
    }

    public Builder fAQCocosModule(FAQCocosModule fAQCocosModule) {
      this.fAQCocosModule = Preconditions.checkNotNull(fAQCocosModule);
      return this;
    }

    public Builder mailSearchModule(MailSearchModule mailSearchModule) {
      this.mailSearchModule = Preconditions.checkNotNull(mailSearchModule);
      return this;
    }

    public Builder knownReceiversDaggerModule(
        KnownReceiversDaggerModule knownReceiversDaggerModule) {
      this.knownReceiversDaggerModule = Preconditions.checkNotNull(knownReceiversDaggerModule);
      return this;
    }

    public Builder composeDaggerModule(ComposeDaggerModule composeDaggerModule) {
      this.composeDaggerModule = Preconditions.checkNotNull(composeDaggerModule);
      return this;
    }

    /**
     * Like databaseDaggerModule, the argument is only null-checked and then dropped.
     */
    @Deprecated
    public Builder pgpDaggerModule(PgpDaggerModule pgpDaggerModule) {
      Preconditions.checkNotNull(pgpDaggerModule);
      return this;
    }

    public Builder draftSyncDaggerModule(DraftSyncDaggerModule draftSyncDaggerModule) {
      this.draftSyncDaggerModule = Preconditions.checkNotNull(draftSyncDaggerModule);
      return this;
    }

    public Builder mailOperationQueueModule(
        MailOperationQueueModule mailOperationQueueModule) {
      this.mailOperationQueueModule = Preconditions.checkNotNull(mailOperationQueueModule);
      return this;
    }

    public Builder appMonModule(AppMonModule appMonModule) {
      this.appMonModule = Preconditions.checkNotNull(appMonModule);
      return this;
    }

    public Builder trackAndTraceModule(TrackAndTraceModule trackAndTraceModule) {
      this.trackAndTraceModule = Preconditions.checkNotNull(trackAndTraceModule);
      return this;
    }

    public Builder mailTrustedDialogModule(
        MailTrustedDialogModule mailTrustedDialogModule) {
      this.mailTrustedDialogModule = Preconditions.checkNotNull(mailTrustedDialogModule);
      return this;
    }

    public Builder loginDaggerModule(LoginDaggerModule loginDaggerModule) {
      this.loginDaggerModule = Preconditions.checkNotNull(loginDaggerModule);
      return this;
    }

    public Builder outboxSyncDaggerModule(
        OutboxSyncDaggerModule outboxSyncDaggerModule) {
      this.outboxSyncDaggerModule = Preconditions.checkNotNull(outboxSyncDaggerModule);
      return this;
    }

    public Builder mailSyncDaggerModule(MailSyncDaggerModule mailSyncDaggerModule) {
      this.mailSyncDaggerModule = Preconditions.checkNotNull(mailSyncDaggerModule);
      return this;
    }

    public Builder mailListExtensionModule(
        MailListExtensionModule mailListExtensionModule) {
      this.mailListExtensionModule = Preconditions.checkNotNull(mailListExtensionModule);
      return this;
    }

    public Builder securityVerificationDaggerModule(
        SecurityVerificationDaggerModule securityVerificationDaggerModule) {
      this.securityVerificationDaggerModule = Preconditions.checkNotNull(securityVerificationDaggerModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationModule() was not called. Each other module is
     * either the one supplied to the builder or a fresh default created below.
     */
    public LiveApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Each optional module is defaulted independently. Supplying one replaces only that module
      // and leaves the others at their defaults.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (appWidgetModule == null) {
        this.appWidgetModule = new AppWidgetModule();
      }
      if (trackerModule == null) {
        this.trackerModule = new TrackerModule();
      }
      if (developerModule == null) {
        this.developerModule = new DeveloperModule();
      }
      if (cocosModule == null) {
        this.cocosModule = new CocosModule();
      }
      if (onboardingWizardCocosModule == null) {
        this.onboardingWizardCocosModule = new OnboardingWizardCocosModule();
      }
      if (fAQCocosModule == null) {
        this.fAQCocosModule = new FAQCocosModule();
      }
      if (mailSearchModule == null) {
        this.mailSearchModule = new MailSearchModule();
      }
      if (knownReceiversDaggerModule == null) {
        this.knownReceiversDaggerModule = new KnownReceiversDaggerModule();
      }
      if (composeDaggerModule == null) {
        this.composeDaggerModule = new ComposeDaggerModule();
      }
      if (draftSyncDaggerModule == null) {
        this.draftSyncDaggerModule = new DraftSyncDaggerModule();
      }
      if (mailOperationQueueModule == null) {
        this.mailOperationQueueModule = new MailOperationQueueModule();
      }
      if (appMonModule == null) {
        this.appMonModule = new AppMonModule();
      }
      if (trackAndTraceModule == null) {
        this.trackAndTraceModule = new TrackAndTraceModule();
      }
      if (mailTrustedDialogModule == null) {
        this.mailTrustedDialogModule = new MailTrustedDialogModule();
      }
      if (loginDaggerModule == null) {
        this.loginDaggerModule = new LoginDaggerModule();
      }
      if (outboxSyncDaggerModule == null) {
        this.outboxSyncDaggerModule = new OutboxSyncDaggerModule();
      }
      if (mailSyncDaggerModule == null) {
        this.mailSyncDaggerModule = new MailSyncDaggerModule();
      }
      if (mailListExtensionModule == null) {
        this.mailListExtensionModule = new MailListExtensionModule();
      }
      if (securityVerificationDaggerModule == null) {
        this.securityVerificationDaggerModule = new SecurityVerificationDaggerModule();
      }
      // The order of the constructor arguments must match the component constructor's parameter
      // list. Two modules of distinct types cannot be swapped silently, but a reordered parameter
      // list would fail to compile.
      return new DaggerLiveApplicationComponent(applicationModule, networkModule, appWidgetModule,
          trackerModule, developerModule, cocosModule, onboardingWizardCocosModule, fAQCocosModule,
          mailSearchModule, knownReceiversDaggerModule, composeDaggerModule, draftSyncDaggerModule,
          mailOperationQueueModule, appMonModule, trackAndTraceModule, mailTrustedDialogModule,
          loginDaggerModule, outboxSyncDaggerModule, mailSyncDaggerModule, mailListExtensionModule,
          securityVerificationDaggerModule);
    }
  }
}
