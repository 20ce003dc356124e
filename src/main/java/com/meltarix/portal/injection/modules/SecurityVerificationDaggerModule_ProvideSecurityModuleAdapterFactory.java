/*
 * Supplies the SecurityVerificationModuleAdapter returned by
 * SecurityVerificationDaggerModule.provideSecurityModuleAdapter, with the module as the only
 * dependency. get() delegates through the static method on every call, and that method throws a
 * NullPointerException if the module returns null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory implements Factory<SecurityVerificationModuleAdapter> {
  private final SecurityVerificationDaggerModule module;

  public SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory(SecurityVerificationDaggerModule module) {
    this.module = module;
  }

  @Override
  public SecurityVerificationModuleAdapter get() {
    return provideSecurityModuleAdapter(module);
  }

  public static SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory create(SecurityVerificationDaggerModule module) {
    return new SecurityVerificationDaggerModule_ProvideSecurityModuleAdapterFactory(module);
  }

  public static SecurityVerificationModuleAdapter provideSecurityModuleAdapter(SecurityVerificationDaggerModule instance) {
    // Because nothing is cached here, whether callers share one adapter depends on what the module
    // method returns.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityModuleAdapter());
  }
}
