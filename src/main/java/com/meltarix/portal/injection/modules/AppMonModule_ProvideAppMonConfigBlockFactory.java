/*
 * Makes AppMonModule.provideAppMonConfigBlock available as a Factory of
 * ConfigBlock<ConfigDocument>. Each get takes an AppMonConfigBlock from its provider and has the
 * module turn it into the ConfigBlock<ConfigDocument> binding. The static provide method makes the
 * module call and throws NullPointerException on a null result. This class stores only the module
 * and the provider, so it caches no block between calls.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AppMonConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppMonModule_ProvideAppMonConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final AppMonModule module;

  private final Provider<AppMonConfigBlock> appMonConfigBlockProvider;

  public AppMonModule_ProvideAppMonConfigBlockFactory(AppMonModule module,
      Provider<AppMonConfigBlock> appMonConfigBlockProvider) {
    this.module = module;
    this.appMonConfigBlockProvider = appMonConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideAppMonConfigBlock(module, appMonConfigBlockProvider.get());
  }

  public static AppMonModule_ProvideAppMonConfigBlockFactory create(AppMonModule module,
      Provider<AppMonConfigBlock> appMonConfigBlockProvider) {
    return new AppMonModule_ProvideAppMonConfigBlockFactory(module, appMonConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideAppMonConfigBlock(AppMonModule instance,
      AppMonConfigBlock appMonConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppMonConfigBlock(appMonConfigBlock));
  }
}
