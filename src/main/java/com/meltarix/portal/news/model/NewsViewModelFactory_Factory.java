/*
 * Supplies NewsViewModelFactory instances to the dependency graph from four providers, one per
 * constructor argument. create only wraps the providers. get reads each provider once and passes
 * the values to newInstance, which calls the constructor. Nothing is cached here, so every get
 * call builds a new factory from whatever the providers return at that moment.
 */
package com.meltarix.portal.news.model;

import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.news.webview.NewsHeaderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NewsViewModelFactory_Factory implements Factory<NewsViewModelFactory> {
  private final Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

  private final Provider<NewsHeaderProvider> newsHeaderProvider;

  private final Provider<NewsConfigBlock> newsConfigBlockProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public NewsViewModelFactory_Factory(
      Provider<NewsAccessTokenProvider> newsAccessTokenProvider,
      Provider<NewsHeaderProvider> newsHeaderProvider,
      Provider<NewsConfigBlock> newsConfigBlockProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.newsAccessTokenProvider = newsAccessTokenProvider;
    this.newsHeaderProvider = newsHeaderProvider;
    this.newsConfigBlockProvider = newsConfigBlockProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public NewsViewModelFactory get() {
    // Arguments are read in constructor order: token provider, header provider, configuration
    // block, then dispatcher.
    return newInstance(newsAccessTokenProvider.get(), newsHeaderProvider.get(), newsConfigBlockProvider.get(), backgroundDispatcherProvider.get());
  }

  /**
   * Keeps the providers without calling them, so no dependency is resolved until get runs.
   */
  public static NewsViewModelFactory_Factory create(
      Provider<NewsAccessTokenProvider> newsAccessTokenProvider,
      Provider<NewsHeaderProvider> newsHeaderProvider,
      Provider<NewsConfigBlock> newsConfigBlockProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new NewsViewModelFactory_Factory(newsAccessTokenProvider, newsHeaderProvider, newsConfigBlockProvider, backgroundDispatcherProvider);
  }

  /**
   * Static, so the same construction is available without building a provider-holding instance.
   */
  public static NewsViewModelFactory newInstance(NewsAccessTokenProvider newsAccessTokenProvider,
      NewsHeaderProvider newsHeaderProvider, NewsConfigBlock newsConfigBlock,
      CoroutineDispatcher backgroundDispatcher) {
    return new NewsViewModelFactory(newsAccessTokenProvider, newsHeaderProvider, newsConfigBlock, backgroundDispatcher);
  }
}
