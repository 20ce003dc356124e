/*
 * Dagger-style factory for PushManager. create() wraps the Preferences provider, and each get()
 * resolves it and builds a new PushManager through newInstance, which can also be called directly
 * with a ready Preferences.
 */
package com.meltarix.portal.core.controller.rest;

import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<Preferences> preferencesProvider;

  public PushManager_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PushManager get() {
    return newInstance(preferencesProvider.get());
  }

  public static PushManager_Factory create(Provider<Preferences> preferencesProvider) {
    return new PushManager_Factory(preferencesProvider);
  }

  public static PushManager newInstance(Preferences preferences) {
    return new PushManager(preferences);
  }
}
