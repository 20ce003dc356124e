/*
 * Builds a new PlayStoreAvailabilityHelper for Dagger on each get(), passing Preferences and
 * Context in the order its @Inject constructor takes them.
 */
package com.meltarix.portal.push;

import android.content.Context;

import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayStoreAvailabilityHelper_Factory implements Factory<PlayStoreAvailabilityHelper> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public PlayStoreAvailabilityHelper_Factory(Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayStoreAvailabilityHelper get() {
    // Both providers are asked on every call. The helper keeps no state beyond these two
    // references and queries Google Play services anew in each method, so separate instances
    // behave alike.
    return newInstance(preferencesProvider.get(), contextProvider.get());
  }

  public static PlayStoreAvailabilityHelper_Factory create(Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider) {
    return new PlayStoreAvailabilityHelper_Factory(preferencesProvider, contextProvider);
  }

  /**
   * Lets callers build the helper directly from values, without providers.
   */
  public static PlayStoreAvailabilityHelper newInstance(Preferences preferences, Context context) {
    return new PlayStoreAvailabilityHelper(preferences, context);
  }
}
