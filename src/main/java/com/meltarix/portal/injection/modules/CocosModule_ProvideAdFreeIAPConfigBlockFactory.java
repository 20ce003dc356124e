/*
 * Exposes an AdFreeIAPConfigBlock under the generic ConfigBlock<ConfigDocument> type by passing it
 * through CocosModule.provideAdFreeIAPConfigBlock. Several CocosModule factories here return that
 * same generic type, so the returned type alone does not tell which concrete block a binding
 * carries.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AdFreeIAPConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideAdFreeIAPConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<AdFreeIAPConfigBlock> adFreeIAPConfigBlockProvider;

  public CocosModule_ProvideAdFreeIAPConfigBlockFactory(CocosModule module,
      Provider<AdFreeIAPConfigBlock> adFreeIAPConfigBlockProvider) {
    this.module = module;
    this.adFreeIAPConfigBlockProvider = adFreeIAPConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The concrete block is requested from its provider on each call and handed to the module,
    // which returns it as the generic config block.
    return provideAdFreeIAPConfigBlock(module, adFreeIAPConfigBlockProvider.get());
  }

  public static CocosModule_ProvideAdFreeIAPConfigBlockFactory create(CocosModule module,
      Provider<AdFreeIAPConfigBlock> adFreeIAPConfigBlockProvider) {
    return new CocosModule_ProvideAdFreeIAPConfigBlockFactory(module, adFreeIAPConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideAdFreeIAPConfigBlock(CocosModule instance,
      AdFreeIAPConfigBlock adFreeIAPConfigBlock) {
    // A null config block from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAdFreeIAPConfigBlock(adFreeIAPConfigBlock));
  }
}
