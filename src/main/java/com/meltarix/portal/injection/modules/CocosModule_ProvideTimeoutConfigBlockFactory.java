/*
 * Provides the ConfigBlock<ConfigDocument> that CocosModule makes from a TimeoutConfigBlock. get()
 * pulls the block from timeoutConfigBlockProvider and hands it to provideTimeoutConfigBlock. That
 * helper calls the module and throws NullPointerException on a null result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.TimeoutConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideTimeoutConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  /**
   * Fetched on every get(); this class caches nothing.
   */
  private final Provider<TimeoutConfigBlock> timeoutConfigBlockProvider;

  public CocosModule_ProvideTimeoutConfigBlockFactory(CocosModule module,
      Provider<TimeoutConfigBlock> timeoutConfigBlockProvider) {
    this.module = module;
    this.timeoutConfigBlockProvider = timeoutConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideTimeoutConfigBlock(module, timeoutConfigBlockProvider.get());
  }

  public static CocosModule_ProvideTimeoutConfigBlockFactory create(CocosModule module,
      Provider<TimeoutConfigBlock> timeoutConfigBlockProvider) {
    return new CocosModule_ProvideTimeoutConfigBlockFactory(module, timeoutConfigBlockProvider);
  }

  /**
   * Usable directly; once this returns, the block is guaranteed non-null by
   * Preconditions.checkNotNullFromProvides.
   */
  public static ConfigBlock<ConfigDocument> provideTimeoutConfigBlock(CocosModule instance,
      TimeoutConfigBlock timeoutConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeoutConfigBlock(timeoutConfigBlock));
  }
}
