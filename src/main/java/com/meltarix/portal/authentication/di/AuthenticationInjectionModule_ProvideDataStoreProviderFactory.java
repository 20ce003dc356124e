/*
 * Supplies DataStoreProvider from the module's provideDataStoreProvider each time get() runs, and
 * keeps no instance itself. The static provide method checks the result with
 * Preconditions.checkNotNull, so a null from the module throws NullPointerException carrying the
 * quoted message. create builds the factory around the module, as the constructor does.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationInjectionModule_ProvideDataStoreProviderFactory implements Factory<DataStoreProvider> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideDataStoreProviderFactory(AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public DataStoreProvider get() {
    return provideDataStoreProvider(module);
  }

  public static AuthenticationInjectionModule_ProvideDataStoreProviderFactory create(AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideDataStoreProviderFactory(module);
  }

  public static DataStoreProvider provideDataStoreProvider(AuthenticationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideDataStoreProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
