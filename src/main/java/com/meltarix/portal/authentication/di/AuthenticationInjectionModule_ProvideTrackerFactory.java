/*
 * Supplies the Tracker from AuthenticationInjectionModule: each get() calls the module's
 * provideTracker and fails on a null result.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideTrackerFactory(AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  // Builds the factory around the module as given; nothing is called on the module until get()
  // runs.
  public static AuthenticationInjectionModule_ProvideTrackerFactory create(AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(AuthenticationInjectionModule instance) {
    // A null from the module raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
