/*
 * Dagger factory for AccountCapabilities: get asks the Preferences provider anew on each call and
 * wraps the result in a new AccountCapabilities, so each call yields a separate instance.
 * newInstance builds one from an already resolved Preferences.
 */
package com.meltarix.portal.account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCapabilities_Factory implements Factory<AccountCapabilities> {
  private final Provider<Preferences> preferencesProvider;

  public AccountCapabilities_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AccountCapabilities get() {
    return newInstance(preferencesProvider.get());
  }

  public static AccountCapabilities_Factory create(Provider<Preferences> preferencesProvider) {
    return new AccountCapabilities_Factory(preferencesProvider);
  }

  public static AccountCapabilities newInstance(Preferences preferences) {
    return new AccountCapabilities(preferences);
  }
}
