/*
 * Supplies the Preferences object by passing the MailApplication from its provider to
 * ApplicationModule.providePreferences. The migrator and PayMailManager factories in this package
 * take a Provider<Preferences>, which this factory can back.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final ApplicationModule module;

  private final Provider<MailApplication> mailApplicationProvider;

  public ApplicationModule_ProvidePreferencesFactory(ApplicationModule module, Provider<MailApplication> mailApplicationProvider) {
    this.module = module;
    this.mailApplicationProvider = mailApplicationProvider;
  }

  @Override
  public Preferences get() {
    return providePreferences(module, mailApplicationProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesFactory create(ApplicationModule module, Provider<MailApplication> mailApplicationProvider) {
    return new ApplicationModule_ProvidePreferencesFactory(module, mailApplicationProvider);
  }

  public static Preferences providePreferences(ApplicationModule instance, MailApplication mailApplication) {
    // Null from the module is turned into a NullPointerException before the Preferences is handed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(mailApplication));
  }
}
