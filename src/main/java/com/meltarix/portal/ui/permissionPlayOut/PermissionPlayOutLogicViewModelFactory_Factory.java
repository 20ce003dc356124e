/*
 * Supplies PermissionPlayOutLogicViewModelFactory instances to Dagger from nine providers. Among
 * them are a PermissionPlayOutHelper, a CrashManager and a FakePermissionPlayout. get() resolves
 * the nine providers in field order and passes the values to newInstance, which calls the
 * constructor. No instance is kept, so each get() builds a new factory object. The
 * PermissionPlayOutHelper it asks for is the type that PermissionPlayOutHelper_Factory constructs.
 * Tracker, TimeTracker, ConnectivityManagerWrapper and FakePermissionPlayout are the same types
 * that the dialog fragment's injector hands to PermissionPlayOutDialogFragment.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.util.TimeTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionPlayOutLogicViewModelFactory_Factory implements Factory<PermissionPlayOutLogicViewModelFactory> {
  private final Provider<Preferences> preferencesProvider;

  /**
   * Resolved on every get(). If this provider builds a fresh PermissionPlayOutHelper each time,
   * each view model factory gets its own helper along with that helper's thirteen dependencies.
   */
  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  /**
   * Named appMonProxyProvider here, while the helper's factory uses mailAppMonProxyProvider. Both
   * supply a MailAppMonProxy.
   */
  private final Provider<MailAppMonProxy> appMonProxyProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<FakePermissionPlayout> fakePermissionPlayoutProvider;

  public PermissionPlayOutLogicViewModelFactory_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<TimeTracker> timeTrackerProvider, Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<FakePermissionPlayout> fakePermissionPlayoutProvider) {
    this.preferencesProvider = preferencesProvider;
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
    this.trackerProvider = trackerProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.fakePermissionPlayoutProvider = fakePermissionPlayoutProvider;
  }

  @Override
  public PermissionPlayOutLogicViewModelFactory get() {
    // The nine provider calls are evaluated left to right. An exception from one of them stops the
    // rest, and no PermissionPlayOutLogicViewModelFactory is returned.
    return newInstance(preferencesProvider.get(), permissionPlayOutHelperProvider.get(), trackerProvider.get(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), appMonProxyProvider.get(), featureManagerProvider.get(), crashManagerProvider.get(), fakePermissionPlayoutProvider.get());
  }

  public static PermissionPlayOutLogicViewModelFactory_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<TimeTracker> timeTrackerProvider, Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<FakePermissionPlayout> fakePermissionPlayoutProvider) {
    // Only stores the nine providers. None of them is called until get() runs.
    return new PermissionPlayOutLogicViewModelFactory_Factory(preferencesProvider, permissionPlayOutHelperProvider, trackerProvider, connectivityManagerWrapperProvider, timeTrackerProvider, appMonProxyProvider, featureManagerProvider, crashManagerProvider, fakePermissionPlayoutProvider);
  }

  public static PermissionPlayOutLogicViewModelFactory newInstance(Preferences preferences,
      PermissionPlayOutHelper permissionPlayOutHelper, Tracker tracker,
      ConnectivityManagerWrapper connectivityManagerWrapper, TimeTracker timeTracker,
      MailAppMonProxy appMonProxy, FeatureManager featureManager, CrashManager crashManager,
      FakePermissionPlayout fakePermissionPlayout) {
    // Arguments go by position, so this list, get() and the PermissionPlayOutLogicViewModelFactory
    // constructor must keep the same order. With nine parameters, this is the place where a
    // reordered constructor must be mirrored first.
    return new PermissionPlayOutLogicViewModelFactory(preferences, permissionPlayOutHelper, tracker, connectivityManagerWrapper, timeTracker, appMonProxy, featureManager, crashManager, fakePermissionPlayout);
  }
}
