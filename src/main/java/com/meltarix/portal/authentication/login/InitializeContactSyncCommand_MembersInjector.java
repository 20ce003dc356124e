/*
 * Fills the two injected fields of an InitializeContactSyncCommand: a Context and an
 * AuthenticationModuleAdapter. create only stores one provider for each field. injectMembers then
 * asks each provider for a value at call time and passes it to the matching static inject method,
 * which assigns the field.
 */
package com.meltarix.portal.authentication.login;

import android.content.Context;

import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitializeContactSyncCommand_MembersInjector implements MembersInjector<InitializeContactSyncCommand> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider;

  public InitializeContactSyncCommand_MembersInjector(Provider<Context> contextProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
  }

  public static MembersInjector<InitializeContactSyncCommand> create(Provider<Context> contextProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider) {
    return new InitializeContactSyncCommand_MembersInjector(contextProvider, authenticationModuleAdapterProvider);
  }

  @Override
  public void injectMembers(InitializeContactSyncCommand instance) {
    // Both providers are asked again on every injectMembers call, so whether two commands share
    // the same adapter depends on how the providers are scoped.
    injectContext(instance, contextProvider.get());
    injectAuthenticationModuleAdapter(instance, authenticationModuleAdapterProvider.get());
  }

  public static void injectContext(InitializeContactSyncCommand instance, Context context) {
    // Assigns the field directly with no null check, so the command's field must be reachable from
    // this package.
    instance.context = context;
  }

  public static void injectAuthenticationModuleAdapter(InitializeContactSyncCommand instance,
      AuthenticationModuleAdapter authenticationModuleAdapter) {
    instance.authenticationModuleAdapter = authenticationModuleAdapter;
  }
}
