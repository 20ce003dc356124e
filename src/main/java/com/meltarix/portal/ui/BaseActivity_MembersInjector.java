package com.meltarix.portal.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of BaseActivity directly, so those fields must stay non-private.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<LauncherBadge> launcherBadgeProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<ReachTracker> reachTrackerProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<ConsentStatusProvider> consentStatusProviderProvider;

  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  private final Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  private final Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public BaseActivity_MembersInjector(Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider, Provider<LauncherBadge> launcherBadgeProvider, Provider<PayMailManager> payMailManagerProvider, Provider<BillingUserInventory> billingUserInventoryProvider, Provider<ReachTracker> reachTrackerProvider, Provider<PinLockManager> pinLockManagerProvider, Provider<CrashManager> crashManagerProvider, Provider<ConsentStatusProvider> consentStatusProviderProvider, Provider<DeviceInfoHelper> deviceInfoHelperProvider, Provider<UserActionServiceHelper> userActionServiceHelperProvider, Provider<LogoutEventManager> logoutEventManagerProvider, Provider<ConfigUpdater> configUpdaterProvider, Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider, Provider<FeatureManager> featureManagerProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.launcherBadgeProvider = launcherBadgeProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.reachTrackerProvider = reachTrackerProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.consentStatusProviderProvider = consentStatusProviderProvider;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    this.userActionServiceHelperProvider = userActionServiceHelperProvider;
    this.logoutEventManagerProvider = logoutEventManagerProvider;
    this.configUpdaterProvider = configUpdaterProvider;
    this.forceAppUpdateHelperProvider = forceAppUpdateHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider, Provider<LauncherBadge> launcherBadgeProvider, Provider<PayMailManager> payMailManagerProvider, Provider<BillingUserInventory> billingUserInventoryProvider, Provider<ReachTracker> reachTrackerProvider, Provider<PinLockManager> pinLockManagerProvider, Provider<CrashManager> crashManagerProvider, Provider<ConsentStatusProvider> consentStatusProviderProvider, Provider<DeviceInfoHelper> deviceInfoHelperProvider, Provider<UserActionServiceHelper> userActionServiceHelperProvider, Provider<LogoutEventManager> logoutEventManagerProvider, Provider<ConfigUpdater> configUpdaterProvider, Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider, Provider<FeatureManager> featureManagerProvider) {
    return new BaseActivity_MembersInjector(trackerHelperProvider, preferencesProvider, launcherBadgeProvider, payMailManagerProvider, billingUserInventoryProvider, reachTrackerProvider, pinLockManagerProvider, crashManagerProvider, consentStatusProviderProvider, deviceInfoHelperProvider, userActionServiceHelperProvider, logoutEventManagerProvider, configUpdaterProvider, forceAppUpdateHelperProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectLauncherBadge(instance, launcherBadgeProvider.get());
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectBillingUserInventory(instance, billingUserInventoryProvider.get());
    injectReachTracker(instance, reachTrackerProvider.get());
    injectPinLockManager(instance, pinLockManagerProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectConsentStatusProvider(instance, consentStatusProviderProvider.get());
    injectDeviceInfoHelper(instance, deviceInfoHelperProvider.get());
    injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    injectLogoutEventManager(instance, logoutEventManagerProvider.get());
    injectConfigUpdater(instance, configUpdaterProvider.get());
    injectForceAppUpdateHelper(instance, forceAppUpdateHelperProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  public static void injectTrackerHelper(BaseActivity instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectPreferences(BaseActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectLauncherBadge(BaseActivity instance, LauncherBadge launcherBadge) {
    instance.launcherBadge = launcherBadge;
  }

  public static void injectPayMailManager(BaseActivity instance, PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  public static void injectBillingUserInventory(BaseActivity instance, BillingUserInventory billingUserInventory) {
    instance.billingUserInventory = billingUserInventory;
  }

  public static void injectReachTracker(BaseActivity instance, ReachTracker reachTracker) {
    instance.reachTracker = reachTracker;
  }

  public static void injectPinLockManager(BaseActivity instance, PinLockManager pinLockManager) {
    instance.pinLockManager = pinLockManager;
  }

  public static void injectCrashManager(BaseActivity instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  public static void injectConsentStatusProvider(BaseActivity instance, ConsentStatusProvider consentStatusProvider) {
    instance.consentStatusProvider = consentStatusProvider;
  }

  public static void injectDeviceInfoHelper(BaseActivity instance, DeviceInfoHelper deviceInfoHelper) {
    instance.deviceInfoHelper = deviceInfoHelper;
  }

  public static void injectUserActionServiceHelper(BaseActivity instance,
      UserActionServiceHelper userActionServiceHelper) {
    instance.userActionServiceHelper = userActionServiceHelper;
  }

  public static void injectLogoutEventManager(BaseActivity instance, LogoutEventManager logoutEventManager) {
    instance.logoutEventManager = logoutEventManager;
  }

  public static void injectConfigUpdater(BaseActivity instance, ConfigUpdater configUpdater) {
    instance.configUpdater = configUpdater;
  }

  public static void injectForceAppUpdateHelper(BaseActivity instance, ForceAppUpdateHelper forceAppUpdateHelper) {
    instance.forceAppUpdateHelper = forceAppUpdateHelper;
  }

  public static void injectFeatureManager(BaseActivity instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
