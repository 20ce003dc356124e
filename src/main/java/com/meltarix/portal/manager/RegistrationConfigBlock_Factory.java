/*
 * Dagger Factory for RegistrationConfigBlock, fed by a SharedPreferences Provider and a Context
 * Provider. get() calls both Providers and passes the results to newInstance, which calls the
 * constructor, so every get() yields a new block. create only stores the Providers.
 */
package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationConfigBlock_Factory implements Factory<RegistrationConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public RegistrationConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistrationConfigBlock get() {
    // Arguments follow the constructor order: preferences first, then context.
    return newInstance(preferencesProvider.get(), contextProvider.get());
  }

  public static RegistrationConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    return new RegistrationConfigBlock_Factory(preferencesProvider, contextProvider);
  }

  public static RegistrationConfigBlock newInstance(SharedPreferences preferences, Context context) {
    return new RegistrationConfigBlock(preferences, context);
  }
}
