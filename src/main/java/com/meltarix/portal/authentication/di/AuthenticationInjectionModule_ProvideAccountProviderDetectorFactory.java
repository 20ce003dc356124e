/*
 * Supplies AccountProviderDetector through the module's provideAccountProviderDetector, which
 * takes a Context and an AuthenticationModuleAdapter. get() asks both providers for an instance on
 * every call and hands them, with the module, to the static provide method, where a null result
 * throws NullPointerException. No detector is cached here, so each get() builds through the module
 * again.
 */
package com.meltarix.portal.authentication.di;

import android.content.Context;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.setup.AccountProviderDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory implements Factory<AccountProviderDetector> {
  private final AuthenticationInjectionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider;

  // The providers are stored unresolved, so creating the factory builds none of its dependencies.
  public AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory(AuthenticationInjectionModule module, Provider<Context> contextProvider, Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
  }

  @Override
  public AccountProviderDetector get() {
    // The context is fetched before the adapter, and both are fetched anew on each call.
    return provideAccountProviderDetector(module, contextProvider.get(), authenticationModuleAdapterProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory create(AuthenticationInjectionModule module, Provider<Context> contextProvider, Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider) {
    return new AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory(module, contextProvider, authenticationModuleAdapterProvider);
  }

  // Can be called without a factory when the dependencies are already in hand.
  public static AccountProviderDetector provideAccountProviderDetector(AuthenticationInjectionModule instance, Context context, AuthenticationModuleAdapter authenticationModuleAdapter) {
    return Preconditions.checkNotNull(instance.provideAccountProviderDetector(context, authenticationModuleAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
