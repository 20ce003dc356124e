/*
 * Dagger factory that exposes AccountCleanupModule's provideOutboxAccountCleaner result as an
 * AccountDataHolder. It takes no other dependencies and delegates to the module on every get().
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountCleanupModule_ProvideOutboxAccountCleanerFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideOutboxAccountCleanerFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public AccountDataHolder get() {
    return provideOutboxAccountCleaner(module);
  }

  public static AccountCleanupModule_ProvideOutboxAccountCleanerFactory create(AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideOutboxAccountCleanerFactory(module);
  }

  public static AccountDataHolder provideOutboxAccountCleaner(AccountCleanupModule instance) {
    // Throws NullPointerException if the module returns null, so callers of get() always get an
    // object.
    return Preconditions.checkNotNullFromProvides(instance.provideOutboxAccountCleaner());
  }
}
