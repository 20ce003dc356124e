/*
 * Dagger factory for CardDavConfigBlock. Each get() queries the stored SharedPreferences provider
 * once and builds a new block, while newInstance() accepts preferences a caller already holds.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardDavConfigBlock_Factory implements Factory<CardDavConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CardDavConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CardDavConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static CardDavConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new CardDavConfigBlock_Factory(preferencesProvider);
  }

  public static CardDavConfigBlock newInstance(SharedPreferences preferences) {
    return new CardDavConfigBlock(preferences);
  }
}
