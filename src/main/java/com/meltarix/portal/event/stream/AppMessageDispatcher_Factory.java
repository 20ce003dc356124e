/*
 * Makes AppMessageDispatcher instances for dependency injection. Every get resolves the context
 * and builds a new dispatcher with its own message flow, so collectors of one dispatcher see
 * nothing published to another.
 */
package com.meltarix.portal.event.stream;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMessageDispatcher_Factory implements Factory<AppMessageDispatcher> {
  private final Provider<Context> contextProvider;

  public AppMessageDispatcher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMessageDispatcher get() {
    return newInstance(contextProvider.get());
  }

  public static AppMessageDispatcher_Factory create(Provider<Context> contextProvider) {
    return new AppMessageDispatcher_Factory(contextProvider);
  }

  public static AppMessageDispatcher newInstance(Context context) {
    return new AppMessageDispatcher(context);
  }
}
