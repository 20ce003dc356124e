/*
 * Dagger Factory for SpamSettingsConfigBlock. get() calls the SharedPreferences Provider and
 * passes the result to newInstance, so each call constructs a new block. create stores the
 * Provider and builds nothing until get().
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpamSettingsConfigBlock_Factory implements Factory<SpamSettingsConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SpamSettingsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SpamSettingsConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static SpamSettingsConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new SpamSettingsConfigBlock_Factory(preferencesProvider);
  }

  public static SpamSettingsConfigBlock newInstance(SharedPreferences preferences) {
    return new SpamSettingsConfigBlock(preferences);
  }
}
