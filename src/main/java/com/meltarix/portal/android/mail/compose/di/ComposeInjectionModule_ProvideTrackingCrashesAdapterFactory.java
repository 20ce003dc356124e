package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideTrackingCrashesAdapterFactory implements Factory<TrackingCrashesAdapter> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideTrackingCrashesAdapterFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public TrackingCrashesAdapter get() {
    return provideTrackingCrashesAdapter(module);
  }

  public static ComposeInjectionModule_ProvideTrackingCrashesAdapterFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideTrackingCrashesAdapterFactory(module);
  }

  public static TrackingCrashesAdapter provideTrackingCrashesAdapter(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingCrashesAdapter());
  }
}
