/*
 * Dagger Factory for TrafficControlConfigBlock. get() calls the SharedPreferences Provider and
 * passes the result to newInstance, so every call constructs a new block. create only wraps the
 * Provider.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrafficControlConfigBlock_Factory implements Factory<TrafficControlConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public TrafficControlConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrafficControlConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static TrafficControlConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new TrafficControlConfigBlock_Factory(preferencesProvider);
  }

  public static TrafficControlConfigBlock newInstance(SharedPreferences preferences) {
    return new TrafficControlConfigBlock(preferences);
  }
}
