package com.meltarix.portal;

import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.trackingcrashes.CrashManager;
import okhttp3.OkHttpClient;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MailApplication_MembersInjector implements MembersInjector<MailApplication> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<ConsentStatusProvider> consentStatusProviderProvider;

  private final Provider<ActivityScreenTimeTracker> activityScreenTimeTrackerProvider;

  private final Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

  private final Provider<ConsentStorage> consentStorageLazyProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  public MailApplication_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<ConsentStatusProvider> consentStatusProviderProvider,
      Provider<ActivityScreenTimeTracker> activityScreenTimeTrackerProvider,
      Provider<AppLifecycleTracker> appLifecycleTrackerProvider,
      Provider<ConsentStorage> consentStorageLazyProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.consentStatusProviderProvider = consentStatusProviderProvider;
    this.activityScreenTimeTrackerProvider = activityScreenTimeTrackerProvider;
    this.appLifecycleTrackerProvider = appLifecycleTrackerProvider;
    this.consentStorageLazyProvider = consentStorageLazyProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
  }

  public static MembersInjector<MailApplication> create(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<ConsentStatusProvider> consentStatusProviderProvider,
      Provider<ActivityScreenTimeTracker> activityScreenTimeTrackerProvider,
      Provider<AppLifecycleTracker> appLifecycleTrackerProvider,
      Provider<ConsentStorage> consentStorageLazyProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider) {
    return new MailApplication_MembersInjector(preferencesProvider, featureManagerProvider, mailAppMonProxyProvider, consentStatusProviderProvider, activityScreenTimeTrackerProvider, appLifecycleTrackerProvider, consentStorageLazyProvider, okHttpClientProvider, crashManagerProvider, accountCapabilitiesProvider);
  }

  @Override
  public void injectMembers(MailApplication instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
    injectConsentStatusProvider(instance, consentStatusProviderProvider.get());
    injectActivityScreenTimeTracker(instance, activityScreenTimeTrackerProvider.get());
    injectAppLifecycleTracker(instance, appLifecycleTrackerProvider.get());
    injectConsentStorageLazy(instance, DoubleCheck.lazy(consentStorageLazyProvider));
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
  }

  public static void injectPreferences(MailApplication instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFeatureManager(MailApplication instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectMailAppMonProxy(MailApplication instance, MailAppMonProxy mailAppMonProxy) {
    instance.mailAppMonProxy = mailAppMonProxy;
  }

  public static void injectConsentStatusProvider(MailApplication instance, ConsentStatusProvider consentStatusProvider) {
    instance.consentStatusProvider = consentStatusProvider;
  }

  public static void injectActivityScreenTimeTracker(MailApplication instance,
      ActivityScreenTimeTracker activityScreenTimeTracker) {
    instance.activityScreenTimeTracker = activityScreenTimeTracker;
  }

  public static void injectAppLifecycleTracker(MailApplication instance, AppLifecycleTracker appLifecycleTracker) {
    instance.appLifecycleTracker = appLifecycleTracker;
  }

  public static void injectConsentStorageLazy(MailApplication instance, Lazy<ConsentStorage> consentStorageLazy) {
    instance.consentStorageLazy = consentStorageLazy;
  }

  public static void injectOkHttpClient(MailApplication instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectCrashManager(MailApplication instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  public static void injectAccountCapabilities(MailApplication instance, AccountCapabilities accountCapabilities) {
    instance.accountCapabilities = accountCapabilities;
  }
}
