package com.meltarix.portal.navigationDrawer;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationDrawerManager_Factory implements Factory<NavigationDrawerManager> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public NavigationDrawerManager_Factory(Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public NavigationDrawerManager get() {
    return newInstance(preferencesProvider.get(), featureManagerProvider.get(), backgroundDispatcherProvider.get());
  }

  public static NavigationDrawerManager_Factory create(Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new NavigationDrawerManager_Factory(preferencesProvider, featureManagerProvider, backgroundDispatcherProvider);
  }

  public static NavigationDrawerManager newInstance(Preferences preferences, FeatureManager featureManager, CoroutineDispatcher backgroundDispatcher) {
    return new NavigationDrawerManager(preferences, featureManager, backgroundDispatcher);
  }
}
