/*
 * Dagger factory that hands out AccountCleanupModule's provideDraftsDbCleaner result, typed as an
 * AccountDataHolder. Each get() asks the module again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountCleanupModule_ProvideDraftsDbCleanerFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideDraftsDbCleanerFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public AccountDataHolder get() {
    return provideDraftsDbCleaner(module);
  }

  public static AccountCleanupModule_ProvideDraftsDbCleanerFactory create(AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideDraftsDbCleanerFactory(module);
  }

  public static AccountDataHolder provideDraftsDbCleaner(AccountCleanupModule instance) {
    // Throws NullPointerException when the module returns null, so the cleanup graph cannot hold a
    // null AccountDataHolder from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideDraftsDbCleaner());
  }
}
