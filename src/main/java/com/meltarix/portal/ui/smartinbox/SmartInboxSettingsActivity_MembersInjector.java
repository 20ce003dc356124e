/*
 * Assigns the tracker and connectivity fields that SmartInboxSettingsActivity inherits from
 * BaseSmartInboxSettingsActivity, using providers held by the injector.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SmartInboxSettingsActivity_MembersInjector implements MembersInjector<SmartInboxSettingsActivity> {
  /**
   * Providers are kept rather than values, so each injection gets the value current at that
   * moment.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public SmartInboxSettingsActivity_MembersInjector(Provider<Tracker> trackerHelperProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  public static MembersInjector<SmartInboxSettingsActivity> create(Provider<Tracker> trackerHelperProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    // create builds an injector for the two providers without resolving either one.
    return new SmartInboxSettingsActivity_MembersInjector(trackerHelperProvider, connectivityManagerWrapperProvider);
  }

  @Override
  public void injectMembers(SmartInboxSettingsActivity instance) {
    // Both fields must be set before the activity's onCreate reads connectivityManagerWrapper; a
    // missing assignment shows up there as UninitializedPropertyAccessException.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
  }

  public static void injectTrackerHelper(SmartInboxSettingsActivity instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectConnectivityManagerWrapper(SmartInboxSettingsActivity instance, ConnectivityManagerWrapper connectivityManagerWrapper) {
    // A plain assignment through the inherited lateinit field; repeating it replaces the earlier
    // value.
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }
}
