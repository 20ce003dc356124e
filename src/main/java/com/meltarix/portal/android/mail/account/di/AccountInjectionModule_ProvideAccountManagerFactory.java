/*
 * Dagger factory that gets the AccountManager from an AccountInjectionModule, either on each get()
 * of an instance made by create() or through the static provideAccountManager. The static method
 * rejects a null result from the module with a NullPointerException, because the @Provides method
 * is not marked @Nullable.
 */
package com.meltarix.portal.android.mail.account.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AccountInjectionModule module;

  public AccountInjectionModule_ProvideAccountManagerFactory(AccountInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module);
  }

  public static AccountInjectionModule_ProvideAccountManagerFactory create(AccountInjectionModule module) {
    return new AccountInjectionModule_ProvideAccountManagerFactory(module);
  }

  public static AccountManager provideAccountManager(AccountInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAccountManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
