/*
 * Supplies the ConfigBlock<ConfigDocument> that CocosModule builds from a Swipe2UpsellConfigBlock.
 * Of the blocks in these factories, it is the only one imported from outside the manager package.
 * get() resolves the block through its provider and passes it to the static
 * provideSwipe2UpsellConfigBlock. That helper calls the module and throws NullPointerException if
 * the module returns null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideSwipe2UpsellConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  /**
   * Resolved again on every get(), since no result is kept here.
   */
  private final Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  public CocosModule_ProvideSwipe2UpsellConfigBlockFactory(CocosModule module,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider) {
    this.module = module;
    this.swipe2UpsellConfigBlockProvider = swipe2UpsellConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideSwipe2UpsellConfigBlock(module, swipe2UpsellConfigBlockProvider.get());
  }

  public static CocosModule_ProvideSwipe2UpsellConfigBlockFactory create(CocosModule module,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider) {
    return new CocosModule_ProvideSwipe2UpsellConfigBlockFactory(module, swipe2UpsellConfigBlockProvider);
  }

  /**
   * Same module call and null check that get() performs, exposed without needing a factory
   * instance.
   */
  public static ConfigBlock<ConfigDocument> provideSwipe2UpsellConfigBlock(CocosModule instance,
      Swipe2UpsellConfigBlock swipe2UpsellConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideSwipe2UpsellConfigBlock(swipe2UpsellConfigBlock));
  }
}
