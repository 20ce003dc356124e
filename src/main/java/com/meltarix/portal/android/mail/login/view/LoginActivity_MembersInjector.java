/*
 * Puts the login module adapter into LoginActivity's moduleAdapter field. Each injectMembers call
 * takes a value from the provider, and whether that is the same instance every time is up to the
 * provider.
 */
package com.meltarix.portal.android.mail.login.view;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginModuleAdapter> moduleAdapterProvider;

  public LoginActivity_MembersInjector(Provider<LoginModuleAdapter> moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginModuleAdapter> moduleAdapterProvider) {
    return new LoginActivity_MembersInjector(moduleAdapterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectModuleAdapter(instance, moduleAdapterProvider.get());
  }

  /**
   * Writes the field directly. LoginActivity reads it right after injection in onCreate, so
   * injection has to come first.
   */
  public static void injectModuleAdapter(LoginActivity instance,
      LoginModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }
}
