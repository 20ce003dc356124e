/*
 * Provides a ConfigBlock<ConfigDocument> from CocosModule.provideTrackAndTraceConfigBlock, fed
 * with a SmartInboxConfigBlock. get() resolves the SmartInboxConfigBlock through its provider and
 * forwards it to the static helper. The helper calls the module and rejects a null result with a
 * NullPointerException.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.SmartInboxConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideTrackAndTraceConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  /**
   * The dependency is a SmartInboxConfigBlock, whatever the TrackAndTrace name suggests; it is
   * looked up afresh on every get().
   */
  private final Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;

  public CocosModule_ProvideTrackAndTraceConfigBlockFactory(CocosModule module,
      Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider) {
    this.module = module;
    this.smartInboxConfigBlockProvider = smartInboxConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideTrackAndTraceConfigBlock(module, smartInboxConfigBlockProvider.get());
  }

  public static CocosModule_ProvideTrackAndTraceConfigBlockFactory create(CocosModule module,
      Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider) {
    return new CocosModule_ProvideTrackAndTraceConfigBlockFactory(module, smartInboxConfigBlockProvider);
  }

  /**
   * Static so the module call plus null check can be made without building the factory.
   */
  public static ConfigBlock<ConfigDocument> provideTrackAndTraceConfigBlock(CocosModule instance,
      SmartInboxConfigBlock smartInboxConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackAndTraceConfigBlock(smartInboxConfigBlock));
  }
}
