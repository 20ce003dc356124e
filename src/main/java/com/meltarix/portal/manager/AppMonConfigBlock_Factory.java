/*
 * Dagger factory for AppMonConfigBlock. Every get() asks the stored SharedPreferences provider
 * once and wraps the result in a new block, while newInstance() accepts the preferences directly.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMonConfigBlock_Factory implements Factory<AppMonConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AppMonConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppMonConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static AppMonConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new AppMonConfigBlock_Factory(preferencesProvider);
  }

  public static AppMonConfigBlock newInstance(SharedPreferences preferences) {
    return new AppMonConfigBlock(preferences);
  }
}
