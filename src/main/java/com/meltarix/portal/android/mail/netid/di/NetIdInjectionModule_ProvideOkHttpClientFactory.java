/*
 * Dagger factory that reads the OkHttpClient held by a NetIdInjectionModule instance on every
 * get(), rejecting a null result.
 */
package com.meltarix.portal.android.mail.netid.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetIdInjectionModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideOkHttpClientFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static NetIdInjectionModule_ProvideOkHttpClientFactory create(NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(NetIdInjectionModule instance) {
    // This is the shared client the module was constructed with. NetIdNetworkExecutor derives its
    // own no-redirect client from it.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
