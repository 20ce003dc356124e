/*
 * Supplies MainFragmentViewModelFactory instances to Dagger from five providers: Preferences,
 * FolderHelperWrapper, MailModuleTracker, FeatureManager and NavigationDrawerManager. get()
 * resolves each provider once per call, left to right, and passes the values to newInstance, which
 * runs the constructor. Every get() therefore yields a fresh MainFragmentViewModelFactory. create
 * is a static alternative to calling the constructor.
 */
package com.meltarix.portal.ui.main;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainFragmentViewModelFactory_Factory implements Factory<MainFragmentViewModelFactory> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  /**
   * Named trackerProvider, but it supplies a MailModuleTracker, not the Tracker type that the
   * permission play-out classes use. newInstance receives it as its tracker parameter.
   */
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  public MainFragmentViewModelFactory_Factory(Provider<Preferences> preferencesProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailModuleTracker> trackerProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.trackerProvider = trackerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
  }

  @Override
  public MainFragmentViewModelFactory get() {
    // No value is kept between calls, so two get() calls ask every provider again. Whether the
    // providers return shared objects depends on their own bindings.
    return newInstance(preferencesProvider.get(), folderHelperWrapperProvider.get(), trackerProvider.get(), featureManagerProvider.get(), navigationDrawerManagerProvider.get());
  }

  public static MainFragmentViewModelFactory_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<MailModuleTracker> trackerProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    return new MainFragmentViewModelFactory_Factory(preferencesProvider, folderHelperWrapperProvider, trackerProvider, featureManagerProvider, navigationDrawerManagerProvider);
  }

  public static MainFragmentViewModelFactory newInstance(Preferences preferences,
      FolderHelperWrapper folderHelperWrapper, MailModuleTracker tracker,
      FeatureManager featureManager, NavigationDrawerManager navigationDrawerManager) {
    // The argument order must match the MainFragmentViewModelFactory constructor exactly, because
    // the parameters are taken by position.
    return new MainFragmentViewModelFactory(preferences, folderHelperWrapper, tracker, featureManager, navigationDrawerManager);
  }
}
