/*
 * Provides the ConfigBlock<ConfigDocument> that CocosModule builds from a OneInboxTextConfigBlock.
 * get() resolves the block through oneInboxTextConfigBlockProvider and passes it to
 * provideOneInboxTextConfigBlock. That method calls the module and throws NullPointerException
 * when the module yields null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideOneInboxTextConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  /**
   * Looked up on every get(); this class stores no block, so reuse depends on the provider's
   * scope.
   */
  private final Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

  public CocosModule_ProvideOneInboxTextConfigBlockFactory(CocosModule module,
      Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider) {
    this.module = module;
    this.oneInboxTextConfigBlockProvider = oneInboxTextConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideOneInboxTextConfigBlock(module, oneInboxTextConfigBlockProvider.get());
  }

  public static CocosModule_ProvideOneInboxTextConfigBlockFactory create(CocosModule module,
      Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider) {
    return new CocosModule_ProvideOneInboxTextConfigBlockFactory(module, oneInboxTextConfigBlockProvider);
  }

  /**
   * Usable directly without building the factory, with the same null check as get().
   */
  public static ConfigBlock<ConfigDocument> provideOneInboxTextConfigBlock(CocosModule instance,
      OneInboxTextConfigBlock oneInboxTextConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideOneInboxTextConfigBlock(oneInboxTextConfigBlock));
  }
}
