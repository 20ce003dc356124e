/*
 * Builds the account component from one AccountInjectionModule and serves its two objects through
 * cached providers. Callers use builder(), pass the module with accountInjectionModule() and then
 * call build(). The constructor's initialize wraps each module factory in SingleCheck. The first
 * provideAccountManager or provideDataStoreProvider call therefore invokes the module, and later
 * calls return that same instance for the life of this component.
 */
package com.meltarix.portal.android.mail.account.di;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;
import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerAccountInjectionComponent implements AccountInjectionComponent {
  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<DataStoreProvider> provideDataStoreProvider;

  private DaggerAccountInjectionComponent(AccountInjectionModule accountInjectionModuleParam) {

    initialize(accountInjectionModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AccountInjectionModule accountInjectionModuleParam) {
    this.provideAccountManagerProvider = SingleCheck.provider(AccountInjectionModule_ProvideAccountManagerFactory.create(accountInjectionModuleParam));
    this.provideDataStoreProvider = SingleCheck.provider(AccountInjectionModule_ProvideDataStoreProviderFactory.create(accountInjectionModuleParam));
  }

  @Override
  public AccountManager provideAccountManager() {
    return provideAccountManagerProvider.get();
  }

  @Override
  public DataStoreProvider provideDataStoreProvider() {
    return provideDataStoreProvider.get();
  }

  public static final class Builder {
    private AccountInjectionModule accountInjectionModule;

    private Builder() {
    }

    public Builder accountInjectionModule(AccountInjectionModule accountInjectionModule) {
      // A null module is rejected here with a NullPointerException, not later at build time.
      this.accountInjectionModule = Preconditions.checkNotNull(accountInjectionModule);
      return this;
    }

    public AccountInjectionComponent build() {
      // Calling build() without a module throws IllegalStateException, naming
      // AccountInjectionModule.
      Preconditions.checkBuilderRequirement(accountInjectionModule, AccountInjectionModule.class);
      return new DaggerAccountInjectionComponent(accountInjectionModule);
    }
  }
}
