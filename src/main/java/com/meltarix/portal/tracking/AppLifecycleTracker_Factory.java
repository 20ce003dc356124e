/*
 * A Dagger Factory for AppLifecycleTracker that hands it its Tracker as a Lazy. The Tracker's
 * provider is not called when the tracker is built.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLifecycleTracker_Factory implements Factory<AppLifecycleTracker> {
  private final Provider<Tracker> trackerProvider;

  public AppLifecycleTracker_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppLifecycleTracker get() {
    // DoubleCheck.lazy calls trackerProvider on the first Lazy.get() only and then returns that
    // cached Tracker. Each factory get() wraps a new Lazy.
    return newInstance(DoubleCheck.lazy(trackerProvider));
  }

  public static AppLifecycleTracker_Factory create(Provider<Tracker> trackerProvider) {
    return new AppLifecycleTracker_Factory(trackerProvider);
  }

  public static AppLifecycleTracker newInstance(Lazy<Tracker> tracker) {
    return new AppLifecycleTracker(tracker);
  }
}
