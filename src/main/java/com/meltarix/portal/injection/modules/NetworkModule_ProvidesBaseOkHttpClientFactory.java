/*
 * Supplies the base OkHttpClient that NetworkModule.providesBaseOkHttpClient builds from an
 * Android Context. get() resolves the context and passes it, with the module, to the static
 * method.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesBaseOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesBaseOkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The context is resolved on every call; this factory keeps no client between calls.
    return providesBaseOkHttpClient(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesBaseOkHttpClientFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesBaseOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient providesBaseOkHttpClient(NetworkModule instance, Context context) {
    // A null client from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesBaseOkHttpClient(context));
  }
}
