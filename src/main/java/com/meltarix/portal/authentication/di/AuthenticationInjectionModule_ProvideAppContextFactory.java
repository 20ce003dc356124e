/*
 * Supplies the Context from the module's provideAppContext on every get() and keeps none itself.
 * Preconditions.checkNotNull in the static provide method turns a null from the module into a
 * NullPointerException with the quoted message, and create is the static equivalent of the
 * constructor.
 */
package com.meltarix.portal.authentication.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationInjectionModule_ProvideAppContextFactory implements Factory<Context> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideAppContextFactory(AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static AuthenticationInjectionModule_ProvideAppContextFactory create(AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(AuthenticationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
