/*
 * Supplies NewsConfigBlock to Dagger. The preferences reach the block as a Lazy, so no
 * SharedPreferences is resolved when the block is built.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsConfigBlock_Factory implements Factory<NewsConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public NewsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NewsConfigBlock get() {
    // DoubleCheck.lazy calls the provider on the block's first get() and returns that same
    // instance on each later call.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static NewsConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new NewsConfigBlock_Factory(preferencesProvider);
  }

  public static NewsConfigBlock newInstance(dagger.Lazy<SharedPreferences> preferences) {
    return new NewsConfigBlock(preferences);
  }
}
