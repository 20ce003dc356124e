/*
 * Provides the ConfigBlock<ConfigDocument> that CocosModule makes from a NetIdConfigBlock. The
 * constructor only stores the module and the provider. get() resolves the provider and delegates
 * to provideNetIdConfigBlock, which calls the module and throws NullPointerException if that
 * returns null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.NetIdConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideNetIdConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<NetIdConfigBlock> netIdConfigBlockProvider;

  public CocosModule_ProvideNetIdConfigBlockFactory(CocosModule module,
      Provider<NetIdConfigBlock> netIdConfigBlockProvider) {
    this.module = module;
    this.netIdConfigBlockProvider = netIdConfigBlockProvider;
  }

  /**
   * Each call resolves netIdConfigBlockProvider afresh and reaches the module again; no instance
   * is held between calls.
   */
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideNetIdConfigBlock(module, netIdConfigBlockProvider.get());
  }

  public static CocosModule_ProvideNetIdConfigBlockFactory create(CocosModule module,
      Provider<NetIdConfigBlock> netIdConfigBlockProvider) {
    return new CocosModule_ProvideNetIdConfigBlockFactory(module, netIdConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideNetIdConfigBlock(CocosModule instance,
      NetIdConfigBlock netIdConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetIdConfigBlock(netIdConfigBlock));
  }
}
