/*
 * Dagger factory for UserActionServiceHelper. create stores providers for the PushManager and the
 * Preferences, and each get resolves both and builds a new helper through newInstance.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.controller.rest.PushManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserActionServiceHelper_Factory implements Factory<UserActionServiceHelper> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public UserActionServiceHelper_Factory(Provider<PushManager> pushManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserActionServiceHelper get() {
    // The factory holds no instance, so whether helpers are shared depends on how the caller wraps
    // this factory.
    return newInstance(pushManagerProvider.get(), preferencesProvider.get());
  }

  public static UserActionServiceHelper_Factory create(Provider<PushManager> pushManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new UserActionServiceHelper_Factory(pushManagerProvider, preferencesProvider);
  }

  public static UserActionServiceHelper newInstance(PushManager pushManager,
      Preferences preferences) {
    // Constructs from ready values without any provider.
    return new UserActionServiceHelper(pushManager, preferences);
  }
}
