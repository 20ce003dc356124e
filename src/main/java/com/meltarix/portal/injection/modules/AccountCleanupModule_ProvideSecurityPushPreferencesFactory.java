/*
 * Turns AccountCleanupModule.provideSecurityPushPreferences into a Factory of AccountDataHolder,
 * in which the module adapts a SecurityPushPreferences taken from the provider into the holder. On
 * each get the provider is asked again, and the value goes through the static provide method,
 * which calls the module and refuses null. The factory keeps no instance itself, so any reuse
 * comes from the provider or from scoping outside this class.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountCleanupModule_ProvideSecurityPushPreferencesFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  private final Provider<SecurityPushPreferences> securityPushPreferencesProvider;

  public AccountCleanupModule_ProvideSecurityPushPreferencesFactory(AccountCleanupModule module, Provider<SecurityPushPreferences> securityPushPreferencesProvider) {
    this.module = module;
    this.securityPushPreferencesProvider = securityPushPreferencesProvider;
  }

  @Override
  public AccountDataHolder get() {
    return provideSecurityPushPreferences(module, securityPushPreferencesProvider.get());
  }

  public static AccountCleanupModule_ProvideSecurityPushPreferencesFactory create(AccountCleanupModule module, Provider<SecurityPushPreferences> securityPushPreferencesProvider) {
    return new AccountCleanupModule_ProvideSecurityPushPreferencesFactory(module, securityPushPreferencesProvider);
  }

  public static AccountDataHolder provideSecurityPushPreferences(AccountCleanupModule instance, SecurityPushPreferences securityPushPreferences) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // never reaches the requester.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityPushPreferences(securityPushPreferences));
  }
}
