/*
 * Dagger factory for AdPlacementProvider, holding a Provider of AdvertisementConfigBlock. get
 * fetches a block and passes it to newInstance. Unlike the shared-instance factories of
 * dependency-free classes, create builds a new factory on each call.
 */
package com.meltarix.portal.ads;

import com.meltarix.portal.manager.AdvertisementConfigBlock;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdPlacementProvider_Factory implements Factory<AdPlacementProvider> {
  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  public AdPlacementProvider_Factory(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
  }

  @Override
  public AdPlacementProvider get() {
    // The block is fetched when get runs, so each AdPlacementProvider gets whatever instance the
    // binding supplies at that moment.
    return newInstance(advertisementConfigBlockProvider.get());
  }

  public static AdPlacementProvider_Factory create(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    return new AdPlacementProvider_Factory(advertisementConfigBlockProvider);
  }

  public static AdPlacementProvider newInstance(AdvertisementConfigBlock advertisementConfigBlock) {
    return new AdPlacementProvider(advertisementConfigBlock);
  }
}
