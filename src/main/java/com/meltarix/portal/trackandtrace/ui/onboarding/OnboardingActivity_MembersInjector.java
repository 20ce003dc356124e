/*
 * Fills the three injected fields of OnboardingActivity from providers fixed when the injector is
 * built. injectMembers asks each provider for a value once per call and writes it through the
 * matching static inject method, in the order the fields are declared. Whether a provider hands
 * back a shared or a new object depends on its binding, not on this class. The static methods set
 * one field each and can be called on their own.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding;

import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  /**
   * Providers are held instead of values, so nothing is created until injectMembers runs.
   */
  private final Provider<SmartInboxAccountProvider> smartInboxAccountProviderProvider;

  private final Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

  private final Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider;

  public OnboardingActivity_MembersInjector(Provider<SmartInboxAccountProvider> smartInboxAccountProviderProvider,
      Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider) {
    this.smartInboxAccountProviderProvider = smartInboxAccountProviderProvider;
    this.onboardingTrackerHelperProvider = onboardingTrackerHelperProvider;
    this.onboardingFlowRepositoryProvider = onboardingFlowRepositoryProvider;
  }

  public static MembersInjector<OnboardingActivity> create(Provider<SmartInboxAccountProvider> smartInboxAccountProviderProvider,
      Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider) {
    // Equivalent to calling the constructor; the provider order must match it.
    return new OnboardingActivity_MembersInjector(smartInboxAccountProviderProvider, onboardingTrackerHelperProvider, onboardingFlowRepositoryProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // If a provider's get throws, the fields after it stay unset, and reading them on the lateinit
    // side throws.
    injectSmartInboxAccountProvider(instance, smartInboxAccountProviderProvider.get());
    injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
    injectOnboardingFlowRepository(instance, onboardingFlowRepositoryProvider.get());
  }

  /**
   * A plain field write, so the field must be accessible from this package; Kotlin exposes a
   * lateinit property's backing field with its setter's visibility.
   */
  public static void injectSmartInboxAccountProvider(OnboardingActivity instance, SmartInboxAccountProvider smartInboxAccountProvider) {
    instance.smartInboxAccountProvider = smartInboxAccountProvider;
  }

  public static void injectOnboardingTrackerHelper(OnboardingActivity instance, OnboardingTrackerHelper onboardingTrackerHelper) {
    instance.onboardingTrackerHelper = onboardingTrackerHelper;
  }

  public static void injectOnboardingFlowRepository(OnboardingActivity instance, OnboardingFlowRepository onboardingFlowRepository) {
    instance.onboardingFlowRepository = onboardingFlowRepository;
  }
}
