/*
 * Builds NewsAccessTokenProvider from a NewsAccountFilter and a MailCommunicatorProvider. create
 * only keeps the two providers; each get() asks both of them and passes the results to the
 * constructor, so every get() returns a new object.
 */
package com.meltarix.portal.news.model;

import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsAccountFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsAccessTokenProvider_Factory implements Factory<NewsAccessTokenProvider> {
  private final Provider<NewsAccountFilter> newsAccountFilterProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public NewsAccessTokenProvider_Factory(Provider<NewsAccountFilter> newsAccountFilterProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.newsAccountFilterProvider = newsAccountFilterProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public NewsAccessTokenProvider get() {
    return newInstance(newsAccountFilterProvider.get(), mailCommunicatorProvider.get());
  }

  public static NewsAccessTokenProvider_Factory create(
      Provider<NewsAccountFilter> newsAccountFilterProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new NewsAccessTokenProvider_Factory(newsAccountFilterProvider, mailCommunicatorProvider);
  }

  /**
   * Constructs directly, without providers, for a caller that already holds both dependencies, in
   * the constructor's argument order.
   */
  public static NewsAccessTokenProvider newInstance(NewsAccountFilter newsAccountFilter,
      MailCommunicatorProvider mailCommunicatorProvider) {
    return new NewsAccessTokenProvider(newsAccountFilter, mailCommunicatorProvider);
  }
}
