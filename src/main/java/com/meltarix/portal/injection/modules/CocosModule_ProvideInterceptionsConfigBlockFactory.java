/*
 * Delivers the InterceptionsConfigBlock under the shared ConfigBlock<ConfigDocument> type via
 * CocosModule.provideInterceptionsConfigBlock. As with the other CocosModule block factories, the
 * generic type hides which concrete block is inside, so consumers that need interception-specific
 * behaviour depend on the module returning this particular block.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.InterceptionsConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideInterceptionsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<InterceptionsConfigBlock> interceptionsConfigBlockProvider;

  public CocosModule_ProvideInterceptionsConfigBlockFactory(CocosModule module,
      Provider<InterceptionsConfigBlock> interceptionsConfigBlockProvider) {
    this.module = module;
    this.interceptionsConfigBlockProvider = interceptionsConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The interceptions block is fetched from its provider when this method runs, and nothing is
    // cached between calls.
    return provideInterceptionsConfigBlock(module, interceptionsConfigBlockProvider.get());
  }

  public static CocosModule_ProvideInterceptionsConfigBlockFactory create(CocosModule module,
      Provider<InterceptionsConfigBlock> interceptionsConfigBlockProvider) {
    return new CocosModule_ProvideInterceptionsConfigBlockFactory(module, interceptionsConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideInterceptionsConfigBlock(CocosModule instance,
      InterceptionsConfigBlock interceptionsConfigBlock) {
    // A null config block from the module causes a NullPointerException here instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptionsConfigBlock(interceptionsConfigBlock));
  }
}
