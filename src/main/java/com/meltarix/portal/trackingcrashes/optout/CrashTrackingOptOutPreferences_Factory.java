/*
 * Builds CrashTrackingOptOutPreferences as a dagger Factory from a Context provider. get() asks
 * the provider on each call and makes new preferences from its Context. newInstance takes a
 * Context directly, and create wraps the constructor.
 */
package com.meltarix.portal.trackingcrashes.optout;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashTrackingOptOutPreferences_Factory implements Factory<CrashTrackingOptOutPreferences> {
  private final Provider<Context> contextProvider;

  public CrashTrackingOptOutPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CrashTrackingOptOutPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static CrashTrackingOptOutPreferences_Factory create(Provider<Context> contextProvider) {
    return new CrashTrackingOptOutPreferences_Factory(contextProvider);
  }

  public static CrashTrackingOptOutPreferences newInstance(Context context) {
    return new CrashTrackingOptOutPreferences(context);
  }
}
