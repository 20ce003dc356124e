/*
 * Supplies the TrackAndTraceRepo by calling TrackAndTraceModule.provideTrackAndTraceRepo, which
 * reads it from the track-and-trace component. get() delegates on every call, and the static
 * method throws a NullPointerException if the result is null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackAndTraceModule_ProvideTrackAndTraceRepoFactory implements Factory<TrackAndTraceRepo> {
  private final TrackAndTraceModule module;

  public TrackAndTraceModule_ProvideTrackAndTraceRepoFactory(TrackAndTraceModule module) {
    this.module = module;
  }

  @Override
  public TrackAndTraceRepo get() {
    return provideTrackAndTraceRepo(module);
  }

  public static TrackAndTraceModule_ProvideTrackAndTraceRepoFactory create(TrackAndTraceModule module) {
    return new TrackAndTraceModule_ProvideTrackAndTraceRepoFactory(module);
  }

  public static TrackAndTraceRepo provideTrackAndTraceRepo(TrackAndTraceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackAndTraceRepo());
  }
}
