/*
 * Builds a new LegacyLoginController on each get() from a Context and an OkHttpClient, fetched
 * from their providers at that moment.
 */
package com.meltarix.portal.authentication.login;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegacyLoginController_Factory implements Factory<LegacyLoginController> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  // Keeps providers rather than values, so nothing is resolved until get() is called.
  public LegacyLoginController_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LegacyLoginController get() {
    return newInstance(contextProvider.get(), okHttpClientProvider.get());
  }

  public static LegacyLoginController_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LegacyLoginController_Factory(contextProvider, okHttpClientProvider);
  }

  // Takes the values directly and skips the providers.
  public static LegacyLoginController newInstance(Context context, OkHttpClient okHttpClient) {
    return new LegacyLoginController(context, okHttpClient);
  }
}
