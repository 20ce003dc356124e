/*
 * Dagger factory for AdvertisementConfigBlock. On each call get() asks the preferences provider
 * and then the context provider, then builds a new block. That block's constructor opens the debug
 * preferences file from the Context it receives.
 */
package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertisementConfigBlock_Factory implements Factory<AdvertisementConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public AdvertisementConfigBlock_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvertisementConfigBlock get() {
    return newInstance(preferencesProvider.get(), contextProvider.get());
  }

  public static AdvertisementConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    return new AdvertisementConfigBlock_Factory(preferencesProvider, contextProvider);
  }

  // Parameters follow the constructor's order, preferences before context.
  public static AdvertisementConfigBlock newInstance(SharedPreferences preferences, Context context) {
    return new AdvertisementConfigBlock(preferences, context);
  }
}
