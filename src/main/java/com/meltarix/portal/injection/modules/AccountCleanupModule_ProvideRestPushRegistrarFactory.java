/*
 * Dagger factory that exposes AccountCleanupModule's provideRestPushRegistrar result as an
 * AccountDataHolder. It takes no other dependencies and delegates to the module on each get().
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountCleanupModule_ProvideRestPushRegistrarFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideRestPushRegistrarFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public AccountDataHolder get() {
    return provideRestPushRegistrar(module);
  }

  public static AccountCleanupModule_ProvideRestPushRegistrarFactory create(AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideRestPushRegistrarFactory(module);
  }

  public static AccountDataHolder provideRestPushRegistrar(AccountCleanupModule instance) {
    // A null from the module is turned into a NullPointerException here rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRestPushRegistrar());
  }
}
