/*
 * Supplies the OkHttpClient that NetworkModule.provideOkHttpClient builds from a base client and a
 * set of interceptors. get() resolves both inputs from their providers and passes them, with the
 * module, to the static provideOkHttpClient, which rejects a null result.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> baseOkHttpClientProvider;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<OkHttpClient> baseOkHttpClientProvider, Provider<Set<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.baseOkHttpClientProvider = baseOkHttpClientProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The base client is resolved before the interceptor set, on every call; neither is cached by
    // this factory.
    return provideOkHttpClient(module, baseOkHttpClientProvider.get(), interceptorsProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<OkHttpClient> baseOkHttpClientProvider, Provider<Set<Interceptor>> interceptorsProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, baseOkHttpClientProvider, interceptorsProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, OkHttpClient baseOkHttpClient, Set<Interceptor> interceptors) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(baseOkHttpClient, interceptors));
  }
}
