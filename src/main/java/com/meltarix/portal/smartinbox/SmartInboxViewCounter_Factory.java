/*
 * Dagger factory that builds a SmartInboxViewCounter from a Context provider. get resolves the
 * context and constructs through newInstance.
 */
package com.meltarix.portal.smartinbox;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider for SmartInboxViewCounter. This class does no caching itself.
 */
public final class SmartInboxViewCounter_Factory implements Factory<SmartInboxViewCounter> {
  private final Provider<Context> contextProvider;

  public SmartInboxViewCounter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SmartInboxViewCounter get() {
    // Counters made by separate calls read and write the same preferences file, so they share the
    // stored counts.
    return newInstance(contextProvider.get());
  }

  public static SmartInboxViewCounter_Factory create(Provider<Context> contextProvider) {
    return new SmartInboxViewCounter_Factory(contextProvider);
  }

  public static SmartInboxViewCounter newInstance(Context context) {
    return new SmartInboxViewCounter(context);
  }
}
