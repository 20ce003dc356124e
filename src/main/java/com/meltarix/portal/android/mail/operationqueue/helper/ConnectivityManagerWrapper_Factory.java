/*
 * A Dagger Factory that builds a new ConnectivityManagerWrapper on each get(). It takes the
 * Context from its provider at that moment.
 */
package com.meltarix.portal.android.mail.operationqueue.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityManagerWrapper_Factory implements Factory<ConnectivityManagerWrapper> {
  private final Provider<Context> contextProvider;

  public ConnectivityManagerWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManagerWrapper get() {
    // Nothing is cached: every call asks the provider again and returns a fresh wrapper.
    return newInstance(contextProvider.get());
  }

  public static ConnectivityManagerWrapper_Factory create(Provider<Context> contextProvider) {
    return new ConnectivityManagerWrapper_Factory(contextProvider);
  }

  /**
   * Builds a wrapper straight from a given Context, with no provider involved.
   */
  public static ConnectivityManagerWrapper newInstance(Context context) {
    return new ConnectivityManagerWrapper(context);
  }
}
