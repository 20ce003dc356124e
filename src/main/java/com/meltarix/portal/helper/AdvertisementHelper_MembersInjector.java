/*
 * Fills the seven injected fields of an AdvertisementHelper from stored providers. injectMembers
 * takes one value from each provider and passes it to a static setter per field, and the setters
 * assign the lateinit properties directly. Until this runs, those fields are unset.
 * AdvertisementHelper asks the application component to inject it during its own construction.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AdvertisementHelper_MembersInjector implements MembersInjector<AdvertisementHelper> {
  /**
   * Providers are stored instead of values, so each injection gets whatever the provider supplies
   * at that moment, fresh or shared according to its binding.
   */
  private final Provider<AdNetworkFactory> adNetworkFactoryProvider;

  private final Provider<Preferences> accountPreferencesProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<ApplicationHelper> applicationHelperProvider;

  private final Provider<ConsentStatusProvider> consentStatusProviderProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public AdvertisementHelper_MembersInjector(
      Provider<AdNetworkFactory> adNetworkFactoryProvider,
      Provider<Preferences> accountPreferencesProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProviderProvider,
      Provider<Tracker> trackerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.adNetworkFactoryProvider = adNetworkFactoryProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.applicationHelperProvider = applicationHelperProvider;
    this.consentStatusProviderProvider = consentStatusProviderProvider;
    this.trackerProvider = trackerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<AdvertisementHelper> create(
      Provider<AdNetworkFactory> adNetworkFactoryProvider,
      Provider<Preferences> accountPreferencesProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProviderProvider,
      Provider<Tracker> trackerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // All seven parameters have distinct types, so passing them to the constructor in a different
    // order would not compile.
    return new AdvertisementHelper_MembersInjector(adNetworkFactoryProvider, accountPreferencesProvider, mailApplicationProvider, applicationHelperProvider, consentStatusProviderProvider, trackerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(AdvertisementHelper instance) {
    // Values are fetched in field declaration order, one get per provider per injected instance. A
    // provider that throws leaves every later field unset, and reading one of those later fails.
    injectAdNetworkFactory(instance, adNetworkFactoryProvider.get());
    injectAccountPreferences(instance, accountPreferencesProvider.get());
    injectMailApplication(instance, mailApplicationProvider.get());
    injectApplicationHelper(instance, applicationHelperProvider.get());
    injectConsentStatusProvider(instance, consentStatusProviderProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Each static setter lets a caller assign a single field with a value it already holds, skipping
   * the providers entirely.
   */
  public static void injectAdNetworkFactory(AdvertisementHelper instance, AdNetworkFactory adNetworkFactory) {
    instance.adNetworkFactory = adNetworkFactory;
  }

  public static void injectAccountPreferences(AdvertisementHelper instance, Preferences accountPreferences) {
    instance.accountPreferences = accountPreferences;
  }

  public static void injectMailApplication(AdvertisementHelper instance, MailApplication mailApplication) {
    instance.mailApplication = mailApplication;
  }

  public static void injectApplicationHelper(AdvertisementHelper instance, ApplicationHelper applicationHelper) {
    instance.applicationHelper = applicationHelper;
  }

  public static void injectConsentStatusProvider(AdvertisementHelper instance, ConsentStatusProvider consentStatusProvider) {
    instance.consentStatusProvider = consentStatusProvider;
  }

  public static void injectTracker(AdvertisementHelper instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectFeatureManager(AdvertisementHelper instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
