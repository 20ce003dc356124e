/*
 * Lets Dagger build a LockScreenViewModelFactory from four providers, handed on in the
 * constructor's order: account remover, preferences, PIN lock manager, crash manager.
 */
package com.meltarix.portal.ui.pinlock;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenViewModelFactory_Factory implements Factory<LockScreenViewModelFactory> {
  /**
   * The providers themselves are kept, not their values, so each get resolves them again.
   */
  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * The arguments are stored as given. A null provider only fails once get runs.
   */
  public LockScreenViewModelFactory_Factory(Provider<AccountRemover> accountRemoverProvider,
      Provider<Preferences> preferencesProvider, Provider<PinLockManager> pinLockManagerProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.accountRemoverProvider = accountRemoverProvider;
    this.preferencesProvider = preferencesProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public LockScreenViewModelFactory get() {
    // Every get builds a new factory. Each provider is asked once, and the values go straight to
    // newInstance.
    return newInstance(accountRemoverProvider.get(), preferencesProvider.get(), pinLockManagerProvider.get(), crashManagerProvider.get());
  }

  /**
   * create only wraps the providers. No dependency is resolved until get is called.
   */
  public static LockScreenViewModelFactory_Factory create(
      Provider<AccountRemover> accountRemoverProvider, Provider<Preferences> preferencesProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new LockScreenViewModelFactory_Factory(accountRemoverProvider, preferencesProvider, pinLockManagerProvider, crashManagerProvider);
  }

  /**
   * Builds the factory from values already in hand, the same step get ends with.
   */
  public static LockScreenViewModelFactory newInstance(AccountRemover accountRemover,
      Preferences preferences, PinLockManager pinLockManager, CrashManager crashManager) {
    return new LockScreenViewModelFactory(accountRemover, preferences, pinLockManager, crashManager);
  }
}
