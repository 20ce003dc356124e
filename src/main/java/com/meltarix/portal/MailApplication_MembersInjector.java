/*
 * Sets each @Inject field of MailApplication from its own Provider: create or the constructor
 * stores the eighteen providers, and injectMembers fetches from each and assigns the result
 * through the matching static inject method. Fifteen fields receive an instance at once, while the
 * three Lazy fields receive a wrapper whose provider is asked only on first use. The plain field
 * assignments compile only because this class shares MailApplication's package and those fields
 * are package-private, so moving either class or making a field private breaks it.
 */
package com.meltarix.portal;

import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import okhttp3.OkHttpClient;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds nothing but the providers, so one injector can fill any number of MailApplication
 * instances.
 */
public final class MailApplication_MembersInjector implements MembersInjector<MailApplication> {
  /**
   * One provider per injected field, in MailApplication's field order; none is asked for a value
   * before injectMembers runs.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<DeveloperOptions> developerOptionsProvider;

  private final Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;

  private final Provider<ProcessHelper> processHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  /**
   * Kept as a plain Provider even though the field is a Lazy; injectMembers does the wrapping.
   */
  private final Provider<PollController> pollControllerProvider;

  private final Provider<ConsentStatusProvider> consentStatusProviderProvider;

  private final Provider<ActivityScreenTimeTracker> activityScreenTimeTrackerProvider;

  private final Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

  private final Provider<GradleModuleInitializer> gradleModuleInitializerProvider;

  private final Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  /**
   * Also a plain Provider that injectMembers wraps into a Lazy.
   */
  private final Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

  /**
   * The provider behind consentStorageLazy, which MailApplication first resolves in
   * initAfterOnCreate.
   */
  private final Provider<ConsentStorage> consentStorageLazyProvider;

  /**
   * Asked on every injectMembers call; whether that yields one shared client depends on how its
   * binding is scoped.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  /**
   * Only stores references; no provider is called here, so building the injector creates no
   * dependency.
   */
  public MailApplication_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<DeveloperOptions> developerOptionsProvider,
      Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider,
      Provider<ProcessHelper> processHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<PollController> pollControllerProvider,
      Provider<ConsentStatusProvider> consentStatusProviderProvider,
      Provider<ActivityScreenTimeTracker> activityScreenTimeTrackerProvider,
      Provider<AppLifecycleTracker> appLifecycleTrackerProvider,
      Provider<GradleModuleInitializer> gradleModuleInitializerProvider,
      Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider,
      Provider<ConsentStorage> consentStorageLazyProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider) {
    // Plain assignments in parameter order; all eighteen types differ, so a swapped argument would
    // fail to compile.
    this.preferencesProvider = preferencesProvider;
    this.developerOptionsProvider = developerOptionsProvider;
    this.pinLockLifecycleObserverProvider = pinLockLifecycleObserverProvider;
    this.processHelperProvider = processHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.pollControllerProvider = pollControllerProvider;
    this.consentStatusProviderProvider = consentStatusProviderProvider;
    this.activityScreenTimeTrackerProvider = activityScreenTimeTrackerProvider;
    this.appLifecycleTrackerProvider = appLifecycleTrackerProvider;
    this.gradleModuleInitializerProvider = gradleModuleInitializerProvider;
    this.activityLifecycleTrackerProvider = activityLifecycleTrackerProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
    this.inAppPurchaseTrackingHelperProvider = inAppPurchaseTrackingHelperProvider;
    this.consentStorageLazyProvider = consentStorageLazyProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
  }

  /**
   * Same parameter order as the constructor; the result is typed as
   * MembersInjector<MailApplication>, which hides the concrete class.
   */
  public static MembersInjector<MailApplication> create(Provider<Preferences> preferencesProvider,
      Provider<DeveloperOptions> developerOptionsProvider,
      Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider,
      Provider<ProcessHelper> processHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<PollController> pollControllerProvider,
      Provider<ConsentStatusProvider> consentStatusProviderProvider,
      Provider<ActivityScreenTimeTracker> activityScreenTimeTrackerProvider,
      Provider<AppLifecycleTracker> appLifecycleTrackerProvider,
      Provider<GradleModuleInitializer> gradleModuleInitializerProvider,
      Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider,
      Provider<ConsentStorage> consentStorageLazyProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider) {
    return new MailApplication_MembersInjector(preferencesProvider, developerOptionsProvider, pinLockLifecycleObserverProvider, processHelperProvider, featureManagerProvider, mailAppMonProxyProvider, pollControllerProvider, consentStatusProviderProvider, activityScreenTimeTrackerProvider, appLifecycleTrackerProvider, gradleModuleInitializerProvider, activityLifecycleTrackerProvider, dayAndNightModeHelperProvider, inAppPurchaseTrackingHelperProvider, consentStorageLazyProvider, okHttpClientProvider, crashManagerProvider, accountCapabilitiesProvider);
  }

  /**
   * Fetches values in declaration order and assigns each before fetching the next, so if a
   * provider throws, the fields after it stay null. Calling it again fetches everything anew and
   * replaces the Lazy wrappers, so any value a previous Lazy had cached is no longer reached
   * through the field.
   */
  @Override
  public void injectMembers(MailApplication instance) {
    // Every eager field is set once this method returns, which MailApplication.onCreate relies on,
    // since it registers trackers and observers right after component.inject.
    injectPreferences(instance, preferencesProvider.get());
    injectDeveloperOptions(instance, developerOptionsProvider.get());
    injectPinLockLifecycleObserver(instance, pinLockLifecycleObserverProvider.get());
    injectProcessHelper(instance, processHelperProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first get() calls it once and every later
    // get() returns that same value, also when two threads ask at once; no PollController is built
    // during injection.
    injectPollController(instance, DoubleCheck.lazy(pollControllerProvider));
    injectConsentStatusProvider(instance, consentStatusProviderProvider.get());
    injectActivityScreenTimeTracker(instance, activityScreenTimeTrackerProvider.get());
    injectAppLifecycleTracker(instance, appLifecycleTrackerProvider.get());
    injectGradleModuleInitializer(instance, gradleModuleInitializerProvider.get());
    injectActivityLifecycleTracker(instance, activityLifecycleTrackerProvider.get());
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
    // Same lazy wrapping; the in-app purchase helper is built only when first requested.
    injectInAppPurchaseTrackingHelper(instance, DoubleCheck.lazy(inAppPurchaseTrackingHelperProvider));
    // The consent storage is built only when initAfterOnCreate calls get(), not at process start.
    injectConsentStorageLazy(instance, DoubleCheck.lazy(consentStorageLazyProvider));
    // Fetched eagerly like the others, so whatever building the client costs falls on application
    // start.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
  }

  /**
   * These static methods let component code set a single field without an injector instance; each
   * is a bare assignment with no null check, so a null value lands in the field as it is.
   */
  public static void injectPreferences(MailApplication instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectDeveloperOptions(MailApplication instance, DeveloperOptions developerOptions) {
    instance.developerOptions = developerOptions;
  }

  public static void injectPinLockLifecycleObserver(MailApplication instance, PinLockLifecycleObserver pinLockLifecycleObserver) {
    instance.pinLockLifecycleObserver = pinLockLifecycleObserver;
  }

  public static void injectProcessHelper(MailApplication instance, ProcessHelper processHelper) {
    instance.processHelper = processHelper;
  }

  public static void injectFeatureManager(MailApplication instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectMailAppMonProxy(MailApplication instance, MailAppMonProxy mailAppMonProxy) {
    instance.mailAppMonProxy = mailAppMonProxy;
  }

  /**
   * Takes the Lazy itself, so any Lazy is accepted here, not only one made by DoubleCheck.
   */
  public static void injectPollController(MailApplication instance, Lazy<PollController> pollController) {
    instance.pollController = pollController;
  }

  public static void injectConsentStatusProvider(MailApplication instance, ConsentStatusProvider consentStatusProvider) {
    instance.consentStatusProvider = consentStatusProvider;
  }

  public static void injectActivityScreenTimeTracker(MailApplication instance, ActivityScreenTimeTracker activityScreenTimeTracker) {
    instance.activityScreenTimeTracker = activityScreenTimeTracker;
  }

  public static void injectAppLifecycleTracker(MailApplication instance, AppLifecycleTracker appLifecycleTracker) {
    instance.appLifecycleTracker = appLifecycleTracker;
  }

  public static void injectGradleModuleInitializer(MailApplication instance, GradleModuleInitializer gradleModuleInitializer) {
    instance.gradleModuleInitializer = gradleModuleInitializer;
  }

  public static void injectActivityLifecycleTracker(MailApplication instance, ActivityLifecycleTracker activityLifecycleTracker) {
    instance.activityLifecycleTracker = activityLifecycleTracker;
  }

  public static void injectDayAndNightModeHelper(MailApplication instance, DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }

  /**
   * Receives the wrapper, not the helper.
   */
  public static void injectInAppPurchaseTrackingHelper(MailApplication instance, Lazy<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelper) {
    instance.inAppPurchaseTrackingHelper = inAppPurchaseTrackingHelper;
  }

  /**
   * Receives the wrapper, not the storage.
   */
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
