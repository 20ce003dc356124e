/*
 * Builds the AdManagerBuilderExtensionInterface from two collaborators, the targeting provider and
 * the AdvertisementHelperProvider. Each is held as a Provider and resolved only when get is
 * called. Control runs from get to the static provideAdManagerBuilderExtensionInterface and then
 * into ApplicationModule. The returned value must pass a non-null check before it leaves the
 * factory.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory implements Factory<AdManagerBuilderExtensionInterface> {
  private final ApplicationModule module;

  /**
   * Holding Providers rather than instances defers creating these dependencies until get runs.
   */
  private final Provider<AditionTargetingProvider> aditionTargetingProviderProvider;

  private final Provider<AdvertisementHelperProvider> advertisementHelperProviderProvider;

  public ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory(ApplicationModule module, Provider<AditionTargetingProvider> aditionTargetingProviderProvider, Provider<AdvertisementHelperProvider> advertisementHelperProviderProvider) {
    this.module = module;
    this.aditionTargetingProviderProvider = aditionTargetingProviderProvider;
    this.advertisementHelperProviderProvider = advertisementHelperProviderProvider;
  }

  /**
   * Fetches both dependencies on each call in argument order, the targeting provider first and
   * then the helper provider; no result is cached here.
   */
  @Override
  public AdManagerBuilderExtensionInterface get() {
    return provideAdManagerBuilderExtensionInterface(module, aditionTargetingProviderProvider.get(), advertisementHelperProviderProvider.get());
  }

  /**
   * Stores the three arguments without checking them, so a null module or provider fails only
   * later, inside get.
   */
  public static ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory create(ApplicationModule module, Provider<AditionTargetingProvider> aditionTargetingProviderProvider, Provider<AdvertisementHelperProvider> advertisementHelperProviderProvider) {
    return new ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory(module, aditionTargetingProviderProvider, advertisementHelperProviderProvider);
  }

  public static AdManagerBuilderExtensionInterface provideAdManagerBuilderExtensionInterface(ApplicationModule instance, AditionTargetingProvider aditionTargetingProvider, AdvertisementHelperProvider advertisementHelperProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdManagerBuilderExtensionInterface(aditionTargetingProvider, advertisementHelperProvider));
  }
}
