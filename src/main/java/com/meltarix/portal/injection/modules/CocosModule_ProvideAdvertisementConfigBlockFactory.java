/*
 * Turns an AdvertisementConfigBlock into a ConfigBlock<ConfigDocument> via
 * CocosModule.provideAdvertisementConfigBlock, so code that handles config blocks generically can
 * receive it. The factory keeps only the module and the provider of the concrete block and builds
 * nothing itself.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideAdvertisementConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  public CocosModule_ProvideAdvertisementConfigBlockFactory(CocosModule module,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    this.module = module;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // Each call fetches the concrete block anew; reuse of one instance depends on that provider's
    // scoping, not on this class.
    return provideAdvertisementConfigBlock(module, advertisementConfigBlockProvider.get());
  }

  public static CocosModule_ProvideAdvertisementConfigBlockFactory create(CocosModule module,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    return new CocosModule_ProvideAdvertisementConfigBlockFactory(module, advertisementConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideAdvertisementConfigBlock(CocosModule instance,
      AdvertisementConfigBlock advertisementConfigBlock) {
    // Null from the module method fails here with a NullPointerException rather than reaching
    // consumers of the generic block.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertisementConfigBlock(advertisementConfigBlock));
  }
}
