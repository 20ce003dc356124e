/*
 * Keeps providers for the store's three collaborators and resolves them only when get() is called,
 * then builds a new SmartInboxPermissionStore from them.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permissions.PermissionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates SmartInboxPermissionStore from its network handler, permission DAO and preferences.
 */
public final class SmartInboxPermissionStore_Factory implements Factory<SmartInboxPermissionStore> {
  /**
   * Providers are stored unresolved, so constructing this factory creates no network handler, DAO
   * or preferences object.
   */
  private final Provider<SmartInboxPermissionNetworkHandler> networkHandlerProvider;

  private final Provider<PermissionDao> permissionDaoProvider;

  private final Provider<Preferences> preferencesProvider;

  public SmartInboxPermissionStore_Factory(Provider<SmartInboxPermissionNetworkHandler> networkHandlerProvider,
      Provider<PermissionDao> permissionDaoProvider, Provider<Preferences> preferencesProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.permissionDaoProvider = permissionDaoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SmartInboxPermissionStore get() {
    // Arguments follow the store's constructor order: network handler, DAO, then preferences. Each
    // call resolves all three again and returns a separate store.
    return newInstance(networkHandlerProvider.get(), permissionDaoProvider.get(), preferencesProvider.get());
  }

  public static SmartInboxPermissionStore_Factory create(
      Provider<SmartInboxPermissionNetworkHandler> networkHandlerProvider,
      Provider<PermissionDao> permissionDaoProvider, Provider<Preferences> preferencesProvider) {
    // Static entry point that only wraps the three providers.
    return new SmartInboxPermissionStore_Factory(networkHandlerProvider, permissionDaoProvider, preferencesProvider);
  }

  public static SmartInboxPermissionStore newInstance(SmartInboxPermissionNetworkHandler networkHandler,
      PermissionDao permissionDao, Preferences preferences) {
    // Builds a store from values the caller already holds, bypassing the providers.
    return new SmartInboxPermissionStore(networkHandler, permissionDao, preferences);
  }
}
