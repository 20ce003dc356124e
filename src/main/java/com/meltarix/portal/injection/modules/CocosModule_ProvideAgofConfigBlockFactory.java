/*
 * Presents the AgofConfigBlock as a ConfigBlock<ConfigDocument> by forwarding it to
 * CocosModule.provideAgofConfigBlock. Like the other CocosModule block factories here, it holds no
 * result and only connects the concrete provider to the module method.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AgofConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideAgofConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<AgofConfigBlock> agofConfigBlockProvider;

  public CocosModule_ProvideAgofConfigBlockFactory(CocosModule module,
      Provider<AgofConfigBlock> agofConfigBlockProvider) {
    this.module = module;
    this.agofConfigBlockProvider = agofConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The AgofConfigBlock is pulled from its provider at call time, so its construction happens
    // lazily, when the generic block is first requested.
    return provideAgofConfigBlock(module, agofConfigBlockProvider.get());
  }

  public static CocosModule_ProvideAgofConfigBlockFactory create(CocosModule module,
      Provider<AgofConfigBlock> agofConfigBlockProvider) {
    return new CocosModule_ProvideAgofConfigBlockFactory(module, agofConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideAgofConfigBlock(CocosModule instance,
      AgofConfigBlock agofConfigBlock) {
    // A null return from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAgofConfigBlock(agofConfigBlock));
  }
}
