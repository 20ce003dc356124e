/*
 * Dagger Factory for SmartInboxConfigBlock. get() calls the SharedPreferences Provider and builds
 * a new block through newInstance on every call. create only wraps the Provider for later use.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartInboxConfigBlock_Factory implements Factory<SmartInboxConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SmartInboxConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SmartInboxConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static SmartInboxConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new SmartInboxConfigBlock_Factory(preferencesProvider);
  }

  public static SmartInboxConfigBlock newInstance(SharedPreferences preferences) {
    return new SmartInboxConfigBlock(preferences);
  }
}
