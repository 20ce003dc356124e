/*
 * Dagger factory for CalDavConfigBlock. Each get() asks the stored SharedPreferences provider once
 * and builds a new block from the result, while newInstance() takes the preferences directly.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalDavConfigBlock_Factory implements Factory<CalDavConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CalDavConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CalDavConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static CalDavConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new CalDavConfigBlock_Factory(preferencesProvider);
  }

  public static CalDavConfigBlock newInstance(SharedPreferences preferences) {
    return new CalDavConfigBlock(preferences);
  }
}
