/*
 * Supplies the onboarding wizard's ConfigBlock by passing an OnBoardingWizardConfigBlock to
 * OnboardingWizardCocosModule.provideOnBoardingUIConfigBlock, which returns that same object under
 * the generic type. get() resolves the concrete block from its provider and calls the static
 * method. Nothing is cached here, so each call returns the block that the provider supplies at
 * that moment.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory implements Factory<ConfigBlock<OnboardingWizardConfigDocument>> {
  private final OnboardingWizardCocosModule module;

  private final Provider<OnBoardingWizardConfigBlock> onBoardingWizardConfigBlockProvider;

  public OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory(
      OnboardingWizardCocosModule module,
      Provider<OnBoardingWizardConfigBlock> onBoardingWizardConfigBlockProvider) {
    this.module = module;
    this.onBoardingWizardConfigBlockProvider = onBoardingWizardConfigBlockProvider;
  }

  @Override
  public ConfigBlock<OnboardingWizardConfigDocument> get() {
    // The concrete block is resolved on every call.
    return provideOnBoardingUIConfigBlock(module, onBoardingWizardConfigBlockProvider.get());
  }

  public static OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory create(
      OnboardingWizardCocosModule module,
      Provider<OnBoardingWizardConfigBlock> onBoardingWizardConfigBlockProvider) {
    return new OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory(module, onBoardingWizardConfigBlockProvider);
  }

  public static ConfigBlock<OnboardingWizardConfigDocument> provideOnBoardingUIConfigBlock(
      OnboardingWizardCocosModule instance, OnBoardingWizardConfigBlock onBoardingWizardConfigBlock) {
    // A null result from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOnBoardingUIConfigBlock(onBoardingWizardConfigBlock));
  }
}
