/*
 * Dagger factory that asks a NetIdInjectionModule instance for the tracker on every get(), through
 * a static helper that rejects a null result.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetIdInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideTrackerFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static NetIdInjectionModule_ProvideTrackerFactory create(NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(NetIdInjectionModule instance) {
    // Each call reads the tracker from TrackingModule through the module again; a null raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
