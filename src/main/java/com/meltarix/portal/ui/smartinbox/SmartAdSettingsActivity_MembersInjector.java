/*
 * Fills the tracker and connectivity fields of a SmartAdSettingsActivity from two providers, one
 * field per static method, so the activity can read them in onCreate.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SmartAdSettingsActivity_MembersInjector implements MembersInjector<SmartAdSettingsActivity> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public SmartAdSettingsActivity_MembersInjector(Provider<Tracker> trackerHelperProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  public static MembersInjector<SmartAdSettingsActivity> create(Provider<Tracker> trackerHelperProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new SmartAdSettingsActivity_MembersInjector(trackerHelperProvider, connectivityManagerWrapperProvider);
  }

  @Override
  public void injectMembers(SmartAdSettingsActivity instance) {
    // Tracker first, then connectivity; neither assignment reads the other field, so the order
    // carries no dependency.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
  }

  public static void injectTrackerHelper(SmartAdSettingsActivity instance, Tracker trackerHelper) {
    // A plain field write: Java can see the lateinit property's backing field with the setter's
    // visibility.
    instance.trackerHelper = trackerHelper;
  }

  public static void injectConnectivityManagerWrapper(SmartAdSettingsActivity instance, ConnectivityManagerWrapper connectivityManagerWrapper) {
    // A later call overwrites the earlier value, since nothing guards against injecting twice.
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }
}
