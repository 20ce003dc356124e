/*
 * Fills the ten injected fields of OnboardingViewModelFactory from providers fixed when the
 * injector is built. injectMembers asks each provider for one value and writes it through the
 * matching static inject method, in the order the fields are declared in the factory. No value is
 * fetched before injectMembers runs, and each run fetches again, so whether two factories share an
 * object depends on how its provider is bound. The static methods each set a single field and can
 * be used on their own to set one dependency without touching the others.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardingViewModelFactory_MembersInjector implements MembersInjector<OnboardingViewModelFactory> {
  /**
   * Every field holds a Provider, not the dependency, so building this injector creates none of
   * the ten objects.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  private final Provider<OnboardingScreenRepository> onboardingScreenRepositoryProvider;

  private final Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Stores the providers exactly as given; create and injectMembers rely on the same order of the
   * ten dependencies.
   */
  public OnboardingViewModelFactory_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider,
      Provider<OnboardingScreenRepository> onboardingScreenRepositoryProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.networkWatcherWrapperProvider = networkWatcherWrapperProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.onboardingTrackerHelperProvider = onboardingTrackerHelperProvider;
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
    this.onboardingScreenRepositoryProvider = onboardingScreenRepositoryProvider;
    this.onboardingFlowRepositoryProvider = onboardingFlowRepositoryProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Forwards the ten providers to the constructor unchanged and in the same order.
   */
  public static MembersInjector<OnboardingViewModelFactory> create(Provider<Preferences> preferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider,
      Provider<OnboardingScreenRepository> onboardingScreenRepositoryProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new OnboardingViewModelFactory_MembersInjector(preferencesProvider, smartInboxPermissionStoreProvider, networkWatcherWrapperProvider, mailCommunicatorProviderProvider, onboardingTrackerHelperProvider, onboardingWizardConfigSharedPrefWrapperProvider, onboardingScreenRepositoryProvider, onboardingFlowRepositoryProvider, navigationDrawerManagerProvider, featureManagerProvider);
  }

  /**
   * Writes proceed from preferences to featureManager; a provider whose get throws stops the run,
   * leaving that field and every field after it unset, and the factory's create would then fail on
   * the first unset one it reads.
   */
  @Override
  public void injectMembers(OnboardingViewModelFactory instance) {
    // Each get is called exactly once per injectMembers, so the factory receives one instance per
    // dependency per injection.
    injectPreferences(instance, preferencesProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectNetworkWatcherWrapper(instance, networkWatcherWrapperProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
    injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
    injectOnboardingScreenRepository(instance, onboardingScreenRepositoryProvider.get());
    injectOnboardingFlowRepository(instance, onboardingFlowRepositoryProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * create hands this Preferences to the view model, which uses it in start and close to turn the
   * account UUID into an account id.
   */
  public static void injectPreferences(OnboardingViewModelFactory instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSmartInboxPermissionStore(OnboardingViewModelFactory instance, SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  public static void injectNetworkWatcherWrapper(OnboardingViewModelFactory instance, NetworkWatcherWrapper networkWatcherWrapper) {
    instance.networkWatcherWrapper = networkWatcherWrapper;
  }

  public static void injectMailCommunicatorProvider(OnboardingViewModelFactory instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  /**
   * create hands this helper to the view model, which records the shown and closed events through
   * it.
   */
  public static void injectOnboardingTrackerHelper(OnboardingViewModelFactory instance, OnboardingTrackerHelper onboardingTrackerHelper) {
    instance.onboardingTrackerHelper = onboardingTrackerHelper;
  }

  public static void injectOnboardingWizardConfigSharedPrefWrapper(OnboardingViewModelFactory instance, OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper) {
    instance.onboardingWizardConfigSharedPrefWrapper = onboardingWizardConfigSharedPrefWrapper;
  }

  /**
   * create hands this repository to the view model, whose start calls it on the IO dispatcher to
   * decide on the permission screen.
   */
  public static void injectOnboardingScreenRepository(OnboardingViewModelFactory instance, OnboardingScreenRepository onboardingScreenRepository) {
    instance.onboardingScreenRepository = onboardingScreenRepository;
  }

  public static void injectOnboardingFlowRepository(OnboardingViewModelFactory instance, OnboardingFlowRepository onboardingFlowRepository) {
    instance.onboardingFlowRepository = onboardingFlowRepository;
  }

  /**
   * create hands this manager to the view model, whose close recomputes the drawer's categories
   * with it.
   */
  public static void injectNavigationDrawerManager(OnboardingViewModelFactory instance, NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }

  public static void injectFeatureManager(OnboardingViewModelFactory instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
