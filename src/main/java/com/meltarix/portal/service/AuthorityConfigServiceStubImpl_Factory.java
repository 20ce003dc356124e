/*
 * Supplies AuthorityConfigServiceStubImpl instances. Each get resolves the config factory and the
 * account Preferences from their providers and passes them to newInstance, so every call builds a
 * new service object.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorityConfigServiceStubImpl_Factory implements Factory<AuthorityConfigServiceStubImpl> {
  private final Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public AuthorityConfigServiceStubImpl_Factory(
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AuthorityConfigServiceStubImpl get() {
    // Both providers are asked on every get, and the resolved values are not kept in the factory.
    return newInstance(jsonAuthorityConfigFactoryFactoryProvider.get(), preferencesProvider.get());
  }

  public static AuthorityConfigServiceStubImpl_Factory create(
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new AuthorityConfigServiceStubImpl_Factory(jsonAuthorityConfigFactoryFactoryProvider, preferencesProvider);
  }

  /**
   * Argument order follows the constructor, config factory first and Preferences second. The two
   * types differ, so a swap does not compile.
   */
  public static AuthorityConfigServiceStubImpl newInstance(
      JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory, Preferences preferences) {
    return new AuthorityConfigServiceStubImpl(jsonAuthorityConfigFactoryFactory, preferences);
  }
}
