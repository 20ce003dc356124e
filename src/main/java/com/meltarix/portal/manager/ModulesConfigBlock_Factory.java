/*
 * Supplies ModulesConfigBlock to Dagger. get() resolves the SharedPreferences from the provider on
 * every call and newInstance passes them straight to the constructor; create() only stores the
 * provider.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModulesConfigBlock_Factory implements Factory<ModulesConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ModulesConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ModulesConfigBlock get() {
    // Resolved per call, so each block writes to the preferences the provider returns at that
    // moment.
    return newInstance(preferencesProvider.get());
  }

  public static ModulesConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new ModulesConfigBlock_Factory(preferencesProvider);
  }

  public static ModulesConfigBlock newInstance(SharedPreferences preferences) {
    return new ModulesConfigBlock(preferences);
  }
}
