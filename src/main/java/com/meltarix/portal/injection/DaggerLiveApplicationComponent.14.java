package com.meltarix.portal.injection;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.manager.AgofConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.HostActivity_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity_MembersInjector;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.maildetails.MailViewActivity_MembersInjector;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity_MembersInjector;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.search.SearchMailActivity;
import com.meltarix.portal.ui.search.SearchMailActivity_MembersInjector;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.util.TimeTracker;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component for the live app. Each inject method fills one activity's members and returns
 * the same instance it was given, so a caller can inject and use it in one expression.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * Kept only for the custom tabs launcher, which is requested from this module each time a
   * HostActivity is injected rather than through a stored provider.
   */
  private final ApplicationModule applicationModule;

  /**
   * Every provider field must be assigned before any inject method runs. A null provider fails
   * with a NullPointerException on its first get(), which ends the injection partway through.
   */
  private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private Provider<PushProblemTracker> pushProblemTrackerProvider;

  private Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;

  private Provider<AgofConfigBlock> agofConfigBlockProvider;

  private Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private Provider<TimeTracker> timeTrackerProvider;

  private Provider<ConsentStorage> consentStorageProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<PclHandler> providePclHandlerProvider;

  private Provider<ConfigUpdater> configUpdaterProvider;

  private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private Provider<EsimTrackerHelper> esimTrackerHelperProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<LauncherBadge> provideLauncherBadgeProvider;

  private Provider<PayMailManager> providePayMailManagerProvider;

  private Provider<ReachTracker> provideReachTrackerProvider;

  private Provider<PinLockManager> pinLockManagerProvider;

  private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<AccountProviderClient> provideAccountProviderClientProvider;

  private Provider<MailProviderClient> provideMailProviderClientProvider;

  private Provider<MailModuleTracker> mailModuleTrackerProvider;

  private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private Provider<LockScreenViewModelFactory> lockScreenViewModelFactoryProvider;

  private Provider<MailListActionProvider> mailListActionProvider;

  private Provider<TrustedDialogRepo> provideTrustedDialogRepoProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<MailTimeFormatter> provideMailTimeFormatterProvider;

  private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

  private Provider<MailRepository> provideMailRepositoryProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<MailRefresherProvider> mailRefresherProvider;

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
}
