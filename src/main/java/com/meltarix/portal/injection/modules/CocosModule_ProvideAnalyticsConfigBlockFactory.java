/*
 * Supplies the AnalyticsConfigBlock under the ConfigBlock<ConfigDocument> type through
 * CocosModule.provideAnalyticsConfigBlock. Consumers that depend on the generic type receive
 * whatever the module returns for the concrete analytics block, so the module method is the single
 * place where that mapping is decided.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AnalyticsConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideAnalyticsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

  public CocosModule_ProvideAnalyticsConfigBlockFactory(CocosModule module,
      Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider) {
    this.module = module;
    this.analyticsConfigBlockProvider = analyticsConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The provider is consulted on every get(), and nothing is remembered between calls.
    return provideAnalyticsConfigBlock(module, analyticsConfigBlockProvider.get());
  }

  public static CocosModule_ProvideAnalyticsConfigBlockFactory create(CocosModule module,
      Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider) {
    return new CocosModule_ProvideAnalyticsConfigBlockFactory(module, analyticsConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideAnalyticsConfigBlock(CocosModule instance,
      AnalyticsConfigBlock analyticsConfigBlock) {
    // The static helper can be called with an already-built block; a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsConfigBlock(analyticsConfigBlock));
  }
}
