/*
 * Sets the single loginController field of a ChangeLegacyTokenPasswordCommand from its provider,
 * which is asked anew on each injectMembers.
 */
package com.meltarix.portal.authentication.login;


import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeLegacyTokenPasswordCommand_MembersInjector implements MembersInjector<ChangeLegacyTokenPasswordCommand> {
  // Supplies the LegacyLoginController that is written into the command's loginController field.
  private final Provider<LegacyLoginController> loginControllerProvider;

  public ChangeLegacyTokenPasswordCommand_MembersInjector(Provider<LegacyLoginController> loginControllerProvider) {
    this.loginControllerProvider = loginControllerProvider;
  }

  public static MembersInjector<ChangeLegacyTokenPasswordCommand> create(Provider<LegacyLoginController> loginControllerProvider) {
    return new ChangeLegacyTokenPasswordCommand_MembersInjector(loginControllerProvider);
  }

  @Override
  public void injectMembers(ChangeLegacyTokenPasswordCommand instance) {
    injectLoginController(instance, loginControllerProvider.get());
  }

  // Writes the field directly, so a caller can set it without going through the provider.
  public static void injectLoginController(ChangeLegacyTokenPasswordCommand instance, LegacyLoginController loginController) {
    instance.loginController = loginController;
  }
}
