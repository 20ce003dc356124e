/*
 * Dagger factory for AgofConfigBlock. It holds a single SharedPreferences provider and builds a
 * new block from it on every get(), while newInstance() takes the preferences directly.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgofConfigBlock_Factory implements Factory<AgofConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AgofConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AgofConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static AgofConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new AgofConfigBlock_Factory(preferencesProvider);
  }

  public static AgofConfigBlock newInstance(SharedPreferences preferences) {
    return new AgofConfigBlock(preferences);
  }
}
