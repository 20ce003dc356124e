/*
 * Builds OutboxListItemClickExecutor objects for Dagger from a Context provider. get() takes a
 * Context from the provider on every call and returns a new executor, while newInstance takes the
 * Context directly.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboxListItemClickExecutor_Factory implements Factory<OutboxListItemClickExecutor> {
  private final Provider<Context> contextProvider;

  public OutboxListItemClickExecutor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OutboxListItemClickExecutor get() {
    return newInstance(contextProvider.get());
  }

  public static OutboxListItemClickExecutor_Factory create(Provider<Context> contextProvider) {
    return new OutboxListItemClickExecutor_Factory(contextProvider);
  }

  public static OutboxListItemClickExecutor newInstance(Context context) {
    return new OutboxListItemClickExecutor(context);
  }
}
