/*
 * Dagger factory for NetworkStateTrackingHelper. create wraps a Context provider. Each get call
 * asks that provider for a Context and builds a new helper through newInstance, so nothing is
 * cached between calls.
 */
package com.meltarix.portal.android.mail.outboxsync.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateTrackingHelper_Factory implements Factory<NetworkStateTrackingHelper> {
  private final Provider<Context> contextProvider;

  public NetworkStateTrackingHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateTrackingHelper get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkStateTrackingHelper_Factory create(Provider<Context> contextProvider) {
    return new NetworkStateTrackingHelper_Factory(contextProvider);
  }

  public static NetworkStateTrackingHelper newInstance(Context context) {
    return new NetworkStateTrackingHelper(context);
  }
}
