/*
 * Builds an OAuth2LoginController on each get(). The HTTP client and the Context are resolved
 * right away. The authorization-code grant handler is passed as a Lazy, so it is created only when
 * the controller first asks for it.
 */
package com.meltarix.portal.authentication.login;

import android.content.Context;

import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OAuth2LoginController_Factory implements Factory<OAuth2LoginController> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

  private final Provider<Context> contextProvider;

  public OAuth2LoginController_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OAuth2LoginController get() {
    // DoubleCheck.lazy wraps the provider so the handler is built at most once per Lazy, with
    // thread-safe double-checked locking, and reused afterwards. Each controller gets its own
    // Lazy, so two controllers can hold two handlers unless the provider itself is scoped.
    return newInstance(okHttpClientProvider.get(), DoubleCheck.lazy(authorizationCodeGrantHandlerProvider), contextProvider.get());
  }

  public static OAuth2LoginController_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<Context> contextProvider) {
    return new OAuth2LoginController_Factory(okHttpClientProvider, authorizationCodeGrantHandlerProvider, contextProvider);
  }

  // Takes the Lazy as given, so a caller passing its own Lazy controls when the handler is made.
  public static OAuth2LoginController newInstance(OkHttpClient okHttpClient,
      Lazy<AuthorizationCodeGrantHandler> authorizationCodeGrantHandler, Context context) {
    return new OAuth2LoginController(okHttpClient, authorizationCodeGrantHandler, context);
  }
}
