/*
 * Lets Dagger create OneInboxPreferences from a Context provider. Each get() asks for a Context
 * and builds a new instance, and every instance opens the same named shared preferences, so they
 * all read and write one stored flag.
 */
package com.meltarix.portal.oneinbox;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneInboxPreferences_Factory implements Factory<OneInboxPreferences> {
  private final Provider<Context> contextProvider;

  public OneInboxPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OneInboxPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static OneInboxPreferences_Factory create(Provider<Context> contextProvider) {
    return new OneInboxPreferences_Factory(contextProvider);
  }

  public static OneInboxPreferences newInstance(Context context) {
    return new OneInboxPreferences(context);
  }
}
