/*
 * Fills the dependencies of an AbstractAppWidgetConfigurationActivity for Dagger
 * members-injection. Seventeen providers come in through the constructor or the static create
 * factory and are kept in final fields. injectMembers takes one instance from each of the first
 * fifteen providers and passes it to the static setters of BaseActivity_MembersInjector, so the
 * inherited base-activity fields are filled the same way as for any other activity on that base.
 * The last two dependencies are not resolved during injection: they are wrapped as Dagger Lazy
 * values and stored on the activity's own fields, to be resolved when the activity first asks for
 * them.
 */
package com.meltarix.portal.ui.appwidget.config;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Each instance holds only providers, not resolved objects, so one injector can inject any number
 * of activities, and each call to injectMembers asks the providers again.
 */
public final class AbstractAppWidgetConfigurationActivity_MembersInjector implements MembersInjector<AbstractAppWidgetConfigurationActivity> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<LauncherBadge> launcherBadgeProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<ReachTracker> reachTrackerProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<ConsentStatusProvider> consentStatusProvider;

  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  private final Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  private final Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Held as a plain Provider despite the name; the Lazy wrapper is built in injectMembers, so each
   * injected activity gets its own Lazy around this same provider.
   */
  private final Provider<FolderRepository> folderRepositoryLazyProvider;

  private final Provider<MailRefresherProvider> mailRefresherProvider;

  /**
   * Parameter order is positional and must match create and the field assignments below; swapping
   * two providers of the same type would compile but inject the wrong object.
   */
  public AbstractAppWidgetConfigurationActivity_MembersInjector(
      Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<ReachTracker> reachTrackerProvider, Provider<PinLockManager> pinLockManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryLazyProvider,
      Provider<MailRefresherProvider> mailRefresherProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.launcherBadgeProvider = launcherBadgeProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.reachTrackerProvider = reachTrackerProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    this.userActionServiceHelperProvider = userActionServiceHelperProvider;
    this.logoutEventManagerProvider = logoutEventManagerProvider;
    this.configUpdaterProvider = configUpdaterProvider;
    this.forceAppUpdateHelperProvider = forceAppUpdateHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderRepositoryLazyProvider = folderRepositoryLazyProvider;
    this.mailRefresherProvider = mailRefresherProvider;
  }

  /**
   * Static factory that only forwards to the constructor in the same order, returning the instance
   * typed as MembersInjector so callers depend only on that interface.
   */
  public static MembersInjector<AbstractAppWidgetConfigurationActivity> create(
      Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<ReachTracker> reachTrackerProvider, Provider<PinLockManager> pinLockManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryLazyProvider,
      Provider<MailRefresherProvider> mailRefresherProvider) {
    return new AbstractAppWidgetConfigurationActivity_MembersInjector(
        trackerHelperProvider, preferencesProvider, launcherBadgeProvider, payMailManagerProvider, billingUserInventoryProvider, reachTrackerProvider, pinLockManagerProvider, crashManagerProvider, consentStatusProvider, deviceInfoHelperProvider, userActionServiceHelperProvider, logoutEventManagerProvider, configUpdaterProvider, forceAppUpdateHelperProvider, featureManagerProvider, folderRepositoryLazyProvider, mailRefresherProvider);
  }

  /**
   * The instance must already exist, since fields are assigned on it; no null check is made here,
   * and every provider's get runs during this call, so a failing provider aborts injection partway
   * with earlier fields already set.
   */
  @Override
  public void injectMembers(AbstractAppWidgetConfigurationActivity instance) {
    // The fifteen base-activity dependencies are resolved eagerly and in this order; a provider
    // that builds its object on get does that work here, before the activity uses any of them.
    BaseActivity_MembersInjector.injectTrackerHelper(instance, trackerHelperProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance, launcherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance, payMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance, billingUserInventoryProvider.get());
    BaseActivity_MembersInjector.injectReachTracker(instance, reachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, crashManagerProvider.get());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance, consentStatusProvider.get());
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, deviceInfoHelperProvider.get());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, logoutEventManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance, forceAppUpdateHelperProvider.get());
    BaseActivity_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    // DoubleCheck.lazy memoizes the provider: the first Lazy.get calls the provider, later calls
    // return that cached object, and the double-checked locking makes the first call thread-safe.
    // A new Lazy is created per injection, so two activities share one object only if the provider
    // itself returns the same one.
    injectFolderRepositoryLazy(instance, DoubleCheck.lazy(folderRepositoryLazyProvider));
    injectMailRefresherProvider(instance, DoubleCheck.lazy(mailRefresherProvider));
  }

  /**
   * Public and static like the BaseActivity_MembersInjector setters used above, so injection code
   * for a subclass can set this field without an instance of this injector; the direct assignment
   * needs the field to be non-private and visible from this package.
   */
  public static void injectFolderRepositoryLazy(
      AbstractAppWidgetConfigurationActivity instance,
      Lazy<FolderRepository> folderRepositoryLazy) {
    instance.folderRepositoryLazy = folderRepositoryLazy;
  }

  /**
   * Same pattern as injectFolderRepositoryLazy; the Lazy is stored as given and not resolved here,
   * so nothing from MailRefresherProvider is created until the activity calls get.
   */
  public static void injectMailRefresherProvider(
      AbstractAppWidgetConfigurationActivity instance,
      Lazy<MailRefresherProvider> mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }
}
