/*
 * Exposes the module's provideSecurityVerificationModuleAdapter method as a Factory, and rejects a
 * null result with a NullPointerException. In the component this factory sits behind a SingleCheck
 * provider. That one adapter then serves the public accessor, every SecurityNotificationManager
 * and every SecurityVerificationViewModelFactory, so all of them work with the same instance.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory implements Factory<SecurityVerificationModuleAdapter> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public SecurityVerificationModuleAdapter get() {
    return provideSecurityVerificationModuleAdapter(module);
  }

  public static SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory(module);
  }

  public static SecurityVerificationModuleAdapter provideSecurityVerificationModuleAdapter(
      SecurityVerificationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideSecurityVerificationModuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
