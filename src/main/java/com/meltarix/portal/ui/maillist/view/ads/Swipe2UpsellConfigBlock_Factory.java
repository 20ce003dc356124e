/*
 * Builds Swipe2UpsellConfigBlock objects for Dagger from a SharedPreferences provider. Every get()
 * returns a new block, but the enabled flag lives in the preferences, so blocks built on the same
 * preferences read the same value.
 */
package com.meltarix.portal.ui.maillist.view.ads;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Swipe2UpsellConfigBlock_Factory implements Factory<Swipe2UpsellConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public Swipe2UpsellConfigBlock_Factory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Swipe2UpsellConfigBlock get() {
    // The preferences are fetched on each call, so the block writes to whatever store the provider
    // supplies at that moment.
    return newInstance(preferencesProvider.get());
  }

  public static Swipe2UpsellConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new Swipe2UpsellConfigBlock_Factory(preferencesProvider);
  }

  public static Swipe2UpsellConfigBlock newInstance(SharedPreferences preferences) {
    return new Swipe2UpsellConfigBlock(preferences);
  }
}
