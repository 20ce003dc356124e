/*
 * Supplies CocosOnboardingWizardConfigHandler for dependency injection: create stores a provider
 * of the config block, and each get() asks that provider for a block and builds a handler around
 * it.
 */
package com.meltarix.portal;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CocosOnboardingWizardConfigHandler_Factory implements Factory<CocosOnboardingWizardConfigHandler> {
  private final Provider<ConfigBlock<OnboardingWizardConfigDocument>> onboardingWizardConfigBlockProvider;

  public CocosOnboardingWizardConfigHandler_Factory(Provider<ConfigBlock<OnboardingWizardConfigDocument>> onboardingWizardConfigBlockProvider) {
    this.onboardingWizardConfigBlockProvider = onboardingWizardConfigBlockProvider;
  }

  @Override
  public CocosOnboardingWizardConfigHandler get() {
    // get() never caches, so every call returns a new handler.
    return newInstance(onboardingWizardConfigBlockProvider.get());
  }

  public static CocosOnboardingWizardConfigHandler_Factory create(Provider<ConfigBlock<OnboardingWizardConfigDocument>> onboardingWizardConfigBlockProvider) {
    return new CocosOnboardingWizardConfigHandler_Factory(onboardingWizardConfigBlockProvider);
  }

  /**
   * Builds a handler from a block the caller already holds, with no provider involved.
   */
  public static CocosOnboardingWizardConfigHandler newInstance(ConfigBlock<OnboardingWizardConfigDocument> onboardingWizardConfigBlock) {
    return new CocosOnboardingWizardConfigHandler(onboardingWizardConfigBlock);
  }
}
