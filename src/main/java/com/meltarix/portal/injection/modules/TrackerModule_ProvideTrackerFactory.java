/*
 * Supplies the Tracker returned by TrackerModule.provideTracker, which is the shared forwarding
 * object. get() delegates on every call and throws a NullPointerException on a null result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final TrackerModule module;

  public TrackerModule_ProvideTrackerFactory(TrackerModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static TrackerModule_ProvideTrackerFactory create(TrackerModule module) {
    return new TrackerModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(TrackerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTracker());
  }
}
