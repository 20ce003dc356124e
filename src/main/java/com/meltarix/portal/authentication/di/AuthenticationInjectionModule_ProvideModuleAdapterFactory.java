/*
 * Supplies AuthenticationModuleAdapter by asking the module's provideModuleAdapter anew on each
 * get(), with nothing held between calls. A null answer from the module fails
 * Preconditions.checkNotNull in the static provide method with a NullPointerException and the
 * quoted message. create wraps the module just as the constructor does.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationInjectionModule_ProvideModuleAdapterFactory implements Factory<AuthenticationModuleAdapter> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideModuleAdapterFactory(AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationModuleAdapter get() {
    return provideModuleAdapter(module);
  }

  public static AuthenticationInjectionModule_ProvideModuleAdapterFactory create(AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideModuleAdapterFactory(module);
  }

  public static AuthenticationModuleAdapter provideModuleAdapter(AuthenticationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideModuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
