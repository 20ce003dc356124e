/*
 * Dagger factory for CocosConfigHandler: get fetches the set of config blocks and the
 * SharedPreferences from their providers and builds a new handler. The handler's constructor
 * stores those preferences in the static field that its static getters read. So each get also
 * points those getters at the preferences just provided.
 */
package com.meltarix.portal.cocosconfig;

import android.content.SharedPreferences;

import com.meltarix.portal.cocosconfig.network.ConfigDocument;

import java.util.Set;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosConfigHandler_Factory implements Factory<CocosConfigHandler> {
  // The element type carries no wildcard because the handler's parameter is marked
  // @JvmSuppressWildcards.
  private final Provider<Set<ConfigBlock<ConfigDocument>>> configBlocksProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public CocosConfigHandler_Factory(
      Provider<Set<ConfigBlock<ConfigDocument>>> configBlocksProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.configBlocksProvider = configBlocksProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CocosConfigHandler get() {
    return newInstance(configBlocksProvider.get(), preferencesProvider.get());
  }

  public static CocosConfigHandler_Factory create(
      Provider<Set<ConfigBlock<ConfigDocument>>> configBlocksProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new CocosConfigHandler_Factory(configBlocksProvider, preferencesProvider);
  }

  public static CocosConfigHandler newInstance(Set<ConfigBlock<ConfigDocument>> configBlocks, SharedPreferences preferences) {
    return new CocosConfigHandler(configBlocks, preferences);
  }
}
