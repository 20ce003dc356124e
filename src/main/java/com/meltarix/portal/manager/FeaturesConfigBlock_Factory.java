/*
 * Builds FeaturesConfigBlock instances for Dagger from three providers: the shared preferences,
 * the smart folder service switcher and the traffic control preferences wrapper. get() pulls one
 * value from each provider at call time and hands them to newInstance, which calls the constructor
 * in the same argument order. create() only stores the providers, so nothing is resolved until
 * get() runs.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturesConfigBlock_Factory implements Factory<FeaturesConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider;

  private final Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

  public FeaturesConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider, Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider, Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.smartFolderServiceSwitcherProvider = smartFolderServiceSwitcherProvider;
    this.trafficControlPreferencesWrapperProvider = trafficControlPreferencesWrapperProvider;
  }

  @Override
  public FeaturesConfigBlock get() {
    // Each call asks every provider again and yields a new FeaturesConfigBlock; whether the
    // dependencies are shared depends on how the providers are bound.
    return newInstance(preferencesProvider.get(), smartFolderServiceSwitcherProvider.get(), trafficControlPreferencesWrapperProvider.get());
  }

  public static FeaturesConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider, Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider, Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider) {
    return new FeaturesConfigBlock_Factory(preferencesProvider, smartFolderServiceSwitcherProvider, trafficControlPreferencesWrapperProvider);
  }

  // Used when the three dependencies are already at hand; the argument order must match the
  // FeaturesConfigBlock constructor.
  public static FeaturesConfigBlock newInstance(SharedPreferences preferences, SmartFolderServiceSwitcher smartFolderServiceSwitcher, TrafficControlPreferencesWrapper trafficControlPreferencesWrapper) {
    return new FeaturesConfigBlock(preferences, smartFolderServiceSwitcher, trafficControlPreferencesWrapper);
  }
}
