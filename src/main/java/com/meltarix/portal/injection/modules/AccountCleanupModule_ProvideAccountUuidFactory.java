/*
 * Dagger factory for the String that AccountCleanupModule's provideAccountUuid returns. Each get()
 * asks the module again.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountCleanupModule_ProvideAccountUuidFactory implements Factory<String> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideAccountUuidFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAccountUuid(module);
  }

  public static AccountCleanupModule_ProvideAccountUuidFactory create(AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideAccountUuidFactory(module);
  }

  public static String provideAccountUuid(AccountCleanupModule instance) {
    // A null from the module throws NullPointerException here, so callers of get() never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountUuid());
  }
}
