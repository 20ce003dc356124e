/*
 * Wraps the CrashTrackingConfigBlock as a ConfigBlock<ConfigDocument> using
 * CocosModule.provideCrashTrackingConfigBlock. Unlike the other block types in this group, which
 * come from the manager package, this block type is imported from the trackingcrashes package, but
 * it is wired the same way: the concrete block comes from a provider and the module returns the
 * generic view.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideCrashTrackingConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

  public CocosModule_ProvideCrashTrackingConfigBlockFactory(CocosModule module,
      Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider) {
    this.module = module;
    this.crashTrackingConfigBlockProvider = crashTrackingConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The block is resolved from its provider per call; no instance is held here.
    return provideCrashTrackingConfigBlock(module, crashTrackingConfigBlockProvider.get());
  }

  public static CocosModule_ProvideCrashTrackingConfigBlockFactory create(CocosModule module,
      Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider) {
    return new CocosModule_ProvideCrashTrackingConfigBlockFactory(module, crashTrackingConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideCrashTrackingConfigBlock(CocosModule instance,
      CrashTrackingConfigBlock crashTrackingConfigBlock) {
    // The static entry point accepts a ready block for direct use; a null module result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashTrackingConfigBlock(crashTrackingConfigBlock));
  }
}
