/*
 * Exposes the module's provideSecurityPushPreferences method as a
 * Factory<SecurityPushPreferences>. Each get calls the module again through the static method,
 * which throws if the module returns null. Nothing here caches the result, so any sharing depends
 * on whether the module itself returns the same object each time, or on a caching wrapper around
 * this factory.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationInjectionModule_ProvideSecurityPushPreferencesFactory implements Factory<SecurityPushPreferences> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideSecurityPushPreferencesFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public SecurityPushPreferences get() {
    return provideSecurityPushPreferences(module);
  }

  public static SecurityVerificationInjectionModule_ProvideSecurityPushPreferencesFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideSecurityPushPreferencesFactory(module);
  }

  public static SecurityPushPreferences provideSecurityPushPreferences(
      SecurityVerificationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideSecurityPushPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
