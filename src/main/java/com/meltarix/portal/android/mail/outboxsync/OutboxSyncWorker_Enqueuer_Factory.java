/*
 * A Dagger Factory for OutboxSyncWorker.Enqueuer that keeps one provider per constructor argument.
 * It asks each provider again on every get(), so each call builds a new Enqueuer.
 */
package com.meltarix.portal.android.mail.outboxsync;

import android.content.Context;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Warnings about raw and unchecked generic types are silenced for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboxSyncWorker_Enqueuer_Factory implements Factory<OutboxSyncWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

  public OutboxSyncWorker_Enqueuer_Factory(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.networkStateTrackingHelperProvider = networkStateTrackingHelperProvider;
  }

  @Override
  public OutboxSyncWorker.Enqueuer get() {
    // Asks the providers in the order of the Enqueuer's parameters: context, then tracker, then
    // the network state helper.
    return newInstance(contextProvider.get(), trackerProvider.get(), networkStateTrackingHelperProvider.get());
  }

  // Only wraps the given providers. None of them is asked until get() runs.
  public static OutboxSyncWorker_Enqueuer_Factory create(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider) {
    return new OutboxSyncWorker_Enqueuer_Factory(contextProvider, trackerProvider, networkStateTrackingHelperProvider);
  }

  // Builds an Enqueuer from ready values, without any provider.
  public static OutboxSyncWorker.Enqueuer newInstance(Context context, Tracker tracker,
      NetworkStateTrackingHelper networkStateTrackingHelper) {
    return new OutboxSyncWorker.Enqueuer(context, tracker, networkStateTrackingHelper);
  }
}
