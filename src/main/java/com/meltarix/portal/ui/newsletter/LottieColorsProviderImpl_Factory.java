/*
 * Builds LottieColorsProviderImpl objects for Dagger from a Context provider, constructing a new
 * instance on every get().
 */
package com.meltarix.portal.ui.newsletter;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LottieColorsProviderImpl_Factory implements Factory<LottieColorsProviderImpl> {
  private final Provider<Context> contextProvider;

  public LottieColorsProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LottieColorsProviderImpl get() {
    // Asks the provider for a Context on each call and passes it through newInstance.
    return newInstance(contextProvider.get());
  }

  public static LottieColorsProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new LottieColorsProviderImpl_Factory(contextProvider);
  }

  /**
   * Direct constructor call with no provider involved.
   */
  public static LottieColorsProviderImpl newInstance(Context context) {
    return new LottieColorsProviderImpl(context);
  }
}
