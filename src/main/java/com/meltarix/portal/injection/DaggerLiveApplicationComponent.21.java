package com.meltarix.portal.injection;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import com.google.common.collect.ImmutableSet;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.network.adition.AditionNetwork;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.DownloadInlineAttachmentsCommand;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.RatingTypeModule;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.iap.IapWrapper;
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
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.ui.WebDe3WayInboxFolderNameSetter;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory_MembersInjector;
import com.meltarix.portal.news.NewsDrawerFragment;
import com.meltarix.portal.news.NewsDrawerFragment_MembersInjector;
import com.meltarix.portal.news.model.NewsViewModelFactory;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.service.pgp.PgpWorker;
import com.meltarix.portal.service.pgp.PgpWorker_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingPermissionFragment;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory_MembersInjector;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.trackingcrashes.sentry.MailEventBuilderHelper;
import com.meltarix.portal.trackingcrashes.sentry.SentryCustomEventBuilderHelper;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeleteFolderDialogFragment;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity_MembersInjector;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maildetails.InlineResourceConverter;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Wires the app-wide object graph. Each provider field hands out its dependency on get(). Whether
 * that is a shared or a fresh instance depends on how the binding is declared, not on this class.
 * The fields are read lazily inside the inject and getter methods, so they must be assigned before
 * any of those run.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<MailModuleTracker> mailModuleTrackerProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<MailDatabase> provideRoomMailDatabaseProvider;

  private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

  private Provider<PinLockManager> pinLockManagerProvider;

  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private Provider<SecurityPushPreferences> securityPushPreferencesProvider;

  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<PayMailManager> providePayMailManagerProvider;

  private Provider<CommandsProvider> commandsProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<SpinnerStateManager> spinnerStateManagerProvider;

  private Provider<WebDe3WayInboxFolderNameSetter> webDe3WayInboxFolderNameSetterProvider;

  private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  /**
   * Final and read directly by the launcher binding. It must be non-null for any
   * EnterPasswordActivity injection to work.
   */
  private final ApplicationModule applicationModule;

  /**
   * Per-account cleanup scope. It is an inner class so its bindings can reach the outer
   * component's providers and getters. Bindings that need an account value read it from the module
   * passed in.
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
}
