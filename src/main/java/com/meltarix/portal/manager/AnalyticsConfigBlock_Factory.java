/*
 * Dagger factory for AnalyticsConfigBlock. The SharedPreferences provider is queried only inside
 * get(), and each call builds a new block, while newInstance() accepts preferences a caller
 * already holds.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsConfigBlock_Factory implements Factory<AnalyticsConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AnalyticsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AnalyticsConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static AnalyticsConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new AnalyticsConfigBlock_Factory(preferencesProvider);
  }

  public static AnalyticsConfigBlock newInstance(SharedPreferences preferences) {
    return new AnalyticsConfigBlock(preferences);
  }
}
