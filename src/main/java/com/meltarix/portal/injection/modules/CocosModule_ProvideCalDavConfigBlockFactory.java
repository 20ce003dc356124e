/*
 * Maps a CalDavConfigBlock onto ConfigBlock<ConfigDocument> by passing it through
 * CocosModule.provideCalDavConfigBlock. The factory stores the module and the concrete block's
 * provider and performs the conversion on demand.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.CalDavConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideCalDavConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<CalDavConfigBlock> calDavConfigBlockProvider;

  public CocosModule_ProvideCalDavConfigBlockFactory(CocosModule module,
      Provider<CalDavConfigBlock> calDavConfigBlockProvider) {
    this.module = module;
    this.calDavConfigBlockProvider = calDavConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The concrete block is resolved when this runs, not when the factory is created, so building
    // the factory itself triggers no construction.
    return provideCalDavConfigBlock(module, calDavConfigBlockProvider.get());
  }

  public static CocosModule_ProvideCalDavConfigBlockFactory create(CocosModule module,
      Provider<CalDavConfigBlock> calDavConfigBlockProvider) {
    return new CocosModule_ProvideCalDavConfigBlockFactory(module, calDavConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideCalDavConfigBlock(CocosModule instance,
      CalDavConfigBlock calDavConfigBlock) {
    // Null output from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCalDavConfigBlock(calDavConfigBlock));
  }
}
