/*
 * Supplies the onboarding wizard's SharedPreferences by passing a Context to
 * OnboardingWizardCocosModule.provideOnboardingWizardConfigHandlerSharedPreferences. That method
 * opens the file named "onboarding-wizard-config" in private mode. get() resolves the context on
 * every call and delegates through the static helper.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final OnboardingWizardCocosModule module;

  private final Provider<Context> contextProvider;

  public OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory(
      OnboardingWizardCocosModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is resolved anew on every get(); the factory itself holds no preferences object.
    return provideOnboardingWizardConfigHandlerSharedPreferences(module, contextProvider.get());
  }

  public static OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory create(
      OnboardingWizardCocosModule module, Provider<Context> contextProvider) {
    return new OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideOnboardingWizardConfigHandlerSharedPreferences(
      OnboardingWizardCocosModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingWizardConfigHandlerSharedPreferences(context));
  }
}
