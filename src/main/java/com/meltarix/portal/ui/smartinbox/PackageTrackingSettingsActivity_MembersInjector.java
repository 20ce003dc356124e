/*
 * Sets the tracker and connectivity fields that PackageTrackingSettingsActivity inherits, taking
 * each value from its provider when injection runs. Each static inject method writes one field and
 * can be called without an injector instance.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PackageTrackingSettingsActivity_MembersInjector implements MembersInjector<PackageTrackingSettingsActivity> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public PackageTrackingSettingsActivity_MembersInjector(Provider<Tracker> trackerHelperProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  public static MembersInjector<PackageTrackingSettingsActivity> create(Provider<Tracker> trackerHelperProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new PackageTrackingSettingsActivity_MembersInjector(trackerHelperProvider, connectivityManagerWrapperProvider);
  }

  @Override
  public void injectMembers(PackageTrackingSettingsActivity instance) {
    // Each injection asks each provider again, so repeated injections may receive different
    // objects, depending on how the provider supplies them.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
  }

  public static void injectTrackerHelper(PackageTrackingSettingsActivity instance, Tracker trackerHelper) {
    // Assigns the field directly, which Java can do because Kotlin exposes a lateinit property's
    // backing field with the setter's visibility.
    instance.trackerHelper = trackerHelper;
  }

  public static void injectConnectivityManagerWrapper(PackageTrackingSettingsActivity instance, ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }
}
