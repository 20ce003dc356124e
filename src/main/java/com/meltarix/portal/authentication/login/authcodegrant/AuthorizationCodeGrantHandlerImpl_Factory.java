/*
 * Builds AuthorizationCodeGrantHandlerImpl instances for Dagger. get() pulls an
 * OAuth2AuthenticatorFactory and a CodeVerifierUtil from the held providers and forwards them to
 * newInstance, which calls the constructor. create only wraps the providers, and newInstance can
 * be called on its own when both dependencies are already at hand.
 */
package com.meltarix.portal.authentication.login.authcodegrant;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationCodeGrantHandlerImpl_Factory implements Factory<AuthorizationCodeGrantHandlerImpl> {
  private final Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider;

  private final Provider<CodeVerifierUtil> codeVerifierUtilProvider;

  public AuthorizationCodeGrantHandlerImpl_Factory(
      Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider,
      Provider<CodeVerifierUtil> codeVerifierUtilProvider) {
    this.oAuth2AuthenticatorFactoryProvider = oAuth2AuthenticatorFactoryProvider;
    this.codeVerifierUtilProvider = codeVerifierUtilProvider;
  }

  @Override
  public AuthorizationCodeGrantHandlerImpl get() {
    // Nothing is cached here, so each get() builds a new handler from whatever the two providers
    // return at that moment.
    return newInstance(oAuth2AuthenticatorFactoryProvider.get(), codeVerifierUtilProvider.get());
  }

  public static AuthorizationCodeGrantHandlerImpl_Factory create(
      Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider,
      Provider<CodeVerifierUtil> codeVerifierUtilProvider) {
    return new AuthorizationCodeGrantHandlerImpl_Factory(oAuth2AuthenticatorFactoryProvider, codeVerifierUtilProvider);
  }

  public static AuthorizationCodeGrantHandlerImpl newInstance(
      OAuth2AuthenticatorFactory oAuth2AuthenticatorFactory, CodeVerifierUtil codeVerifierUtil) {
    return new AuthorizationCodeGrantHandlerImpl(oAuth2AuthenticatorFactory, codeVerifierUtil);
  }
}
