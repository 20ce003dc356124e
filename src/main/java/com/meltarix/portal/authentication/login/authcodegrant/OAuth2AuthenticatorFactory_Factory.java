/*
 * Makes a new OAuth2AuthenticatorFactory on each get(), and each one builds its own client factory
 * factory. The client and the Context are taken from their providers at that moment.
 */
package com.meltarix.portal.authentication.login.authcodegrant;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OAuth2AuthenticatorFactory_Factory implements Factory<OAuth2AuthenticatorFactory> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  public OAuth2AuthenticatorFactory_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OAuth2AuthenticatorFactory get() {
    return newInstance(okHttpClientProvider.get(), contextProvider.get());
  }

  public static OAuth2AuthenticatorFactory_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> contextProvider) {
    return new OAuth2AuthenticatorFactory_Factory(okHttpClientProvider, contextProvider);
  }

  // Constructs directly from already resolved values, bypassing the providers.
  public static OAuth2AuthenticatorFactory newInstance(OkHttpClient okHttpClient, Context context) {
    return new OAuth2AuthenticatorFactory(okHttpClient, context);
  }
}
