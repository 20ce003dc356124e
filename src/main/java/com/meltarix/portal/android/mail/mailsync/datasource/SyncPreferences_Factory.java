/*
 * Dagger factory for SyncPreferences; unlike the Lazy-wrapping factories, get takes the Context
 * from its provider at once and builds a new SyncPreferences, which looks up its preferences file,
 * on every call.
 */
package com.meltarix.portal.android.mail.mailsync.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncPreferences_Factory implements Factory<SyncPreferences> {
  private final Provider<Context> contextProvider;

  public SyncPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static SyncPreferences_Factory create(Provider<Context> contextProvider) {
    return new SyncPreferences_Factory(contextProvider);
  }

  public static SyncPreferences newInstance(Context context) {
    return new SyncPreferences(context);
  }
}
