/*
 * Binds AccountSetUpInterface to what the module's providesAccountSetUpInterface makes from a
 * RestAccountSetUpController. On each get(), the controller provider is asked first, and then the
 * module turns that controller into the interface. A null result is rejected. The controller's own
 * scoping, not this class, decides whether calls share one controller.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.AccountSetUpInterface;
import com.meltarix.portal.authentication.login.RestAccountSetUpController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory implements Factory<AccountSetUpInterface> {
  private final AuthenticationInjectionModule module;

  // Queried once per get() and never at construction, so the controller is built only when the
  // interface is asked for.
  private final Provider<RestAccountSetUpController> restAccountSetUpControllerProvider;

  public AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory(AuthenticationInjectionModule module, Provider<RestAccountSetUpController> restAccountSetUpControllerProvider) {
    this.module = module;
    this.restAccountSetUpControllerProvider = restAccountSetUpControllerProvider;
  }

  @Override
  public AccountSetUpInterface get() {
    return providesAccountSetUpInterface(module, restAccountSetUpControllerProvider.get());
  }

  public static AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory create(AuthenticationInjectionModule module, Provider<RestAccountSetUpController> restAccountSetUpControllerProvider) {
    return new AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory(module, restAccountSetUpControllerProvider);
  }

  public static AccountSetUpInterface providesAccountSetUpInterface(AuthenticationInjectionModule instance, RestAccountSetUpController restAccountSetUpController) {
    // The module receives an already resolved controller; a null from it throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesAccountSetUpInterface(restAccountSetUpController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
