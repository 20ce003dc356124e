/*
 * Supplies the tracker by calling the module on each get. The module reads it from the host's
 * application component at that moment, so the host component must exist before injection. A null
 * tracker throws NullPointerException with the quoted message.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideTrackerFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static LoginInjectionModule_ProvideTrackerFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(LoginInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
