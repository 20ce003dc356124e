package com.meltarix.portal.ui;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.manager.AgofConfigBlock;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.util.TimeTracker;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Injects the host activity's own fields; BaseActivity_MembersInjector fills the inherited ones.
 */
public final class HostActivity_MembersInjector implements MembersInjector<HostActivity> {
  private final Provider<AccountProviderClient> accountProviderClientProvider;

  private final Provider<PushProblemTracker> pushProblemTrackerProvider;

  private final Provider<MailPCLActionExecutor> mailPclActionExecutorProvider;

  private final Provider<AgofConfigBlock> agofConfigBlockProvider;

  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<HostActivityViewModelFactory> viewModelFactoryProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<ConsentStorage> consentStorageProvider;

  private final Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<PersistentCommandEnqueuer> lazyPersistentCommandEnqueuerProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<PclHandler> pclHandlerProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<EsimTrackerHelper> esimTrackerHelperProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public HostActivity_MembersInjector(Provider<AccountProviderClient> accountProviderClientProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<MailPCLActionExecutor> mailPclActionExecutorProvider,
      Provider<AgofConfigBlock> agofConfigBlockProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<HostActivityViewModelFactory> viewModelFactoryProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<ConsentStorage> consentStorageProvider,
      Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<PersistentCommandEnqueuer> lazyPersistentCommandEnqueuerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<EsimTrackerHelper> esimTrackerHelperProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.accountProviderClientProvider = accountProviderClientProvider;
    this.pushProblemTrackerProvider = pushProblemTrackerProvider;
    this.mailPclActionExecutorProvider = mailPclActionExecutorProvider;
    this.agofConfigBlockProvider = agofConfigBlockProvider;
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.consentStorageProvider = consentStorageProvider;
    this.inAppUpdateSnackbarHelperProvider = inAppUpdateSnackbarHelperProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.lazyPersistentCommandEnqueuerProvider = lazyPersistentCommandEnqueuerProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.pclHandlerProvider = pclHandlerProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.esimTrackerHelperProvider = esimTrackerHelperProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<HostActivity> create(Provider<AccountProviderClient> accountProviderClientProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<MailPCLActionExecutor> mailPclActionExecutorProvider,
      Provider<AgofConfigBlock> agofConfigBlockProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<HostActivityViewModelFactory> viewModelFactoryProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<ConsentStorage> consentStorageProvider,
      Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<PersistentCommandEnqueuer> lazyPersistentCommandEnqueuerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<EsimTrackerHelper> esimTrackerHelperProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new HostActivity_MembersInjector(accountProviderClientProvider, pushProblemTrackerProvider, mailPclActionExecutorProvider, agofConfigBlockProvider, permissionPlayOutHelperProvider, mailAppMonProxyProvider, viewModelFactoryProvider, timeTrackerProvider, consentStorageProvider, inAppUpdateSnackbarHelperProvider, rxCommandExecutorProvider, lazyPersistentCommandEnqueuerProvider, playStoreAvailabilityHelperProvider, pclHandlerProvider, navigationDrawerManagerProvider, esimTrackerHelperProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(HostActivity instance) {
    injectAccountProviderClient(instance, accountProviderClientProvider.get());
    injectPushProblemTracker(instance, pushProblemTrackerProvider.get());
    injectMailPclActionExecutor(instance, mailPclActionExecutorProvider.get());
    injectAgofConfigBlock(instance, agofConfigBlockProvider.get());
    injectPermissionPlayOutHelper(instance, permissionPlayOutHelperProvider.get());
    injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTimeTracker(instance, timeTrackerProvider.get());
    injectConsentStorage(instance, consentStorageProvider.get());
    injectInAppUpdateSnackbarHelper(instance, inAppUpdateSnackbarHelperProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectLazyPersistentCommandEnqueuer(instance, DoubleCheck.lazy(lazyPersistentCommandEnqueuerProvider));
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectPclHandler(instance, pclHandlerProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    injectEsimTrackerHelper(instance, esimTrackerHelperProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  public static void injectAccountProviderClient(HostActivity instance, AccountProviderClient accountProviderClient) {
    instance.accountProviderClient = accountProviderClient;
  }

  public static void injectPushProblemTracker(HostActivity instance, PushProblemTracker pushProblemTracker) {
    instance.pushProblemTracker = pushProblemTracker;
  }

  public static void injectMailPclActionExecutor(HostActivity instance, MailPCLActionExecutor mailPclActionExecutor) {
    instance.mailPclActionExecutor = mailPclActionExecutor;
  }

  public static void injectAgofConfigBlock(HostActivity instance, AgofConfigBlock agofConfigBlock) {
    instance.agofConfigBlock = agofConfigBlock;
  }

  public static void injectPermissionPlayOutHelper(HostActivity instance, PermissionPlayOutHelper permissionPlayOutHelper) {
    instance.permissionPlayOutHelper = permissionPlayOutHelper;
  }

  public static void injectMailAppMonProxy(HostActivity instance, MailAppMonProxy mailAppMonProxy) {
    instance.mailAppMonProxy = mailAppMonProxy;
  }

  public static void injectViewModelFactory(HostActivity instance, HostActivityViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTimeTracker(HostActivity instance, TimeTracker timeTracker) {
    instance.timeTracker = timeTracker;
  }

  public static void injectConsentStorage(HostActivity instance, ConsentStorage consentStorage) {
    instance.consentStorage = consentStorage;
  }

  public static void injectInAppUpdateSnackbarHelper(HostActivity instance, InAppUpdateSnackbarHelper inAppUpdateSnackbarHelper) {
    instance.inAppUpdateSnackbarHelper = inAppUpdateSnackbarHelper;
  }

  public static void injectRxCommandExecutor(HostActivity instance, RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  public static void injectLazyPersistentCommandEnqueuer(HostActivity instance, Lazy<PersistentCommandEnqueuer> lazyPersistentCommandEnqueuer) {
    instance.lazyPersistentCommandEnqueuer = lazyPersistentCommandEnqueuer;
  }

  public static void injectPlayStoreAvailabilityHelper(HostActivity instance, PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  public static void injectPclHandler(HostActivity instance, PclHandler pclHandler) {
    instance.pclHandler = pclHandler;
  }

  public static void injectNavigationDrawerManager(HostActivity instance, NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }

  public static void injectEsimTrackerHelper(HostActivity instance, EsimTrackerHelper esimTrackerHelper) {
    instance.esimTrackerHelper = esimTrackerHelper;
  }

  public static void injectCustomTabsLauncher(HostActivity instance, CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
