/*
 * Wraps AccountCleanupModule.provideTrackAndTraceDbCleaner as a Factory of AccountDataHolder. The
 * module method takes no arguments, so the factory holds only the module, calls it anew on every
 * get and caches nothing.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public AccountDataHolder get() {
    return provideTrackAndTraceDbCleaner(module);
  }

  public static AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory create(AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory(module);
  }

  public static AccountDataHolder provideTrackAndTraceDbCleaner(AccountCleanupModule instance) {
    // A null from the module ends here in NullPointerException instead of reaching the requester.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackAndTraceDbCleaner());
  }
}
