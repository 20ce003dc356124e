/*
 * Dagger Factory that builds a PermissionPlayOutConfigBlock from a SharedPreferences Provider and
 * a Context Provider. get() calls get() on both Providers and passes the results to newInstance,
 * so each call constructs a new block.
 */
package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionPlayOutConfigBlock_Factory implements Factory<PermissionPlayOutConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public PermissionPlayOutConfigBlock_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionPlayOutConfigBlock get() {
    return newInstance(preferencesProvider.get(), contextProvider.get());
  }

  public static PermissionPlayOutConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    return new PermissionPlayOutConfigBlock_Factory(preferencesProvider, contextProvider);
  }

  // Builds the block from values already in hand; get() goes through here, so both paths construct
  // the block the same way.
  public static PermissionPlayOutConfigBlock newInstance(SharedPreferences preferences, Context context) {
    return new PermissionPlayOutConfigBlock(preferences, context);
  }
}
