/*
 * Turns a ModulesConfigBlock into the ConfigBlock<ConfigDocument> returned by
 * CocosModule.provideModulesConfigBlock. get() fetches the block from modulesConfigBlockProvider
 * and sends it through the static helper, which calls the module and checks the result for null
 * before returning it.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.ModulesConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideModulesConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  /**
   * Read again on each get(); nothing is cached in this factory.
   */
  private final Provider<ModulesConfigBlock> modulesConfigBlockProvider;

  public CocosModule_ProvideModulesConfigBlockFactory(CocosModule module,
      Provider<ModulesConfigBlock> modulesConfigBlockProvider) {
    this.module = module;
    this.modulesConfigBlockProvider = modulesConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideModulesConfigBlock(module, modulesConfigBlockProvider.get());
  }

  public static CocosModule_ProvideModulesConfigBlockFactory create(CocosModule module,
      Provider<ModulesConfigBlock> modulesConfigBlockProvider) {
    return new CocosModule_ProvideModulesConfigBlockFactory(module, modulesConfigBlockProvider);
  }

  /**
   * A null from the module method turns into a NullPointerException here instead of being
   * injected.
   */
  public static ConfigBlock<ConfigDocument> provideModulesConfigBlock(CocosModule instance,
      ModulesConfigBlock modulesConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideModulesConfigBlock(modulesConfigBlock));
  }
}
