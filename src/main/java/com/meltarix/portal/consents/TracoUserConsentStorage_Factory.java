/*
 * Builds TracoUserConsentStorage objects from a Context provider; each get asks for a context and
 * passes it to newInstance.
 */
package com.meltarix.portal.consents;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TracoUserConsentStorage_Factory implements Factory<TracoUserConsentStorage> {
  private final Provider<Context> contextProvider;

  public TracoUserConsentStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TracoUserConsentStorage get() {
    return newInstance(contextProvider.get());
  }

  public static TracoUserConsentStorage_Factory create(Provider<Context> contextProvider) {
    return new TracoUserConsentStorage_Factory(contextProvider);
  }

  public static TracoUserConsentStorage newInstance(Context context) {
    // Each instance opens its own private preferences file from this context in the constructor.
    return new TracoUserConsentStorage(context);
  }
}
