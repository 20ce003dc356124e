/*
 * Exposes a FeaturesConfigBlock as a ConfigBlock<ConfigDocument> by forwarding it to
 * CocosModule.provideFeatureConfigBlock. The factory holds the module and the concrete block's
 * provider and builds the generic binding only when get() is called.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.FeaturesConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideFeatureConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

  public CocosModule_ProvideFeatureConfigBlockFactory(CocosModule module,
      Provider<FeaturesConfigBlock> featuresConfigBlockProvider) {
    this.module = module;
    this.featuresConfigBlockProvider = featuresConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The provider is asked for the features block on every call, so any sharing of that block
    // depends on how the provider is scoped.
    return provideFeatureConfigBlock(module, featuresConfigBlockProvider.get());
  }

  public static CocosModule_ProvideFeatureConfigBlockFactory create(CocosModule module,
      Provider<FeaturesConfigBlock> featuresConfigBlockProvider) {
    return new CocosModule_ProvideFeatureConfigBlockFactory(module, featuresConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideFeatureConfigBlock(CocosModule instance,
      FeaturesConfigBlock featuresConfigBlock) {
    // A null from the module method is turned into a NullPointerException before it can reach the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureConfigBlock(featuresConfigBlock));
  }
}
