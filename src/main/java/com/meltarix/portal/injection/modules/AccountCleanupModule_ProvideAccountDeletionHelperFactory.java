/*
 * Dagger factory for the AccountDeletionHelper that AccountCleanupModule supplies. It keeps the
 * module instance it was created with and asks that module for a helper on each get().
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cleaning.AccountDeletionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountCleanupModule_ProvideAccountDeletionHelperFactory implements Factory<AccountDeletionHelper> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideAccountDeletionHelperFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public AccountDeletionHelper get() {
    return provideAccountDeletionHelper(module);
  }

  public static AccountCleanupModule_ProvideAccountDeletionHelperFactory create(AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideAccountDeletionHelperFactory(module);
  }

  public static AccountDeletionHelper provideAccountDeletionHelper(AccountCleanupModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing helper fails here rather than later in the cleanup.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDeletionHelper());
  }
}
