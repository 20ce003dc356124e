/*
 * Builds PCLActions for Dagger, handing each new instance the Context that comes from the
 * provider.
 */
package com.meltarix.portal.pcl.actions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PCLActions_Factory implements Factory<PCLActions> {
  private final Provider<Context> contextProvider;

  public PCLActions_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PCLActions get() {
    // Each call creates a new PCLActions, so this factory shares no instance between callers.
    return newInstance(contextProvider.get());
  }

  public static PCLActions_Factory create(Provider<Context> contextProvider) {
    return new PCLActions_Factory(contextProvider);
  }

  public static PCLActions newInstance(Context context) {
    return new PCLActions(context);
  }
}
