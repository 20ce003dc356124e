/*
 * Provides the ConfigBlock<ConfigDocument> that CocosModule creates from a RatingTypeConfigBlock.
 * get() reads the block from its provider and hands it to provideRatingTypeConfigBlock. That
 * helper calls the module and throws NullPointerException on a null result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.RatingTypeConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideRatingTypeConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  /**
   * Fetched on every get(), since this factory caches no result.
   */
  private final Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

  public CocosModule_ProvideRatingTypeConfigBlockFactory(CocosModule module,
      Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider) {
    this.module = module;
    this.ratingTypeConfigBlockProvider = ratingTypeConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideRatingTypeConfigBlock(module, ratingTypeConfigBlockProvider.get());
  }

  public static CocosModule_ProvideRatingTypeConfigBlockFactory create(CocosModule module,
      Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider) {
    return new CocosModule_ProvideRatingTypeConfigBlockFactory(module, ratingTypeConfigBlockProvider);
  }

  /**
   * The module call and the null check happen on each invocation; nothing here remembers an
   * earlier result.
   */
  public static ConfigBlock<ConfigDocument> provideRatingTypeConfigBlock(CocosModule instance,
      RatingTypeConfigBlock ratingTypeConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideRatingTypeConfigBlock(ratingTypeConfigBlock));
  }
}
