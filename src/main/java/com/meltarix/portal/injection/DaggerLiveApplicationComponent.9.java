package com.meltarix.portal.injection;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler_Factory;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.AccountCapabilities_Factory;
import com.meltarix.portal.account.AccountIdProvider;
import com.meltarix.portal.account.AccountIdProvider_Factory;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory_Factory;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cleaning.AccountRemover_Factory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosBucketProvider_Factory;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.CocosConfigHandler_Factory;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.cocosconfig.ConfigUpdater_Factory;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler_Factory;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.CocosCommandProvider_Factory;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.core.controller.rest.PushManager_Factory;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.DispatcherProvider_Factory;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.helper.ProcessHelper_Factory;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.iap.EntryPointProvider_Factory;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonConfigBlockFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetUpdaterFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideExecutorServiceFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailTimeFormatterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePclHandlerFactory;
import com.meltarix.portal.injection.modules.CocosModule;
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
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DeveloperModule_ProvideDeveloperOptionsFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.FAQCocosModule_ProvideFAQConfigBlockFactory;
import com.meltarix.portal.injection.modules.FAQCocosModule_ProvideFAQDaoFactory;
import com.meltarix.portal.injection.modules.KnownReceiversDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailTrustedDialogModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideAppMonInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideTrafficControlInterceptorFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper_Factory;
import com.meltarix.portal.manager.AdFreeIAPConfigBlock;
import com.meltarix.portal.manager.AdFreeIAPConfigBlock_Factory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AgofConfigBlock;
import com.meltarix.portal.manager.AgofConfigBlock_Factory;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.BillingClientHelper_Factory;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CalDavConfigBlock_Factory;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock_Factory;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.FAQConfigBlock;
import com.meltarix.portal.manager.FAQConfigBlock_Factory;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.InterceptionsConfigBlock;
import com.meltarix.portal.manager.InterceptionsConfigBlock_Factory;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock_Factory;
import com.meltarix.portal.manager.ModulesConfigBlock;
import com.meltarix.portal.manager.ModulesConfigBlock_Factory;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.manager.NetIdConfigBlock_Factory;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.manager.NewsConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock_Factory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.RegistrationConfigBlock_Factory;
import com.meltarix.portal.manager.SpamSettingsConfigBlock_Factory;
import com.meltarix.portal.manager.TimeoutConfigBlock_Factory;
import com.meltarix.portal.manager.TrafficControlConfigBlock_Factory;
import com.meltarix.portal.manager.TrafficControlProvider_Factory;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager_Factory;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.poll.PollController_Factory;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.PollWorker_Enqueuer_Factory;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker_Enqueuer_Factory;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper_Factory;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter_Factory;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker_Factory;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.tracking.EsimTrackerHelper_Factory;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager_Factory;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager_Factory;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider_Factory;
import com.meltarix.portal.ui.maildetails.WebViewHitResultUrlSanitizer_Factory;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder_Factory;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory_Factory;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver_Factory;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.pinlock.PinLockManager_Factory;
import com.meltarix.portal.ui.post.PostAviseRequestManager;
import com.meltarix.portal.ui.post.PostAviseRequestManager_Factory;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory_Factory;
import com.meltarix.portal.ui.search.SearchRepo_Factory;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler_Factory;
import com.meltarix.portal.util.BuildVersionProvider_Factory;
import com.meltarix.portal.util.MailListTimeProvider;
import com.meltarix.portal.util.MailListTimeProvider_Factory;
import com.meltarix.portal.util.TimeProvider_Factory;
import com.meltarix.portal.util.TimeTracker_Factory;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker_Enqueuer_Factory;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker_Enqueuer_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Dagger component implementation of LiveApplicationComponent. How each Provider field is wrapped
 * decides the lifetime of what it returns. DoubleCheck builds one instance under a lock.
 * SingleCheck caches without a lock, so it can build more than once if several threads ask first
 * at the same time. A bare factory builds a new instance on every get().
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {

    private Provider<AccountCapabilities> accountCapabilitiesProvider;

    private Provider<AccountIdProvider> accountIdProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    private Provider<AdFreeIAPConfigBlock> adFreeIAPConfigBlockProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private Provider<AgofConfigBlock> agofConfigBlockProvider;

    private Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

    private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

    private Provider<AppMonConfigBlock> appMonConfigBlockProvider;

    private Provider<AuthorityConfigServiceStubImpl> authorityConfigServiceStubImplProvider;

    private Provider<BillingUserInventory> billingUserInventoryProvider;

    private Provider<CalDavConfigBlock> calDavConfigBlockProvider;

    private Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

    private Provider<CocosBucketProvider> cocosBucketProvider;

    private Provider<CocosCommandProvider> cocosCommandProvider;

    private Provider<CocosConfigHandler> cocosConfigHandlerProvider;

    private Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider;

    private Provider<ConfigHandler> configHandlerProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

    private Provider<PostAviseUserStateUpdateWorker.Enqueuer> enqueuerProvider3;

    private Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> enqueuerProvider4;

    private Provider<ReschedulePollWorker.Enqueuer> enqueuerProvider5;

    private Provider<PollWorker.Enqueuer> enqueuerProvider6;

    private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

    private Provider<EntryPointProvider> entryPointProvider;

    private Provider<EsimTrackerHelper> esimTrackerHelperProvider;

    private Provider<FAQConfigBlock> fAQConfigBlockProvider;

    private Provider<FAQConfigHandler> fAQConfigHandlerProvider;

    private Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

    private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

    private Provider<InterceptionsConfigBlock> interceptionsConfigBlockProvider;

    private Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

    private Provider<LockScreenViewModelFactory> lockScreenViewModelFactoryProvider;

    private Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

    private Provider<LogoutEventManager> logoutEventManagerProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

    private Provider<MailListTimeProvider> mailListTimeProvider;

    private Provider<MailQuotaNotificationBuilder> mailQuotaNotificationBuilderProvider;

    private Provider<ModulesConfigBlock> modulesConfigBlockProvider;

    private Provider<NetIdConfigBlock> netIdConfigBlockProvider;

    private Provider<NewsAccountFilter> newsAccountFilterProvider;

    private Provider<NewsConfigBlock> newsConfigBlockProvider;

    private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

    private Provider<NotificationConfigBlock> notificationConfigBlockProvider;

    private Provider<OnBoardingWizardConfigBlock> onBoardingWizardConfigBlockProvider;

    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

    private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

    private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;

    private Provider<PinLockManager> pinLockManagerProvider;

    private Provider<PollController> pollControllerProvider;

    private Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

    private Provider<ProcessHelper> processHelperProvider;

    /**
     * This field and the other provideXConfigBlockProvider fields expose a block as
     * ConfigBlock<ConfigDocument>, which is what lets it join the multibound config set.
     */
    private Provider<ConfigBlock<ConfigDocument>> provideAdFreeIAPConfigBlockProvider;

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

}
