/*
 * Supplies an OkHttpClient that NetworkModule.provideNonRedirectOkHttpClient derives from another
 * OkHttpClient. get() first resolves that source client from okHttpClientProvider and then hands
 * it to the module method through the static helper.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideNonRedirectOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideNonRedirectOkHttpClientFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    // The source client is resolved before the module method runs, so any failure while building
    // it surfaces from this call.
    return provideNonRedirectOkHttpClient(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideNonRedirectOkHttpClientFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNonRedirectOkHttpClientFactory(module, okHttpClientProvider);
  }

  public static OkHttpClient provideNonRedirectOkHttpClient(NetworkModule instance, OkHttpClient okHttpClient) {
    // A null client from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNonRedirectOkHttpClient(okHttpClient));
  }
}
