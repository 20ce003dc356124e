/*
 * Dagger Factory for RatingTypeConfigBlock. get() takes a SharedPreferences from the Provider and
 * hands it to newInstance, so every call returns a new block. create only wraps the Provider and
 * builds nothing yet.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingTypeConfigBlock_Factory implements Factory<RatingTypeConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public RatingTypeConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RatingTypeConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static RatingTypeConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new RatingTypeConfigBlock_Factory(preferencesProvider);
  }

  public static RatingTypeConfigBlock newInstance(SharedPreferences preferences) {
    return new RatingTypeConfigBlock(preferences);
  }
}
