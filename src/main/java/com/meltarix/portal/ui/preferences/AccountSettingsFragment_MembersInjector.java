/*
 * Supplies an AccountSettingsFragment with thirteen collaborators through Dagger's MembersInjector
 * interface. It keeps one javax.inject Provider per dependency, set once by the constructor or by
 * create. On each injectMembers call it asks every Provider for a value and hands that value to
 * the matching static inject method, which writes it straight into the fragment's field. These
 * methods assign the fields directly from another class in the same package, so the fragment's
 * fields cannot be private. Whether repeated injections receive the same objects is decided by
 * each Provider, not by this class.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountSettingsFragment_MembersInjector implements MembersInjector<AccountSettingsFragment> {
  /**
   * The Providers are final and only ever read, so one injector can serve many fragment instances,
   * each receiving values fetched at its own injection time.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

  private final Provider<CalDavConfigBlock> calDavConfigBlockProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<OneInboxPreferences> oneInboxPreferencesProvider;

  private final Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Stores the Providers as given, without null checks, so a null Provider only fails later, when
   * injectMembers calls get on it.
   */
  public AccountSettingsFragment_MembersInjector(Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider, Provider<HostApi> hostApiProvider, Provider<FeatureManager> featureManagerProvider, Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<CardDavConfigBlock> cardDavConfigBlockProvider, Provider<CalDavConfigBlock> calDavConfigBlockProvider, Provider<PayMailManager> payMailManagerProvider, Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider, Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider, Provider<OneInboxPreferences> oneInboxPreferencesProvider, Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.hostApiProvider = hostApiProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.cardDavConfigBlockProvider = cardDavConfigBlockProvider;
    this.calDavConfigBlockProvider = calDavConfigBlockProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.oneInboxPreferencesProvider = oneInboxPreferencesProvider;
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  /**
   * Forwards to the constructor. Each parameter has its own Provider type argument, so an argument
   * passed in the wrong position is a compile error rather than a silent mix-up.
   */
  public static MembersInjector<AccountSettingsFragment> create(Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider, Provider<HostApi> hostApiProvider, Provider<FeatureManager> featureManagerProvider, Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<CardDavConfigBlock> cardDavConfigBlockProvider, Provider<CalDavConfigBlock> calDavConfigBlockProvider, Provider<PayMailManager> payMailManagerProvider, Provider<AccountSettingsViewModelFactory> viewModelFactoryProvider, Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider, Provider<OneInboxPreferences> oneInboxPreferencesProvider, Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new AccountSettingsFragment_MembersInjector(trackerHelperProvider, preferencesProvider, hostApiProvider, featureManagerProvider, smartInboxPermissionStoreProvider, cardDavConfigBlockProvider, calDavConfigBlockProvider, payMailManagerProvider, viewModelFactoryProvider, playStoreAvailabilityHelperProvider, oneInboxPreferencesProvider, jsonAuthorityConfigFactoryFactoryProvider, customTabsLauncherProvider);
  }

  /**
   * Calls get exactly once on each Provider and assigns the results in declaration order, tracker
   * first and custom tabs launcher last. If one get throws, the fields before it stay assigned and
   * the fields after it keep their previous values, which is null on a fresh fragment.
   */
  @Override
  public void injectMembers(AccountSettingsFragment instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectCardDavConfigBlock(instance, cardDavConfigBlockProvider.get());
    injectCalDavConfigBlock(instance, calDavConfigBlockProvider.get());
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectOneInboxPreferences(instance, oneInboxPreferencesProvider.get());
    injectJsonAuthorityConfigFactoryFactory(instance, jsonAuthorityConfigFactoryFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  /**
   * Each static writer assigns one field and does nothing else: there is no null check, and the
   * reference is stored as passed, so a null argument leaves the field null.
   */
  public static void injectTrackerHelper(AccountSettingsFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  /**
   * The writers are public and static, so code that already holds a fragment and a value can set a
   * single field without building a whole injector, for example to replace only the Preferences.
   */
  public static void injectPreferences(AccountSettingsFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectHostApi(AccountSettingsFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectFeatureManager(AccountSettingsFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectSmartInboxPermissionStore(AccountSettingsFragment instance, SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  public static void injectCardDavConfigBlock(AccountSettingsFragment instance, CardDavConfigBlock cardDavConfigBlock) {
    instance.cardDavConfigBlock = cardDavConfigBlock;
  }

  public static void injectCalDavConfigBlock(AccountSettingsFragment instance, CalDavConfigBlock calDavConfigBlock) {
    instance.calDavConfigBlock = calDavConfigBlock;
  }

  public static void injectPayMailManager(AccountSettingsFragment instance, PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  public static void injectViewModelFactory(AccountSettingsFragment instance, AccountSettingsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPlayStoreAvailabilityHelper(AccountSettingsFragment instance, PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  public static void injectOneInboxPreferences(AccountSettingsFragment instance, OneInboxPreferences oneInboxPreferences) {
    instance.oneInboxPreferences = oneInboxPreferences;
  }

  public static void injectJsonAuthorityConfigFactoryFactory(AccountSettingsFragment instance, JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory) {
    instance.jsonAuthorityConfigFactoryFactory = jsonAuthorityConfigFactoryFactory;
  }

  /**
   * This is the last of the thirteen writers. Adding a dependency to the fragment needs a new
   * Provider field, a new constructor and create parameter, a get call in injectMembers and a
   * writer like this one, all kept in the same order.
   */
  public static void injectCustomTabsLauncher(AccountSettingsFragment instance, CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
