package com.meltarix.portal.injection;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork_MembersInjector;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand_MembersInjector;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideTimeHelperFactory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.NewsModule;
import com.meltarix.portal.news.NewsModule_MembersInjector;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.FakePermissionPlayout;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.AboutActivity;
import com.meltarix.portal.ui.preferences.AboutActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment_MembersInjector;
import com.meltarix.portal.ui.settings.SettingsActivity;
import com.meltarix.portal.ui.settings.SettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory_MembersInjector;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker_Enqueuer_MembersInjector;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker_MembersInjector;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker_MembersInjector;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker_MembersInjector;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker_MembersInjector;
import com.meltarix.portal.worker.TracoUpdateWorker;
import com.meltarix.portal.worker.TracoUpdateWorker_MembersInjector;

import javax.inject.Provider;

/**
 * Implements LiveApplicationComponent by filling the injectable fields of objects that were
 * created elsewhere. Each inject method changes the instance it is given and returns that same
 * instance, so a caller can create, inject and use the object in one expression. Any object that
 * skips its inject method keeps Java default values, usually null, in the fields these methods
 * would set.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * The module is final and is used directly for the TimeHelper binding, which skips a provider
   * field.
   */
  private final ApplicationModule applicationModule;

  /**
   * Each provider field is dereferenced inside the inject methods with get(). These fields are not
   * final, so every one of them must be assigned before any inject method runs; a field still null
   * at that point makes the call throw NullPointerException.
   */
  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<PinLockManager> pinLockManagerProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

  private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

  private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private Provider<OnDataChangedParser> onDataChangedParserProvider;

  private Provider<ConfigUpdater> configUpdaterProvider;

  private Provider<AccountCapabilities> accountCapabilitiesProvider;

  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private Provider<TimeTracker> timeTrackerProvider;

  private Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private Provider<PayMailManager> providePayMailManagerProvider;

  private Provider<LauncherBadge> provideLauncherBadgeProvider;

  private Provider<ReachTracker> provideReachTrackerProvider;

  private Provider<TrustedDialogRepo> provideTrustedDialogRepoProvider;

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
}
