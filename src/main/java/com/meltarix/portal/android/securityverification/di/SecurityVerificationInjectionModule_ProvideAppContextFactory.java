/*
 * Turns the module's provideAppContext method into a Factory<Context>. The static method calls the
 * module and rejects a null result. The component wraps this factory in SingleCheck, so one
 * context is kept and passed to every SecurityNotificationManager it builds.
 */
package com.meltarix.portal.android.securityverification.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationInjectionModule_ProvideAppContextFactory implements Factory<Context> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideAppContextFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static SecurityVerificationInjectionModule_ProvideAppContextFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(SecurityVerificationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
