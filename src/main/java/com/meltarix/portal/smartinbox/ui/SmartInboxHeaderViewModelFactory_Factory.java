/*
 * Dagger factory that builds SmartInboxHeaderViewModelFactory from five providers, one per
 * constructor parameter. The instance constructor and create only keep the providers; get resolves
 * every provider and passes the results to newInstance, which calls the Kotlin constructor. The
 * parameter order (permission store, preferences, feature manager, dispatcher, tracker) must stay
 * the same as the Kotlin constructor's.
 */
package com.meltarix.portal.smartinbox.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provider for SmartInboxHeaderViewModelFactory. This class does no caching itself.
 */
public final class SmartInboxHeaderViewModelFactory_Factory implements Factory<SmartInboxHeaderViewModelFactory> {
  /**
   * Each provider field is read only in get, once per call.
   */
  private final Provider<SmartInboxPermissionStore> permissionStoreProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<MailModuleTracker> trackerProvider;

  public SmartInboxHeaderViewModelFactory_Factory(Provider<SmartInboxPermissionStore> permissionStoreProvider, Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<MailModuleTracker> trackerProvider) {
    this.permissionStoreProvider = permissionStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SmartInboxHeaderViewModelFactory get() {
    // Calls every provider's get on each call, in constructor order, so what each call receives
    // depends on the scopes behind the providers.
    return newInstance(permissionStoreProvider.get(), preferencesProvider.get(), featureManagerProvider.get(), backgroundDispatcherProvider.get(), trackerProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static SmartInboxHeaderViewModelFactory_Factory create(Provider<SmartInboxPermissionStore> permissionStoreProvider, Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<MailModuleTracker> trackerProvider) {
    return new SmartInboxHeaderViewModelFactory_Factory(permissionStoreProvider, preferencesProvider, featureManagerProvider, backgroundDispatcherProvider, trackerProvider);
  }

  /**
   * Builds the Kotlin factory directly from ready dependencies, without going through providers.
   */
  public static SmartInboxHeaderViewModelFactory newInstance(SmartInboxPermissionStore permissionStore, Preferences preferences, FeatureManager featureManager, CoroutineDispatcher backgroundDispatcher, MailModuleTracker tracker) {
    return new SmartInboxHeaderViewModelFactory(permissionStore, preferences, featureManager, backgroundDispatcher, tracker);
  }
}
