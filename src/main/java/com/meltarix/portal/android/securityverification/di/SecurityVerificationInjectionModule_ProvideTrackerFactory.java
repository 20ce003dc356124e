/*
 * Exposes the module's provideTracker method as a Factory<Tracker>, and rejects a null result.
 * Because the component caches it through SingleCheck, the notification managers and the view
 * model factories all receive the same tracker.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideTrackerFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static SecurityVerificationInjectionModule_ProvideTrackerFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(SecurityVerificationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
