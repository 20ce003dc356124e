/*
 * Dagger factory that gets the DataStoreProvider from an AccountInjectionModule, either on each
 * get() of an instance made by create() or through the static provideDataStoreProvider. A null
 * returned by the module is rejected with a NullPointerException, because the @Provides method is
 * not marked @Nullable.
 */
package com.meltarix.portal.android.mail.account.di;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountInjectionModule_ProvideDataStoreProviderFactory implements Factory<DataStoreProvider> {
  private final AccountInjectionModule module;

  public AccountInjectionModule_ProvideDataStoreProviderFactory(AccountInjectionModule module) {
    this.module = module;
  }

  @Override
  public DataStoreProvider get() {
    return provideDataStoreProvider(module);
  }

  public static AccountInjectionModule_ProvideDataStoreProviderFactory create(AccountInjectionModule module) {
    return new AccountInjectionModule_ProvideDataStoreProviderFactory(module);
  }

  public static DataStoreProvider provideDataStoreProvider(AccountInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideDataStoreProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
