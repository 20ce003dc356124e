/*
 * Supplies the host's LoginModuleAdapter that the module was constructed with. Every get returns
 * that same object, checked against null by the static provideLoginModuleAdapter, which throws
 * NullPointerException with the quoted message. create builds a fresh factory per call, each bound
 * to the given module.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInjectionModule_ProvideLoginModuleAdapterFactory implements Factory<LoginModuleAdapter> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideLoginModuleAdapterFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public LoginModuleAdapter get() {
    return provideLoginModuleAdapter(module);
  }

  public static LoginInjectionModule_ProvideLoginModuleAdapterFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideLoginModuleAdapterFactory(module);
  }

  public static LoginModuleAdapter provideLoginModuleAdapter(LoginInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideLoginModuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
