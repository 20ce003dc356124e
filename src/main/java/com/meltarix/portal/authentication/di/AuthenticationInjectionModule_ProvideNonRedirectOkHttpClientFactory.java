/*
 * Supplies an OkHttpClient from the module's provideNonRedirectOkHttpClient, not from
 * provideOkHttpClient, and calls it afresh on each get() with no caching here.
 * Preconditions.checkNotNull in the static provide method turns a null from the module into a
 * NullPointerException with the quoted message, and create matches the constructor.
 */
package com.meltarix.portal.authentication.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory(AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideNonRedirectOkHttpClient(module);
  }

  public static AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory create(AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory(module);
  }

  public static OkHttpClient provideNonRedirectOkHttpClient(AuthenticationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideNonRedirectOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
