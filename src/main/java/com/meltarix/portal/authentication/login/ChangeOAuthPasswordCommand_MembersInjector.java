/*
 * Writes the four injected fields of a ChangeOAuthPasswordCommand: context, login controller,
 * module adapter and preferences, in that order. On each injectMembers, every provider is asked
 * again and its result is assigned with no checks. The command asks for injection from its own
 * init block, so its fields must be filled while the object is still being constructed, before
 * doCommand can run.
 */
package com.meltarix.portal.authentication.login;

import android.content.Context;
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeOAuthPasswordCommand_MembersInjector implements MembersInjector<ChangeOAuthPasswordCommand> {
  private final Provider<Context> contextProvider;

  // The controller that doCommand uses for both the password and the authorization-code sign-in,
  // and for deleting the refresh token after a failed identity check.
  private final Provider<OAuth2LoginController> loginControllerProvider;

  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  public ChangeOAuthPasswordCommand_MembersInjector(Provider<Context> contextProvider,
      Provider<OAuth2LoginController> loginControllerProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<PreferencesInterface> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ChangeOAuthPasswordCommand> create(Provider<Context> contextProvider,
      Provider<OAuth2LoginController> loginControllerProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<PreferencesInterface> preferencesProvider) {
    return new ChangeOAuthPasswordCommand_MembersInjector(contextProvider, loginControllerProvider, moduleAdapterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ChangeOAuthPasswordCommand instance) {
    // A provider that throws leaves the remaining fields unset, and a later read of such a
    // lateinit field throws UninitializedPropertyAccessException.
    injectContext(instance, contextProvider.get());
    injectLoginController(instance, loginControllerProvider.get());
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // Direct field writes that each work alone, so a single field can be replaced without the
  // providers.
  public static void injectContext(ChangeOAuthPasswordCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectLoginController(ChangeOAuthPasswordCommand instance, OAuth2LoginController loginController) {
    instance.loginController = loginController;
  }

  public static void injectModuleAdapter(ChangeOAuthPasswordCommand instance, AuthenticationModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }

  public static void injectPreferences(ChangeOAuthPasswordCommand instance, PreferencesInterface preferences) {
    instance.preferences = preferences;
  }
}
