/*
 * Supplies OnBoardingWizardConfigBlock to Dagger. get() resolves the
 * OnboardingWizardConfigSharedPrefWrapper from its provider and hands it to newInstance, which
 * calls the constructor; create() only keeps the provider.
 */
package com.meltarix.portal.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingWizardConfigBlock_Factory implements Factory<OnBoardingWizardConfigBlock> {
  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  public OnBoardingWizardConfigBlock_Factory(
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
  }

  @Override
  public OnBoardingWizardConfigBlock get() {
    // Each call gives a new block. What it persists goes through the wrapper, so blocks share
    // state only when the provider returns wrappers over the same preferences.
    return newInstance(onboardingWizardConfigSharedPrefWrapperProvider.get());
  }

  public static OnBoardingWizardConfigBlock_Factory create(
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    return new OnBoardingWizardConfigBlock_Factory(onboardingWizardConfigSharedPrefWrapperProvider);
  }

  public static OnBoardingWizardConfigBlock newInstance(
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper) {
    return new OnBoardingWizardConfigBlock(onboardingWizardConfigSharedPrefWrapper);
  }
}
