/*
 * Supplies the PreferencesInterface held by AuthenticationInjectionModule: both get() and the
 * static providePreferencesInterface ask the module on every call and reject a null result.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory implements Factory<PreferencesInterface> {
  // The module whose providePreferencesInterface() runs on every get(); nothing is cached here, so
  // whether callers share one instance depends on that module method.
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory(AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public PreferencesInterface get() {
    return providePreferencesInterface(module);
  }

  public static AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory create(AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory(module);
  }

  public static PreferencesInterface providePreferencesInterface(AuthenticationInjectionModule instance) {
    // A null from the module stops here with a NullPointerException carrying this message, instead
    // of being passed into whatever is being built.
    return Preconditions.checkNotNull(instance.providePreferencesInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
