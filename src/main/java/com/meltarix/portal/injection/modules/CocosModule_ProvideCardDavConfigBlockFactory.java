/*
 * Offers the CardDavConfigBlock as a ConfigBlock<ConfigDocument>, with
 * CocosModule.provideCardDavConfigBlock doing the conversion. Only the module and the provider of
 * the concrete block are kept, and get() delegates to the static helper so that both entry points
 * share the same null check.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.CardDavConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideCardDavConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

  public CocosModule_ProvideCardDavConfigBlockFactory(CocosModule module,
      Provider<CardDavConfigBlock> cardDavConfigBlockProvider) {
    this.module = module;
    this.cardDavConfigBlockProvider = cardDavConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // A CardDavConfigBlock is requested from its provider for each call and passed straight to the
    // module.
    return provideCardDavConfigBlock(module, cardDavConfigBlockProvider.get());
  }

  public static CocosModule_ProvideCardDavConfigBlockFactory create(CocosModule module,
      Provider<CardDavConfigBlock> cardDavConfigBlockProvider) {
    return new CocosModule_ProvideCardDavConfigBlockFactory(module, cardDavConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideCardDavConfigBlock(CocosModule instance,
      CardDavConfigBlock cardDavConfigBlock) {
    // Throws NullPointerException if the module yields null, rather than handing on a missing
    // block.
    return Preconditions.checkNotNullFromProvides(instance.provideCardDavConfigBlock(cardDavConfigBlock));
  }
}
