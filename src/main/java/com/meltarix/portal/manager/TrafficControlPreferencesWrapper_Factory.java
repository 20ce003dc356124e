/*
 * Dagger Factory for TrafficControlPreferencesWrapper, fed by a SharedPreferences Provider and a
 * TimeProvider Provider. get() calls both Providers and builds a new wrapper through newInstance
 * on every call. The TimeProvider it passes in is what periodUntilTrafficControlTimeOut compares
 * against the stored next request time.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import com.meltarix.portal.util.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrafficControlPreferencesWrapper_Factory implements Factory<TrafficControlPreferencesWrapper> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<TimeProvider> timeProvider;

  public TrafficControlPreferencesWrapper_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<TimeProvider> timeProvider) {
    this.preferencesProvider = preferencesProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public TrafficControlPreferencesWrapper get() {
    // Arguments follow the constructor order: preferences first, then the time provider.
    return newInstance(preferencesProvider.get(), timeProvider.get());
  }

  public static TrafficControlPreferencesWrapper_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<TimeProvider> timeProvider) {
    return new TrafficControlPreferencesWrapper_Factory(preferencesProvider, timeProvider);
  }

  public static TrafficControlPreferencesWrapper newInstance(SharedPreferences preferences,
      TimeProvider timeProvider) {
    return new TrafficControlPreferencesWrapper(preferences, timeProvider);
  }
}
