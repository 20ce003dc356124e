/*
 * Supplies PCLDisplayFilterValidator to Dagger from the application and the onboarding wizard
 * config wrapper. The factory keeps the two providers, resolves them on each get() and hands the
 * values to newInstance.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PCLDisplayFilterValidator_Factory implements Factory<PCLDisplayFilterValidator> {
  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  public PCLDisplayFilterValidator_Factory(Provider<MailApplication> mailApplicationProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    this.mailApplicationProvider = mailApplicationProvider;
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
  }

  @Override
  public PCLDisplayFilterValidator get() {
    // Each call yields a new validator with no account and no location set. Until
    // setCurrentAccount and setPclLocation are called, a filter that names any location or account
    // uuid is rejected, because it is compared against null. A card with no filter still shows.
    return newInstance(mailApplicationProvider.get(), onboardingWizardConfigSharedPrefWrapperProvider.get());
  }

  public static PCLDisplayFilterValidator_Factory create(Provider<MailApplication> mailApplicationProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    return new PCLDisplayFilterValidator_Factory(mailApplicationProvider, onboardingWizardConfigSharedPrefWrapperProvider);
  }

  public static PCLDisplayFilterValidator newInstance(MailApplication mailApplication,
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper) {
    return new PCLDisplayFilterValidator(mailApplication, onboardingWizardConfigSharedPrefWrapper);
  }
}
