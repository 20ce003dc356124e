/*
 * Dagger factory for an AccountDataHolder that AccountCleanupModule builds from
 * MailQuotaUpsellPreferences. It needs both the module and a provider for those preferences, and
 * it combines them on each get().
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountCleanupModule_ProvideMailQuotaPreferencesFactory implements Factory<AccountDataHolder> {
  private final AccountCleanupModule module;

  private final Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider;

  public AccountCleanupModule_ProvideMailQuotaPreferencesFactory(AccountCleanupModule module, Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider) {
    this.module = module;
    this.mailQuotaUpsellPreferencesProvider = mailQuotaUpsellPreferencesProvider;
  }

  @Override
  public AccountDataHolder get() {
    // The preferences are fetched from their provider at every call and passed to the module.
    // Whether different calls see the same preferences object therefore depends on that provider's
    // binding.
    return provideMailQuotaPreferences(module, mailQuotaUpsellPreferencesProvider.get());
  }

  public static AccountCleanupModule_ProvideMailQuotaPreferencesFactory create(AccountCleanupModule module, Provider<MailQuotaUpsellPreferences> mailQuotaUpsellPreferencesProvider) {
    return new AccountCleanupModule_ProvideMailQuotaPreferencesFactory(module, mailQuotaUpsellPreferencesProvider);
  }

  public static AccountDataHolder provideMailQuotaPreferences(AccountCleanupModule instance, MailQuotaUpsellPreferences mailQuotaUpsellPreferences) {
    // The module's result is checked for null, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMailQuotaPreferences(mailQuotaUpsellPreferences));
  }
}
