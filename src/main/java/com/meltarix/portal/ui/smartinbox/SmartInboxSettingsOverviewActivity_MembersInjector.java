/*
 * Fills the six injected fields of SmartInboxSettingsOverviewActivity from the providers it holds,
 * with one provider lookup per field on each injection. Each static inject method writes one field
 * and can be used on its own. Nothing here checks for a repeat injection, so a second call
 * replaces every field.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SmartInboxSettingsOverviewActivity_MembersInjector implements MembersInjector<SmartInboxSettingsOverviewActivity> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  /**
   * The activity calls getSmartInboxAccounts and isPackageTrackingAvailable on the object this
   * provider returns.
   */
  private final Provider<SmartInboxAccountProvider> smartInboxAccountProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Supplies the drawer manager whose selectedAccount currentAccount checks first.
   */
  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  /**
   * Each parameter has a distinct type, so passing the providers in the wrong order fails to
   * compile rather than assigning the wrong field.
   */
  public SmartInboxSettingsOverviewActivity_MembersInjector(Provider<Tracker> trackerHelperProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider, Provider<SmartInboxAccountProvider> smartInboxAccountProviderProvider, Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider, Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.smartInboxAccountProviderProvider = smartInboxAccountProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
  }

  public static MembersInjector<SmartInboxSettingsOverviewActivity> create(Provider<Tracker> trackerHelperProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider, Provider<SmartInboxAccountProvider> smartInboxAccountProviderProvider, Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider, Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    // create only stores the providers; no dependency is resolved until injectMembers runs.
    return new SmartInboxSettingsOverviewActivity_MembersInjector(trackerHelperProvider, connectivityManagerWrapperProvider, smartInboxAccountProviderProvider, preferencesProvider, featureManagerProvider, navigationDrawerManagerProvider);
  }

  @Override
  public void injectMembers(SmartInboxSettingsOverviewActivity instance) {
    // Each field gets a value resolved at this moment, so injecting two activities may hand them
    // different objects, depending on each provider.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    injectSmartInboxAccountProvider(instance, smartInboxAccountProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    // The six assignments are independent, so their order carries no meaning; the fields the
    // activity reads in onCreate must all be set before it runs.
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
  }

  public static void injectTrackerHelper(SmartInboxSettingsOverviewActivity instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectConnectivityManagerWrapper(SmartInboxSettingsOverviewActivity instance, ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }

  public static void injectSmartInboxAccountProvider(SmartInboxSettingsOverviewActivity instance, SmartInboxAccountProvider smartInboxAccountProvider) {
    // Writes the field directly, which Java can do because a lateinit property's backing field
    // takes its setter's visibility.
    instance.smartInboxAccountProvider = smartInboxAccountProvider;
  }

  public static void injectPreferences(SmartInboxSettingsOverviewActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFeatureManager(SmartInboxSettingsOverviewActivity instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectNavigationDrawerManager(SmartInboxSettingsOverviewActivity instance, NavigationDrawerManager navigationDrawerManager) {
    // The last of the six writes; like the others, it overwrites any earlier value without checks.
    instance.navigationDrawerManager = navigationDrawerManager;
  }
}
