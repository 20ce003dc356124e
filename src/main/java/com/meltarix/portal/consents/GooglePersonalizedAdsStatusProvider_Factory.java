/*
 * Builds GooglePersonalizedAdsStatusProvider objects from two Dagger providers. get takes one
 * value from each and passes them to newInstance, creating a new instance per call unless an outer
 * scope caches it. create is the component's entry, and newInstance serves callers that already
 * hold both dependencies.
 */
package com.meltarix.portal.consents;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings for this class only.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GooglePersonalizedAdsStatusProvider_Factory implements Factory<GooglePersonalizedAdsStatusProvider> {
  private final Provider<ConsentStatusProvider> consentStatusProviderProvider;

  private final Provider<GoogleConsentStorage> googleConsentStorageProvider;

  public GooglePersonalizedAdsStatusProvider_Factory(
      Provider<ConsentStatusProvider> consentStatusProviderProvider,
      Provider<GoogleConsentStorage> googleConsentStorageProvider) {
    this.consentStatusProviderProvider = consentStatusProviderProvider;
    this.googleConsentStorageProvider = googleConsentStorageProvider;
  }

  @Override
  public GooglePersonalizedAdsStatusProvider get() {
    return newInstance(consentStatusProviderProvider.get(), googleConsentStorageProvider.get());
  }

  public static GooglePersonalizedAdsStatusProvider_Factory create(
      Provider<ConsentStatusProvider> consentStatusProviderProvider,
      Provider<GoogleConsentStorage> googleConsentStorageProvider) {
    return new GooglePersonalizedAdsStatusProvider_Factory(consentStatusProviderProvider, googleConsentStorageProvider);
  }

  public static GooglePersonalizedAdsStatusProvider newInstance(ConsentStatusProvider consentStatusProvider, GoogleConsentStorage googleConsentStorage) {
    // Argument order follows the constructor: consent status provider first, Google consent
    // storage second.
    return new GooglePersonalizedAdsStatusProvider(consentStatusProvider, googleConsentStorage);
  }
}
