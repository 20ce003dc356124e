/*
 * Fills the four injected fields of an AccountSetupWithAuthCodeCommand: the setup controller, the
 * module adapter, the provider detector and the preferences, written in that order by
 * injectMembers. Each value is fetched from its provider at the moment of injection and stored
 * without checks. It takes the same dependencies as the AccountSetupCommand injector, but here the
 * adapter field is named moduleAdapter.
 */
package com.meltarix.portal.authentication.login;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.setup.AccountProviderDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountSetupWithAuthCodeCommand_MembersInjector implements MembersInjector<AccountSetupWithAuthCodeCommand> {
  // Provides the concrete RestAccountSetUpController, which is stored in the command's
  // accountSetUpInterface field.
  private final Provider<RestAccountSetUpController> accountSetUpInterfaceProvider;

  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  private final Provider<AccountProviderDetector> accountProviderDetectorProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  public AccountSetupWithAuthCodeCommand_MembersInjector(Provider<RestAccountSetUpController> accountSetUpInterfaceProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<PreferencesInterface> preferencesProvider) {
    this.accountSetUpInterfaceProvider = accountSetUpInterfaceProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.accountProviderDetectorProvider = accountProviderDetectorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Builds the injector from providers only; none of them is asked for a value until injectMembers
  // runs.
  public static MembersInjector<AccountSetupWithAuthCodeCommand> create(Provider<RestAccountSetUpController> accountSetUpInterfaceProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<PreferencesInterface> preferencesProvider) {
    return new AccountSetupWithAuthCodeCommand_MembersInjector(accountSetUpInterfaceProvider, moduleAdapterProvider, accountProviderDetectorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AccountSetupWithAuthCodeCommand instance) {
    // Each step only assigns, so the order has no effect between fields, except that a failing
    // provider leaves the fields after it unset.
    injectAccountSetUpInterface(instance, accountSetUpInterfaceProvider.get());
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectAccountProviderDetector(instance, accountProviderDetectorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectAccountSetUpInterface(AccountSetupWithAuthCodeCommand instance, RestAccountSetUpController accountSetUpInterface) {
    instance.accountSetUpInterface = accountSetUpInterface;
  }

  public static void injectModuleAdapter(AccountSetupWithAuthCodeCommand instance, AuthenticationModuleAdapter moduleAdapter) {
    // Sets moduleAdapter directly, with no null check.
    instance.moduleAdapter = moduleAdapter;
  }

  public static void injectAccountProviderDetector(AccountSetupWithAuthCodeCommand instance, AccountProviderDetector accountProviderDetector) {
    instance.accountProviderDetector = accountProviderDetector;
  }

  public static void injectPreferences(AccountSetupWithAuthCodeCommand instance, PreferencesInterface preferences) {
    instance.preferences = preferences;
  }
}
