/*
 * Supplies InboxAdResponseConverter to Dagger. The factory keeps a provider of the
 * AdvertisementConfigBlock, and on each get() it asks the provider for the block and builds a new
 * converter around it. create() starts from a provider, and newInstance() starts from a block that
 * is already resolved.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.manager.AdvertisementConfigBlock;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxAdResponseConverter_Factory implements Factory<InboxAdResponseConverter> {
  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  public InboxAdResponseConverter_Factory(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
  }

  @Override
  public InboxAdResponseConverter get() {
    // The config block is fetched per call, so each converter receives whatever instance the
    // provider returns at that moment.
    return newInstance(advertisementConfigBlockProvider.get());
  }

  public static InboxAdResponseConverter_Factory create(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    return new InboxAdResponseConverter_Factory(advertisementConfigBlockProvider);
  }

  public static InboxAdResponseConverter newInstance(AdvertisementConfigBlock advertisementConfigBlock) {
    return new InboxAdResponseConverter(advertisementConfigBlock);
  }
}
