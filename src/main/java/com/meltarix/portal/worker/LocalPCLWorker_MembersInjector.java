/*
 * Dagger members injector for LocalPCLWorker that holds one Provider for each of its six injected
 * fields. injectMembers asks each provider for a value and writes it into the matching
 * package-private field of the worker. The static inject methods each set a single field and can
 * also be called on their own. The constructor and create take the providers in the same order as
 * the fields are declared.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalPCLWorker_MembersInjector implements MembersInjector<LocalPCLWorker> {
  /**
   * Each provider is kept for the injector's lifetime and asked again on every injectMembers call.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<PclHandler> pclHandlerProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Parameters follow the field order; when a dependency is added, this constructor, create and
   * injectMembers all need the new provider.
   */
  public LocalPCLWorker_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider,
      Provider<Tracker> trackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.pclHandlerProvider = pclHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<LocalPCLWorker> create(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider,
      Provider<Tracker> trackerProvider) {
    // Passes the providers on in the same order the constructor declares them.
    return new LocalPCLWorker_MembersInjector(preferencesProvider, featureManagerProvider, notificationChannelManagerProvider, playStoreAvailabilityHelperProvider, pclHandlerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(LocalPCLWorker instance) {
    // Fields are set in declaration order, each with a fresh get() from its provider; no setter
    // here reads another field, so the order has no effect.
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectPclHandler(instance, pclHandlerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Each static setter writes exactly one field without touching a provider, so a caller can set a
   * single dependency directly.
   */
  public static void injectPreferences(LocalPCLWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Direct field write; the worker's field must stay non-private for this class to compile.
   */
  public static void injectFeatureManager(LocalPCLWorker instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectNotificationChannelManager(LocalPCLWorker instance, NotificationChannelManager notificationChannelManager) {
    instance.notificationChannelManager = notificationChannelManager;
  }

  public static void injectPlayStoreAvailabilityHelper(LocalPCLWorker instance, PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  /**
   * The handler written here is the one doWork calls after the component's inject call.
   */
  public static void injectPclHandler(LocalPCLWorker instance, PclHandler pclHandler) {
    instance.pclHandler = pclHandler;
  }

  public static void injectTracker(LocalPCLWorker instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
