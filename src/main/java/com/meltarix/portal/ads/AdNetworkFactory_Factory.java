/*
 * Dagger factory for AdNetworkFactory. It keeps a Provider of AditionTargetingProvider instead of
 * an instance, and create returns a new factory on each call. newInstance builds the target
 * directly from a ready provider object.
 */
package com.meltarix.portal.ads;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdNetworkFactory_Factory implements Factory<AdNetworkFactory> {
  private final Provider<AditionTargetingProvider> aditionTargetingProviderProvider;

  public AdNetworkFactory_Factory(
      Provider<AditionTargetingProvider> aditionTargetingProviderProvider) {
    this.aditionTargetingProviderProvider = aditionTargetingProviderProvider;
  }

  @Override
  public AdNetworkFactory get() {
    // The provider is queried here rather than in the constructor, so the dependency is resolved
    // on each get.
    return newInstance(aditionTargetingProviderProvider.get());
  }

  public static AdNetworkFactory_Factory create(
      Provider<AditionTargetingProvider> aditionTargetingProviderProvider) {
    return new AdNetworkFactory_Factory(aditionTargetingProviderProvider);
  }

  public static AdNetworkFactory newInstance(AditionTargetingProvider aditionTargetingProvider) {
    return new AdNetworkFactory(aditionTargetingProvider);
  }
}
