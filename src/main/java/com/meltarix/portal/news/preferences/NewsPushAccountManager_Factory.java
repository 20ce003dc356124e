/*
 * Builds NewsPushAccountManager from a NewsAccountFilter; get() asks the provider and constructs a
 * new manager on each call, while newInstance takes the filter directly.
 */
package com.meltarix.portal.news.preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPushAccountManager_Factory implements Factory<NewsPushAccountManager> {
  private final Provider<NewsAccountFilter> newsAccountFilterProvider;

  public NewsPushAccountManager_Factory(Provider<NewsAccountFilter> newsAccountFilterProvider) {
    this.newsAccountFilterProvider = newsAccountFilterProvider;
  }

  @Override
  public NewsPushAccountManager get() {
    // The filter is resolved here on each get(), not when create runs.
    return newInstance(newsAccountFilterProvider.get());
  }

  public static NewsPushAccountManager_Factory create(
      Provider<NewsAccountFilter> newsAccountFilterProvider) {
    return new NewsPushAccountManager_Factory(newsAccountFilterProvider);
  }

  public static NewsPushAccountManager newInstance(NewsAccountFilter newsAccountFilter) {
    return new NewsPushAccountManager(newsAccountFilter);
  }
}
