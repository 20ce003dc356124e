/*
 * Provides an AuthorizationCodeGrantHandler straight from
 * ApplicationModule.provideAuthorizationCodeGrantHandler; there are no inputs to resolve, so get
 * only delegates to the module.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory implements Factory<AuthorizationCodeGrantHandler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationCodeGrantHandler get() {
    return provideAuthorizationCodeGrantHandler(module);
  }

  public static ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException through
   * Preconditions.checkNotNullFromProvides, so injection sites can rely on a non-null handler.
   */
  public static AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationCodeGrantHandler());
  }
}
