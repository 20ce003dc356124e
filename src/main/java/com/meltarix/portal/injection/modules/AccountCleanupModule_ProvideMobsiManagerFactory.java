/*
 * Dagger factory for an AccountDataHolder that AccountCleanupModule's provideMobsiManager builds
 * from a String. The string comes from the graph through uuidProvider, and each get() reads the
 * provider again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountCleanupModule_ProvideMobsiManagerFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  private final Provider<String> uuidProvider;

  public AccountCleanupModule_ProvideMobsiManagerFactory(AccountCleanupModule module, Provider<String> uuidProvider) {
    this.module = module;
    this.uuidProvider = uuidProvider;
  }

  @Override
  public AccountDataHolder get() {
    // The String is read right before the module call, so the module receives whatever value the
    // provider yields at that moment.
    return provideMobsiManager(module, uuidProvider.get());
  }

  public static AccountCleanupModule_ProvideMobsiManagerFactory create(AccountCleanupModule module, Provider<String> uuidProvider) {
    return new AccountCleanupModule_ProvideMobsiManagerFactory(module, uuidProvider);
  }

  public static AccountDataHolder provideMobsiManager(AccountCleanupModule instance, String uuid) {
    // A null return from the module throws NullPointerException instead of being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideMobsiManager(uuid));
  }
}
