/*
 * Fills the eleven dependency fields of an existing OnAppUpdatedReceiver. The injector holds one
 * Provider per dependency. injectMembers asks each provider for a value and hands it to the
 * matching static inject method, which writes the value straight into the receiver's field. The
 * static methods can also be called alone to set one field. No value is checked, so a provider
 * that returns null leaves that field null.
 */
package com.meltarix.portal.receiver;

import android.content.Context;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnAppUpdatedReceiver_MembersInjector implements MembersInjector<OnAppUpdatedReceiver> {
  /**
   * The providers are only stored here. None is asked for a value until injectMembers runs, so
   * building the injector creates no dependency.
   */
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  private final Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider;

  private final Provider<SecurityPushSubscriber> securityPushSubscriberProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  /**
   * Every parameter has its own type, so passing them in the wrong order does not compile.
   */
  public OnAppUpdatedReceiver_MembersInjector(Provider<MailProviderClient> mailProviderClientProvider, Provider<Context> contextProvider, Provider<Preferences> preferencesProvider, Provider<Tracker> trackerProvider, Provider<PushManager> pushManagerProvider, Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigProvider, Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider, Provider<ConfigUpdater> configUpdaterProvider, Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider, Provider<SecurityPushSubscriber> securityPushSubscriberProvider, Provider<AccountCapabilities> accountCapabilitiesProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.onboardingWizardConfigProvider = onboardingWizardConfigProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.configUpdaterProvider = configUpdaterProvider;
    this.outboxSyncWorkerEnqueuerProvider = outboxSyncWorkerEnqueuerProvider;
    this.securityPushSubscriberProvider = securityPushSubscriberProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
  }

  /**
   * Same as calling the constructor, but the result is typed as the MembersInjector interface, so
   * callers depend only on that.
   */
  public static MembersInjector<OnAppUpdatedReceiver> create(Provider<MailProviderClient> mailProviderClientProvider, Provider<Context> contextProvider, Provider<Preferences> preferencesProvider, Provider<Tracker> trackerProvider, Provider<PushManager> pushManagerProvider, Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigProvider, Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider, Provider<ConfigUpdater> configUpdaterProvider, Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider, Provider<SecurityPushSubscriber> securityPushSubscriberProvider, Provider<AccountCapabilities> accountCapabilitiesProvider) {
    return new OnAppUpdatedReceiver_MembersInjector(mailProviderClientProvider, contextProvider, preferencesProvider, trackerProvider, pushManagerProvider, onboardingWizardConfigProvider, playStoreAvailabilityHelperProvider, configUpdaterProvider, outboxSyncWorkerEnqueuerProvider, securityPushSubscriberProvider, accountCapabilitiesProvider);
  }

  /**
   * Calls get on every provider once per injection, in field order, so injecting two receivers
   * asks each provider twice. Whether that yields shared or fresh objects depends on how each
   * dependency is bound.
   */
  @Override
  public void injectMembers(OnAppUpdatedReceiver instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectOnboardingWizardConfig(instance, onboardingWizardConfigProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectConfigUpdater(instance, configUpdaterProvider.get());
    injectOutboxSyncWorkerEnqueuer(instance, outboxSyncWorkerEnqueuerProvider.get());
    injectSecurityPushSubscriber(instance, securityPushSubscriberProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
  }

  /**
   * Writes the field directly, so the receiver's mailProviderClient must be visible from this
   * package and so cannot be private. This and the other static setters let a caller set a single
   * dependency without building the injector.
   */
  public static void injectMailProviderClient(OnAppUpdatedReceiver instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  /**
   * Stores whatever Context is bound. Nothing here picks the application context over another one.
   */
  public static void injectContext(OnAppUpdatedReceiver instance, Context context) {
    instance.context = context;
  }

  /**
   * This Preferences is the account type from com.meltarix.portal.account, not the Android or
   * DataStore preferences.
   */
  public static void injectPreferences(OnAppUpdatedReceiver instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectTracker(OnAppUpdatedReceiver instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPushManager(OnAppUpdatedReceiver instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  /**
   * The field and the setter use the shorter name onboardingWizardConfig although the type is
   * OnboardingWizardConfigSharedPrefWrapper. A rename in the receiver must be matched here.
   */
  public static void injectOnboardingWizardConfig(OnAppUpdatedReceiver instance, OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfig) {
    instance.onboardingWizardConfig = onboardingWizardConfig;
  }

  public static void injectPlayStoreAvailabilityHelper(OnAppUpdatedReceiver instance, PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  public static void injectConfigUpdater(OnAppUpdatedReceiver instance, ConfigUpdater configUpdater) {
    instance.configUpdater = configUpdater;
  }

  /**
   * The bound type is the nested Enqueuer of OutboxSyncWorker, not the worker itself.
   */
  public static void injectOutboxSyncWorkerEnqueuer(OnAppUpdatedReceiver instance, OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer) {
    instance.outboxSyncWorkerEnqueuer = outboxSyncWorkerEnqueuer;
  }

  public static void injectSecurityPushSubscriber(OnAppUpdatedReceiver instance, SecurityPushSubscriber securityPushSubscriber) {
    instance.securityPushSubscriber = securityPushSubscriber;
  }

  /**
   * Adding a dependency to the receiver needs a new provider field, a new constructor and create
   * parameter, a line in injectMembers and a setter like this one.
   */
  public static void injectAccountCapabilities(OnAppUpdatedReceiver instance, AccountCapabilities accountCapabilities) {
    instance.accountCapabilities = accountCapabilities;
  }
}
