/*
 * Dagger factory for WidgetNotifier: get reads a Context from the provider on every call and hands
 * it to newInstance, so each call builds a new notifier; create and newInstance let callers build
 * the factory or a notifier directly.
 */
package com.meltarix.portal.android.database.room;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetNotifier_Factory implements Factory<WidgetNotifier> {
  private final Provider<Context> contextProvider;

  public WidgetNotifier_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetNotifier get() {
    return newInstance(contextProvider.get());
  }

  public static WidgetNotifier_Factory create(Provider<Context> contextProvider) {
    return new WidgetNotifier_Factory(contextProvider);
  }

  public static WidgetNotifier newInstance(Context context) {
    return new WidgetNotifier(context);
  }
}
