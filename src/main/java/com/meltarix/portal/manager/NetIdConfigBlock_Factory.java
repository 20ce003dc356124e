/*
 * Supplies NetIdConfigBlock to Dagger from a SharedPreferences provider; get() resolves the
 * preferences at call time and newInstance calls the constructor.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetIdConfigBlock_Factory implements Factory<NetIdConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public NetIdConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NetIdConfigBlock get() {
    // Every call builds a new block, and blocks share stored texts only if the provider returns
    // the same preferences.
    return newInstance(preferencesProvider.get());
  }

  public static NetIdConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new NetIdConfigBlock_Factory(preferencesProvider);
  }

  public static NetIdConfigBlock newInstance(SharedPreferences preferences) {
    return new NetIdConfigBlock(preferences);
  }
}
