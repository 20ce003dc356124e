/*
 * Builds InboxAdPreferences for Dagger from three providers. create() only wraps the providers in
 * a factory. Each get() asks every provider for its value and passes the context, config block and
 * preferences to newInstance, so every call yields a new preferences object.
 */
package com.meltarix.portal.ads.inboxad;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxAdPreferences_Factory implements Factory<InboxAdPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<Preferences> preferencesProvider;

  public InboxAdPreferences_Factory(
      Provider<Context> contextProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InboxAdPreferences get() {
    // The providers are read here and not in the constructor, so a provider that hands out new
    // objects is asked again on each get().
    return newInstance(contextProvider.get(), advertisementConfigBlockProvider.get(), preferencesProvider.get());
  }

  public static InboxAdPreferences_Factory create(
      Provider<Context> contextProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Preferences> preferencesProvider) {
    return new InboxAdPreferences_Factory(contextProvider, advertisementConfigBlockProvider, preferencesProvider);
  }

  // Builds the object directly from dependencies that are already resolved, with no providers
  // involved.
  public static InboxAdPreferences newInstance(Context context, AdvertisementConfigBlock advertisementConfigBlock, Preferences preferences) {
    return new InboxAdPreferences(context, advertisementConfigBlock, preferences);
  }
}
