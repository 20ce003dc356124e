/*
 * Sets the onboarding wizard config wrapper on a DebugSmartInboxWizardConfigActivity through
 * Dagger's MembersInjector. injectMembers takes a value from the stored provider on each call and
 * hands it to the static setter, which writes the activity's field directly, so that field must be
 * visible within the package.
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugSmartInboxWizardConfigActivity_MembersInjector implements MembersInjector<DebugSmartInboxWizardConfigActivity> {
  /**
   * Only stored here; it is asked for a value each time an activity is injected, not when this
   * injector is built.
   */
  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  public DebugSmartInboxWizardConfigActivity_MembersInjector(
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
  }

  public static MembersInjector<DebugSmartInboxWizardConfigActivity> create(
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    return new DebugSmartInboxWizardConfigActivity_MembersInjector(onboardingWizardConfigSharedPrefWrapperProvider);
  }

  @Override
  public void injectMembers(DebugSmartInboxWizardConfigActivity instance) {
    injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
  }

  public static void injectOnboardingWizardConfigSharedPrefWrapper(
      DebugSmartInboxWizardConfigActivity instance,
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper) {
    instance.onboardingWizardConfigSharedPrefWrapper = onboardingWizardConfigSharedPrefWrapper;
  }
}
