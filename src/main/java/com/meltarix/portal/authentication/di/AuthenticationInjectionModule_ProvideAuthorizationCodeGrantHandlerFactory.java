/*
 * Exposes AuthorizationCodeGrantHandlerImpl as an AuthorizationCodeGrantHandler. get() takes an
 * implementation from its provider and passes it through the module's
 * provideAuthorizationCodeGrantHandler, and the static provide method rejects a null result with
 * NullPointerException. The factory holds no instance, so whether callers share one handler
 * depends on the implementation's provider.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandlerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationInjectionModule_ProvideAuthorizationCodeGrantHandlerFactory implements Factory<AuthorizationCodeGrantHandler> {
  private final AuthenticationInjectionModule module;

  private final Provider<AuthorizationCodeGrantHandlerImpl> authorizationCodeGrantHandlerImplProvider;

  public AuthenticationInjectionModule_ProvideAuthorizationCodeGrantHandlerFactory(AuthenticationInjectionModule module, Provider<AuthorizationCodeGrantHandlerImpl> authorizationCodeGrantHandlerImplProvider) {
    this.module = module;
    // The implementation provider is kept unresolved until get() is called.
    this.authorizationCodeGrantHandlerImplProvider = authorizationCodeGrantHandlerImplProvider;
  }

  @Override
  public AuthorizationCodeGrantHandler get() {
    // Every call makes a new request to the implementation provider.
    return provideAuthorizationCodeGrantHandler(module, authorizationCodeGrantHandlerImplProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideAuthorizationCodeGrantHandlerFactory create(AuthenticationInjectionModule module, Provider<AuthorizationCodeGrantHandlerImpl> authorizationCodeGrantHandlerImplProvider) {
    return new AuthenticationInjectionModule_ProvideAuthorizationCodeGrantHandlerFactory(module, authorizationCodeGrantHandlerImplProvider);
  }

  // Can be used directly when an implementation is already at hand, skipping the provider.
  public static AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler(AuthenticationInjectionModule instance, AuthorizationCodeGrantHandlerImpl authorizationCodeGrantHandlerImpl) {
    return Preconditions.checkNotNull(instance.provideAuthorizationCodeGrantHandler(authorizationCodeGrantHandlerImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
