/*
 * Supplies AccountManager by calling the module's provideAccountManager on every get(), and keeps
 * no instance itself. The static provide method passes the result through
 * Preconditions.checkNotNull, so a null from the module throws NullPointerException with the
 * quoted message rather than reaching the injected field. create is the static equivalent of the
 * constructor.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideAccountManagerFactory(AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module);
  }

  public static AuthenticationInjectionModule_ProvideAccountManagerFactory create(AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideAccountManagerFactory(module);
  }

  public static AccountManager provideAccountManager(AuthenticationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAccountManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
