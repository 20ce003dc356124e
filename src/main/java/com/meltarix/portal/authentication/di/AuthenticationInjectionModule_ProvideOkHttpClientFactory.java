/*
 * Supplies an OkHttpClient from the module's provideOkHttpClient on each get(), with no caching in
 * this factory. A null result fails Preconditions.checkNotNull with a NullPointerException and the
 * quoted message, and create matches the constructor.
 */
package com.meltarix.portal.authentication.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationInjectionModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideOkHttpClientFactory(AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Repeated calls share a client only if the module returns the same one.
    return provideOkHttpClient(module);
  }

  public static AuthenticationInjectionModule_ProvideOkHttpClientFactory create(AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(AuthenticationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
