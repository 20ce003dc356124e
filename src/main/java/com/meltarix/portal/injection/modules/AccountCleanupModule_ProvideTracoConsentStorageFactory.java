/*
 * Exposes AccountCleanupModule.provideTracoConsentStorage as a Factory of AccountDataHolder, in
 * which the module adapts a TracoUserConsentStorage into the holder. Each get first asks the
 * provider for the storage, then passes it with the module to the static provide method. Nothing
 * is kept between calls, so reuse depends on the provider and on scoping outside this class.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.consents.TracoUserConsentStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountCleanupModule_ProvideTracoConsentStorageFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  private final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  public AccountCleanupModule_ProvideTracoConsentStorageFactory(AccountCleanupModule module, Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    this.module = module;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
  }

  @Override
  public AccountDataHolder get() {
    return provideTracoConsentStorage(module, tracoUserConsentStorageProvider.get());
  }

  public static AccountCleanupModule_ProvideTracoConsentStorageFactory create(AccountCleanupModule module, Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    return new AccountCleanupModule_ProvideTracoConsentStorageFactory(module, tracoUserConsentStorageProvider);
  }

  public static AccountDataHolder provideTracoConsentStorage(AccountCleanupModule instance, TracoUserConsentStorage tracoUserConsentStorage) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTracoConsentStorage(tracoUserConsentStorage));
  }
}
