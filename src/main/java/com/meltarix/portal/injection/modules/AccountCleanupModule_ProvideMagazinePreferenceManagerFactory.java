/*
 * Dagger factory for the NewsPreferenceManager that AccountCleanupModule's
 * provideMagazinePreferenceManager returns. It keeps the module and delegates to it on every
 * get().
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.news.preferences.NewsPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountCleanupModule_ProvideMagazinePreferenceManagerFactory implements Factory<NewsPreferenceManager> {
  private final AccountCleanupModule module;

  public AccountCleanupModule_ProvideMagazinePreferenceManagerFactory(AccountCleanupModule module) {
    this.module = module;
  }

  @Override
  public NewsPreferenceManager get() {
    return provideMagazinePreferenceManager(module);
  }

  public static AccountCleanupModule_ProvideMagazinePreferenceManagerFactory create(AccountCleanupModule module) {
    return new AccountCleanupModule_ProvideMagazinePreferenceManagerFactory(module);
  }

  public static NewsPreferenceManager provideMagazinePreferenceManager(AccountCleanupModule instance) {
    // A null result from the module becomes a NullPointerException here instead of a null manager
    // reaching the code that uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideMagazinePreferenceManager());
  }
}
