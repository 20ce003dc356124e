/*
 * Builds PermissionPlayOutHelper objects for Dagger from thirteen dependencies. These range from
 * the Android Context and feature toggles to time sources, consent status, tracking and
 * connectivity. Each dependency is held in its own Provider. get() resolves all thirteen left to
 * right and passes them to newInstance, which calls the PermissionPlayOutHelper constructor and
 * returns a new object each time. PermissionPlayOutDialogFragment_MembersInjector and
 * PermissionPlayOutLogicViewModelFactory_Factory both request this same PermissionPlayOutHelper
 * type through their providers.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.util.TimeProvider;
import com.meltarix.portal.util.TimeTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionPlayOutHelper_Factory implements Factory<PermissionPlayOutHelper> {
  /**
   * Supplies the Android Context handed to the helper. Which Context arrives depends on the
   * binding behind this provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * This field is named after the type it supplies, MailCommunicatorProvider, with no extra
   * Provider suffix. timeProvider and consentStatusProvider follow the same pattern, so each of
   * these three fields is a Provider whose get() returns a TimeProvider, ConsentStatusProvider or
   * MailCommunicatorProvider object.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  /**
   * Supplies a PermissionPlayoutTrackFreeHelper, which newInstance receives as trackFreeHelper.
   */
  private final Provider<PermissionPlayoutTrackFreeHelper> trackFreeHelperProvider;

  private final Provider<ConsentStatusProvider> consentStatusProvider;

  /**
   * Holds a Provider of TrackingModulePlugin. The value goes to the constructor parameter named
   * trackingModuleAdapter.
   */
  private final Provider<TrackingModulePlugin> trackingModuleAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  public PermissionPlayOutHelper_Factory(Provider<Context> contextProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<Tracker> trackerProvider, Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<PermissionPlayoutTrackFreeHelper> trackFreeHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<TrackingModulePlugin> trackingModuleAdapterProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.permissionPlayOutConfigBlockProvider = permissionPlayOutConfigBlockProvider;
    this.trackerProvider = trackerProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.timeProvider = timeProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.trackFreeHelperProvider = trackFreeHelperProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.trackingModuleAdapterProvider = trackingModuleAdapterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PermissionPlayOutHelper get() {
    // The thirteen provider calls are evaluated left to right. If any of them throws, the later
    // ones are not called and no helper is built.
    return newInstance(contextProvider.get(), featureManagerProvider.get(), mailCommunicatorProvider.get(), permissionPlayOutConfigBlockProvider.get(), trackerProvider.get(), mailAppMonProxyProvider.get(), timeProvider.get(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), trackFreeHelperProvider.get(), consentStatusProvider.get(), trackingModuleAdapterProvider.get(), preferencesProvider.get());
  }

  public static PermissionPlayOutHelper_Factory create(Provider<Context> contextProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<Tracker> trackerProvider, Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<PermissionPlayoutTrackFreeHelper> trackFreeHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<TrackingModulePlugin> trackingModuleAdapterProvider,
      Provider<Preferences> preferencesProvider) {
    // Creating the factory resolves nothing. None of the thirteen providers is called until get()
    // runs.
    return new PermissionPlayOutHelper_Factory(contextProvider, featureManagerProvider, mailCommunicatorProvider, permissionPlayOutConfigBlockProvider, trackerProvider, mailAppMonProxyProvider, timeProvider, connectivityManagerWrapperProvider, timeTrackerProvider, trackFreeHelperProvider, consentStatusProvider, trackingModuleAdapterProvider, preferencesProvider);
  }

  public static PermissionPlayOutHelper newInstance(Context context,
      FeatureManager featureManager, MailCommunicatorProvider mailCommunicatorProvider,
      PermissionPlayOutConfigBlock permissionPlayOutConfigBlock, Tracker tracker,
      MailAppMonProxy mailAppMonProxy, TimeProvider timeProvider,
      ConnectivityManagerWrapper connectivityManagerWrapper, TimeTracker timeTracker,
      PermissionPlayoutTrackFreeHelper trackFreeHelper, ConsentStatusProvider consentStatusProvider,
      TrackingModulePlugin trackingModuleAdapter, Preferences preferences) {
    // This is a positional call, so the thirteen arguments must stay in the order of the
    // PermissionPlayOutHelper constructor. get() and create must keep the same order.
    return new PermissionPlayOutHelper(context, featureManager, mailCommunicatorProvider, permissionPlayOutConfigBlock, tracker, mailAppMonProxy, timeProvider, connectivityManagerWrapper, timeTracker, trackFreeHelper, consentStatusProvider, trackingModuleAdapter, preferences);
  }
}
