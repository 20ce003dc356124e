/*
 * Builds ConsentStatusProvider objects from three Dagger providers. get takes one value from each
 * provider and passes them to newInstance, so each call creates a new instance unless an outer
 * scope caches it. create is the entry the component uses. newInstance lets code holding the three
 * dependencies construct one directly.
 */
package com.meltarix.portal.consents;

import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentStatusProvider_Factory implements Factory<ConsentStatusProvider> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ConsentStorage> consentStorageProvider;

  private final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  public ConsentStatusProvider_Factory(Provider<Preferences> preferencesProvider,
      Provider<ConsentStorage> consentStorageProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    this.preferencesProvider = preferencesProvider;
    this.consentStorageProvider = consentStorageProvider;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
  }

  @Override
  public ConsentStatusProvider get() {
    return newInstance(preferencesProvider.get(), consentStorageProvider.get(), tracoUserConsentStorageProvider.get());
  }

  public static ConsentStatusProvider_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ConsentStorage> consentStorageProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    return new ConsentStatusProvider_Factory(preferencesProvider, consentStorageProvider, tracoUserConsentStorageProvider);
  }

  public static ConsentStatusProvider newInstance(Preferences preferences,
      ConsentStorage consentStorage, TracoUserConsentStorage tracoUserConsentStorage) {
    // Arguments follow the constructor order: preferences, consent storage, TraCo consent storage;
    // each has a distinct type, so a swap would not compile.
    return new ConsentStatusProvider(preferences, consentStorage, tracoUserConsentStorage);
  }
}
