/*
 * Builds EsimTrackerHelper objects for Dagger from four providers: the context, tracker, time
 * source and build version source. The constructor and create only store the providers. get
 * resolves each one and passes the values to newInstance, which calls the helper's constructor.
 */
package com.meltarix.portal.tracking;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.util.BuildVersionProvider;
import com.meltarix.portal.util.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EsimTrackerHelper_Factory implements Factory<EsimTrackerHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<BuildVersionProvider> buildVersionProvider;

  public EsimTrackerHelper_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<TimeProvider> timeProvider,
      Provider<BuildVersionProvider> buildVersionProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.timeProvider = timeProvider;
    this.buildVersionProvider = buildVersionProvider;
  }

  /**
   * Draws one value from each provider on every call and constructs a new helper each time; this
   * method itself caches nothing.
   */
  @Override
  public EsimTrackerHelper get() {
    return newInstance(contextProvider.get(), trackerProvider.get(), timeProvider.get(), buildVersionProvider.get());
  }

  public static EsimTrackerHelper_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<TimeProvider> timeProvider,
      Provider<BuildVersionProvider> buildVersionProvider) {
    return new EsimTrackerHelper_Factory(contextProvider, trackerProvider, timeProvider, buildVersionProvider);
  }

  /**
   * Builds the helper from values already in hand, passing them to its constructor in the order
   * context, tracker, time provider, build version provider.
   */
  public static EsimTrackerHelper newInstance(Context context, Tracker tracker,
      TimeProvider timeProvider, BuildVersionProvider buildVersionProvider) {
    return new EsimTrackerHelper(context, tracker, timeProvider, buildVersionProvider);
  }
}
