/*
 * A Dagger Factory for ActivityLifecycleTracker: get() takes a Tracker from its provider and
 * builds a new tracker on every call. The static newInstance builds one from a Tracker the caller
 * already holds.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLifecycleTracker_Factory implements Factory<ActivityLifecycleTracker> {
  private final Provider<Tracker> trackerProvider;

  public ActivityLifecycleTracker_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ActivityLifecycleTracker get() {
    return newInstance(trackerProvider.get());
  }

  public static ActivityLifecycleTracker_Factory create(Provider<Tracker> trackerProvider) {
    return new ActivityLifecycleTracker_Factory(trackerProvider);
  }

  public static ActivityLifecycleTracker newInstance(Tracker tracker) {
    return new ActivityLifecycleTracker(tracker);
  }
}
