/*
 * Builds GoogleConsentStorage objects from a Context provider; get asks the provider each time and
 * passes the context to newInstance.
 */
package com.meltarix.portal.consents;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleConsentStorage_Factory implements Factory<GoogleConsentStorage> {
  private final Provider<Context> contextProvider;

  public GoogleConsentStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleConsentStorage get() {
    return newInstance(contextProvider.get());
  }

  public static GoogleConsentStorage_Factory create(Provider<Context> contextProvider) {
    return new GoogleConsentStorage_Factory(contextProvider);
  }

  public static GoogleConsentStorage newInstance(Context context) {
    // Each instance opens the default shared preferences of this context in its constructor.
    return new GoogleConsentStorage(context);
  }
}
