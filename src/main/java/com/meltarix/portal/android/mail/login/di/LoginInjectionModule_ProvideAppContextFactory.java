/*
 * Supplies the module's app context to Dagger providers. get and the static provideAppContext both
 * call the module's method each time, and checkNotNull throws a NullPointerException with the
 * quoted message if it returns null. Caching is left to the wrapping provider.
 */
package com.meltarix.portal.android.mail.login.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInjectionModule_ProvideAppContextFactory implements Factory<Context> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideAppContextFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static LoginInjectionModule_ProvideAppContextFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(LoginInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
