/*
 * Supplies LoginWizardConfigBlock to Dagger, passing its SharedPreferences provider wrapped as a
 * Lazy instead of resolving it.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWizardConfigBlock_Factory implements Factory<LoginWizardConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public LoginWizardConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginWizardConfigBlock get() {
    // DoubleCheck.lazy defers the provider call until the block first uses the preferences, then
    // keeps that one instance for the block's lifetime.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static LoginWizardConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new LoginWizardConfigBlock_Factory(preferencesProvider);
  }

  public static LoginWizardConfigBlock newInstance(dagger.Lazy<SharedPreferences> preferences) {
    return new LoginWizardConfigBlock(preferences);
  }
}
