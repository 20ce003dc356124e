/*
 * Supplies the ConfigBlock<ConfigDocument> that CocosModule builds from a
 * TrafficControlConfigBlock. get() obtains the block from trafficControlConfigBlockProvider and
 * passes it to provideTrafficControlConfigBlock. That helper calls the module and throws
 * NullPointerException when the module yields null, so no null block reaches the graph.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.TrafficControlConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideTrafficControlConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  /**
   * Asked on every get(); because this factory keeps no block, sharing one instance depends on
   * this provider's scope.
   */
  private final Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider;

  public CocosModule_ProvideTrafficControlConfigBlockFactory(CocosModule module,
      Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider) {
    this.module = module;
    this.trafficControlConfigBlockProvider = trafficControlConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideTrafficControlConfigBlock(module, trafficControlConfigBlockProvider.get());
  }

  public static CocosModule_ProvideTrafficControlConfigBlockFactory create(CocosModule module,
      Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider) {
    return new CocosModule_ProvideTrafficControlConfigBlockFactory(module, trafficControlConfigBlockProvider);
  }

  /**
   * Performs the same module call and null check as get(), without needing a factory instance.
   */
  public static ConfigBlock<ConfigDocument> provideTrafficControlConfigBlock(CocosModule instance,
      TrafficControlConfigBlock trafficControlConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrafficControlConfigBlock(trafficControlConfigBlock));
  }
}
