/*
 * Supplies the ReachTracker returned by TrackerModule.provideReachTracker, which is the shared
 * forwarding object. get() delegates on every call and throws a NullPointerException on a null
 * result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.tracking.ReachTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerModule_ProvideReachTrackerFactory implements Factory<ReachTracker> {
  private final TrackerModule module;

  public TrackerModule_ProvideReachTrackerFactory(TrackerModule module) {
    this.module = module;
  }

  @Override
  public ReachTracker get() {
    return provideReachTracker(module);
  }

  public static TrackerModule_ProvideReachTrackerFactory create(TrackerModule module) {
    return new TrackerModule_ProvideReachTrackerFactory(module);
  }

  public static ReachTracker provideReachTracker(TrackerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReachTracker());
  }
}
