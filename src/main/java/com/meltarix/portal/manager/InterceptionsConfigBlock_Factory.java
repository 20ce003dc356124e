/*
 * Supplies InterceptionsConfigBlock to Dagger from a SharedPreferences provider. get() resolves
 * the preferences at call time, newInstance calls the constructor, and create() only stores the
 * provider.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterceptionsConfigBlock_Factory implements Factory<InterceptionsConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public InterceptionsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InterceptionsConfigBlock get() {
    // Each call builds a new block, and each one writes its presence flag into whatever
    // preferences the provider returns.
    return newInstance(preferencesProvider.get());
  }

  public static InterceptionsConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new InterceptionsConfigBlock_Factory(preferencesProvider);
  }

  public static InterceptionsConfigBlock newInstance(SharedPreferences preferences) {
    return new InterceptionsConfigBlock(preferences);
  }
}
