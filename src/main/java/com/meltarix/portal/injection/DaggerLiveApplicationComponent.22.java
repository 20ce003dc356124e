package com.meltarix.portal.injection;

import android.content.Context;

import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.modules.AccountCleanupModule;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDataCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDeletionHelperFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountUuidFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMagazinePreferenceManagerFactory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.DatabaseDaggerModule;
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
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.di.MailHostApiComponent;
import com.meltarix.portal.modules.di.MailHostApiModule;
import com.meltarix.portal.modules.di.MailHostApiModule_ProvideHostApiFactory;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.preferences.NewsPreferenceManager_MembersInjector;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide object graph. Inner components reach its providers through the enclosing
 * instance, so the bindings they share resolve here and not in a separate graph.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {

  /**
   * Not final: each provider is assigned once while the graph is wired. The inner components read
   * these fields on every request, so they rely on that wiring having happened first.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

  private Provider<MailRepository> provideMailRepositoryProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

  private Provider<CalDavConfigBlock> calDavConfigBlockProvider;

  private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

  private Provider<PayMailManager> providePayMailManagerProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<AccountCapabilities> accountCapabilitiesProvider;

  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

  /**
   * Modules are kept as fields because some bindings call module methods directly at request time
   * and not through a provider. The account cleaner uses composeDaggerModule and
   * securityVerificationDaggerModule, and the settings fragment uses applicationModule.
   */
  private final ApplicationModule applicationModule;

  private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

  private final ComposeDaggerModule composeDaggerModule;

  private final OutboxSyncDaggerModule outboxSyncDaggerModule;

  private final KnownReceiversDaggerModule knownReceiversDaggerModule;

  private final AppWidgetModule appWidgetModule;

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
   * Non-static inner class, so every cleanup graph shares the parent's providers. Only the
   * account-specific values come from its own module.
   */
  private final class AccountCleanupComponentImpl implements AccountCleanupComponent {

    private final AccountCleanupModule accountCleanupModule;

    private AccountCleanupComponentImpl(AccountCleanupModule accountCleanupModule) {
      this.accountCleanupModule = accountCleanupModule;
    }

    @Override
    public AccountDataCleaner accountDataCleaner() {
      // The arguments must stay in the exact order of the module's provideAccountDataCleaner
      // signature. The account UUID, magazine preference manager and deletion helper come from
      // this graph's module. Everything else comes from the parent graph. Nothing caches the
      // result here, so each call runs the module method again and re-requests every dependency.
      // Whether a dependency is the same instance each time depends on how its provider was
      // wrapped.
      return AccountCleanupModule_ProvideAccountDataCleanerFactory.provideAccountDataCleaner(accountCleanupModule, DaggerLiveApplicationComponent.this.provideApplicationContextProvider.get(), DaggerLiveApplicationComponent.this.providePreferencesProvider.get(), AccountCleanupModule_ProvideAccountUuidFactory.provideAccountUuid(accountCleanupModule), DaggerLiveApplicationComponent.this.getSetOfAccountDataHolder(), DaggerLiveApplicationComponent.this.getPushManager(), DaggerLiveApplicationComponent.this.newsPushAccountManagerProvider.get(), AccountCleanupModule_ProvideMagazinePreferenceManagerFactory.provideMagazinePreferenceManager(accountCleanupModule), DaggerLiveApplicationComponent.this.getNotificationManagerCompat(), DaggerLiveApplicationComponent.this.notificationChannelManagerProvider.get(), DaggerLiveApplicationComponent.this.oAuth2LoginControllerProvider.get(), AccountCleanupModule_ProvideAccountDeletionHelperFactory.provideAccountDeletionHelper(accountCleanupModule), DaggerLiveApplicationComponent.this.getEnqueuer(), ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(DaggerLiveApplicationComponent.this.composeDaggerModule), DaggerLiveApplicationComponent.this.provideFolderRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideVirtualFolderRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideMailRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideAttachmentRepositoryProvider.get(), DaggerLiveApplicationComponent.this.provideInboxAdRoomDatabaseProvider.get(), SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(DaggerLiveApplicationComponent.this.securityVerificationDaggerModule), DaggerLiveApplicationComponent.this.getCrashManager(), DaggerLiveApplicationComponent.this.accountCapabilitiesProvider.get());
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
