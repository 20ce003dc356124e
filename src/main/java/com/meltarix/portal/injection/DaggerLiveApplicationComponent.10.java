package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.AdNetworkFactory_Factory;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager_Factory;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences_Factory;
import com.meltarix.portal.authentication.login.ChangePasswordCommandProvider;
import com.meltarix.portal.authentication.login.ChangePasswordCommandProvider_Factory;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.login.OAuth2LoginController_Factory;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider_Factory;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl_Factory;
import com.meltarix.portal.core.SmartActionsService_Factory;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory;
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
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.modules.MailIntentResolver_Factory;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.news.NewsIntentResolver_Factory;
import com.meltarix.portal.news.model.NewsAccessTokenProvider;
import com.meltarix.portal.news.model.NewsAccessTokenProvider_Factory;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.NotificationChannelManager_Factory;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.PclConfigurationProvider;
import com.meltarix.portal.pcl.PclConfigurationProvider_Factory;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider_Factory;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter_Factory;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory_Factory;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper_Factory;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.ActivityLifecycleTracker_Factory;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper_Factory;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper_Factory;
import com.meltarix.portal.trackingcrashes.TrackingCrashesAdapterImpl_Factory;
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter_Factory;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory_Factory;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile_Factory;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.MailLoginAdapter_Factory;
import com.meltarix.portal.ui.maildetails.MailPrinter;
import com.meltarix.portal.ui.maildetails.MailPrinter_Factory;
import com.meltarix.portal.ui.maildetails.MailViewItemConverter;
import com.meltarix.portal.ui.maildetails.MailViewItemConverter_Factory;
import com.meltarix.portal.ui.maildetails.NewsletterUnsubscribeCommandProvider;
import com.meltarix.portal.ui.maildetails.NewsletterUnsubscribeCommandProvider_Factory;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl_Factory;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.newsletter.LottieColorsProviderImpl;
import com.meltarix.portal.ui.newsletter.LottieColorsProviderImpl_Factory;
import com.meltarix.portal.ui.newsletter.NewsletterWebViewAdapterImpl;
import com.meltarix.portal.ui.newsletter.NewsletterWebViewAdapterImpl_Factory;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser_Factory;
import com.meltarix.portal.ui.post.OTTProvider;
import com.meltarix.portal.ui.post.OTTProvider_Factory;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager_Factory;
import com.meltarix.portal.ui.post.TANUrlParser_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider_Factory;
import com.meltarix.portal.util.URLUtilWrapper_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Object graph for the live application. Every dependency is held as a javax.inject.Provider. A
 * bare factory builds a new instance on every get(). DoubleCheck.provider caches the first
 * instance under a lock, so concurrent callers share one. SingleCheck.provider caches without
 * locking, so threads racing on the first get() can each build an instance before one is kept.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

  private Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;

  private Provider<AdNetworkFactory> adNetworkFactoryProvider;

  private Provider<AdPlacementProvider> adPlacementProvider;

  private Provider<AddressWrapper> addressWrapperProvider;

  private Provider<AditionTargetingProvider> aditionTargetingProvider;

  private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private Provider<ApplicationHelper> applicationHelperProvider;

  private Provider<AttachmentViewModelFactory> attachmentViewModelFactoryProvider;

  private Provider<BillingUserInventory> billingUserInventoryProvider;

  private Provider<ChangePasswordCommandProvider> changePasswordCommandProvider;

  private Provider<CocosBucketProvider> cocosBucketProvider;

  private Provider<CocosCommandProvider> cocosCommandProvider;

  private Provider<CommandFactory> commandFactoryProvider;

  private Provider<ConfigHandler> configHandlerProvider;

  private Provider<ConfigUpdater> configUpdaterProvider;

  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

  private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider7;

  private Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

  private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

  private Provider<IAPConfigurationProvider> iAPConfigurationProvider;

  private Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

  private Provider<InAppRatingManager> inAppRatingManagerProvider;

  private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  private Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

  private Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

  private Provider<LottieColorsProviderImpl> lottieColorsProviderImplProvider;

  private Provider<MailComposeStarter> mailComposeStarterProvider;

  private Provider<MailIntentResolver> mailIntentResolverProvider;

  private Provider<MailListActionProvider> mailListActionProvider;

  private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

  private Provider<MailLoginAdapter> mailLoginAdapterProvider;

  private Provider<MailModuleTracker> mailModuleTrackerProvider;

  private Provider<MailPclMessageProvider> mailPclMessageProvider;

  private Provider<MailPrinter> mailPrinterProvider;

  private Provider<MailRefresherProvider> mailRefresherProvider;

  private Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  private Provider<MailViewItemConverter> mailViewItemConverterProvider;

  private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

  private Provider<NewsAccountFilter> newsAccountFilterProvider;

  /**
   * Declared as a raw Provider, so get() on this field yields Object and any caller has to cast.
   */
  private Provider newsIntentResolverProvider;

  private Provider<NewsletterUnsubscribeCommandProvider> newsletterUnsubscribeCommandProvider;

  private Provider<NewsletterWebViewAdapterImpl> newsletterWebViewAdapterImplProvider;

  private Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private Provider<OTTProvider> oTTProvider;

  private Provider<OnDataChangedParser> onDataChangedParserProvider;

  private Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

  private Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

  private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

  private Provider<PclConfigurationProvider> pclConfigurationProvider;

  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider;

  private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<TimeProvider> timeProvider;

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
}
