/*
 * Supplies the ConfigBlock<ConfigDocument> that CocosModule derives from a NewsConfigBlock. get()
 * asks newsConfigBlockProvider for the block, then provideNewsConfigBlock hands it to the module
 * and null-checks the answer.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.NewsConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideNewsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<NewsConfigBlock> newsConfigBlockProvider;

  public CocosModule_ProvideNewsConfigBlockFactory(CocosModule module,
      Provider<NewsConfigBlock> newsConfigBlockProvider) {
    this.module = module;
    this.newsConfigBlockProvider = newsConfigBlockProvider;
  }

  /**
   * Does no caching: two calls mean two provider lookups and two module calls.
   */
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideNewsConfigBlock(module, newsConfigBlockProvider.get());
  }

  public static CocosModule_ProvideNewsConfigBlockFactory create(CocosModule module,
      Provider<NewsConfigBlock> newsConfigBlockProvider) {
    return new CocosModule_ProvideNewsConfigBlockFactory(module, newsConfigBlockProvider);
  }

  /**
   * Static so the same call can be made without a factory; throws NullPointerException when the
   * module returns null.
   */
  public static ConfigBlock<ConfigDocument> provideNewsConfigBlock(CocosModule instance,
      NewsConfigBlock newsConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsConfigBlock(newsConfigBlock));
  }
}
