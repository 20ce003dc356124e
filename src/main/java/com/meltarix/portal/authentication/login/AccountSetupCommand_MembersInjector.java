/*
 * Fills the four injected fields of an existing AccountSetupCommand. injectMembers asks each
 * provider for a value and writes it straight into the matching field: the setup controller, the
 * provider detector, the preferences and the module adapter, in that order. Nothing here checks
 * for null or runs later, so the command sees exactly what the providers returned at that moment.
 * The static inject methods set one field at a time without going through the providers.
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
public final class AccountSetupCommand_MembersInjector implements MembersInjector<AccountSetupCommand> {
  // Hands out the concrete RestAccountSetUpController, which is the type stored into the command's
  // accountSetUpInterface field.
  private final Provider<RestAccountSetUpController> accountSetUpInterfaceProvider;

  private final Provider<AccountProviderDetector> accountProviderDetectorProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  private final Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider;

  public AccountSetupCommand_MembersInjector(Provider<RestAccountSetUpController> accountSetUpInterfaceProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider) {
    this.accountSetUpInterfaceProvider = accountSetUpInterfaceProvider;
    this.accountProviderDetectorProvider = accountProviderDetectorProvider;
    this.preferencesProvider = preferencesProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
  }

  public static MembersInjector<AccountSetupCommand> create(Provider<RestAccountSetUpController> accountSetUpInterfaceProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider) {
    return new AccountSetupCommand_MembersInjector(accountSetUpInterfaceProvider, accountProviderDetectorProvider, preferencesProvider, authenticationModuleAdapterProvider);
  }

  @Override
  public void injectMembers(AccountSetupCommand instance) {
    // Every provider is called anew on each injectMembers, so two commands share a value only if
    // that provider returns the same object; a provider that throws leaves the fields after it
    // unset.
    injectAccountSetUpInterface(instance, accountSetUpInterfaceProvider.get());
    injectAccountProviderDetector(instance, accountProviderDetectorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAuthenticationModuleAdapter(instance, authenticationModuleAdapterProvider.get());
  }

  public static void injectAccountSetUpInterface(AccountSetupCommand instance, RestAccountSetUpController accountSetUpInterface) {
    // A plain field write with no null check; the command's field must be reachable from this
    // package for this assignment to compile.
    instance.accountSetUpInterface = accountSetUpInterface;
  }

  public static void injectAccountProviderDetector(AccountSetupCommand instance, AccountProviderDetector accountProviderDetector) {
    instance.accountProviderDetector = accountProviderDetector;
  }

  public static void injectPreferences(AccountSetupCommand instance, PreferencesInterface preferences) {
    instance.preferences = preferences;
  }

  public static void injectAuthenticationModuleAdapter(AccountSetupCommand instance, AuthenticationModuleAdapter authenticationModuleAdapter) {
    instance.authenticationModuleAdapter = authenticationModuleAdapter;
  }
}
