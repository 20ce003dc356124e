/*
 * Fills the nine @Inject fields of a SmartInboxSettingsViewModelFactory. Each field has its own
 * Provider, kept from the constructor or from the static create. injectMembers asks each provider
 * for a value and hands it to the matching static inject method, which writes the field directly.
 * The static inject methods can also be called one by one to set a single field.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.util.TimeHelper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.repository.MailSettingsRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SmartInboxSettingsViewModelFactory_MembersInjector implements MembersInjector<SmartInboxSettingsViewModelFactory> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so no value is produced until injectMembers
   * runs.
   */
  public SmartInboxSettingsViewModelFactory_MembersInjector(Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider, Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider, Provider<TimeHelper> timeHelperProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<FeatureManager> featureManagerProvider, Provider<NavigationDrawerManager> navigationDrawerManagerProvider, Provider<MailSettingsRepository> mailSettingsRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.networkWatcherWrapperProvider = networkWatcherWrapperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.mailSettingsRepositoryProvider = mailSettingsRepositoryProvider;
  }

  /**
   * Does the same as the constructor, behind a static factory method.
   */
  public static MembersInjector<SmartInboxSettingsViewModelFactory> create(Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider, Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<NetworkWatcherWrapper> networkWatcherWrapperProvider, Provider<TimeHelper> timeHelperProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<FeatureManager> featureManagerProvider, Provider<NavigationDrawerManager> navigationDrawerManagerProvider, Provider<MailSettingsRepository> mailSettingsRepositoryProvider) {
    return new SmartInboxSettingsViewModelFactory_MembersInjector(preferencesProvider, trackerHelperProvider, smartInboxPermissionStoreProvider, networkWatcherWrapperProvider, timeHelperProvider, mailCommunicatorProviderProvider, featureManagerProvider, navigationDrawerManagerProvider, mailSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SmartInboxSettingsViewModelFactory instance) {
    // Fields are set in the order the factory declares them. If a provider throws, the fields
    // after it stay unset and a later read of them fails. A second call asks every provider again;
    // whether it returns the same object depends on that provider.
    injectPreferences(instance, preferencesProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectNetworkWatcherWrapper(instance, networkWatcherWrapperProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    injectMailSettingsRepository(instance, mailSettingsRepositoryProvider.get());
  }

  /**
   * Writes straight into the lateinit property's field, which Kotlin makes public along with the
   * property's setter.
   */
  public static void injectPreferences(SmartInboxSettingsViewModelFactory instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectTrackerHelper(SmartInboxSettingsViewModelFactory instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectSmartInboxPermissionStore(SmartInboxSettingsViewModelFactory instance, SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  public static void injectNetworkWatcherWrapper(SmartInboxSettingsViewModelFactory instance, NetworkWatcherWrapper networkWatcherWrapper) {
    instance.networkWatcherWrapper = networkWatcherWrapper;
  }

  public static void injectTimeHelper(SmartInboxSettingsViewModelFactory instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  public static void injectMailCommunicatorProvider(SmartInboxSettingsViewModelFactory instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectFeatureManager(SmartInboxSettingsViewModelFactory instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectNavigationDrawerManager(SmartInboxSettingsViewModelFactory instance, NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }

  public static void injectMailSettingsRepository(SmartInboxSettingsViewModelFactory instance, MailSettingsRepository mailSettingsRepository) {
    instance.mailSettingsRepository = mailSettingsRepository;
  }
}
