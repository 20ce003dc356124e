/*
 * Fills ten fields of MailFirebaseMessagingService, a class in this same package, from Dagger
 * providers. The injector keeps only providers and fetches values when injectMembers runs, with
 * one get() per field in a fixed order. Each value is written by its own static setter straight
 * into the field, so these fields cannot be private. A service injected this way has every field
 * set, or, if a provider throws, only the fields set before the failing one.
 */
package com.meltarix.portal.push;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects an object that already exists instead of creating it, which is what field injection
 * needs for a type whose instances are made elsewhere.
 */
public final class MailFirebaseMessagingService_MembersInjector implements MembersInjector<MailFirebaseMessagingService> {
  /**
   * Each provider field is final and set once in the constructor, so one injector always draws
   * from the same ten providers.
   */
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailApplication> applicationProvider;

  private final Provider<MailRefresherProvider> mailRefresherProviderProvider;

  private final Provider<PushProblemTracker> pushProblemTrackerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  private final Provider<SecurityPushSubscriber> securityPushSubscriberProvider;

  private final Provider<SecurityPushPreferences> securityPushPreferencesProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  /**
   * Because it stores providers rather than values, building the injector does no work and
   * resolves none of the ten dependencies.
   */
  public MailFirebaseMessagingService_MembersInjector(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailApplication> applicationProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<SecurityPushPreferences> securityPushPreferencesProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.mailRefresherProviderProvider = mailRefresherProviderProvider;
    this.pushProblemTrackerProvider = pushProblemTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.messageNotificationBuilderProvider = messageNotificationBuilderProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
    this.securityPushSubscriberProvider = securityPushSubscriberProvider;
    this.securityPushPreferencesProvider = securityPushPreferencesProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
  }

  /**
   * Returns the injector typed as MembersInjector. All ten parameters have different types, so
   * passing them in the wrong order fails to compile.
   */
  public static MembersInjector<MailFirebaseMessagingService> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailApplication> applicationProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<SecurityPushPreferences> securityPushPreferencesProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider) {
    return new MailFirebaseMessagingService_MembersInjector(folderRepositoryProvider, applicationProvider, mailRefresherProviderProvider, pushProblemTrackerProvider, preferencesProvider, messageNotificationBuilderProvider, securityNotificationManagerProvider, securityPushSubscriberProvider, securityPushPreferencesProvider, accountCapabilitiesProvider);
  }

  /**
   * Each call asks all ten providers again, so injecting twice may leave the service with new
   * instances. Whether the same object comes back depends on the scope of each binding.
   */
  @Override
  public void injectMembers(MailFirebaseMessagingService instance) {
    // Example: if the fourth provider, pushProblemTracker, throws, then folderRepository,
    // application and mailRefresherProvider are set while the other seven stay null.
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectMailRefresherProvider(instance, mailRefresherProviderProvider.get());
    // Every PushProblemTracker reads and writes the same named preferences file, so the counts it
    // keeps do not depend on which instance this provider returns.
    injectPushProblemTracker(instance, pushProblemTrackerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMessageNotificationBuilder(instance, messageNotificationBuilderProvider.get());
    injectSecurityNotificationManager(instance, securityNotificationManagerProvider.get());
    injectSecurityPushSubscriber(instance, securityPushSubscriberProvider.get());
    injectSecurityPushPreferences(instance, securityPushPreferencesProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
  }

  /**
   * Static, so a single field can be set on its own. A null instance throws NullPointerException.
   */
  public static void injectFolderRepository(MailFirebaseMessagingService instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectApplication(MailFirebaseMessagingService instance, MailApplication application) {
    instance.application = application;
  }

  public static void injectMailRefresherProvider(MailFirebaseMessagingService instance, MailRefresherProvider mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  public static void injectPushProblemTracker(MailFirebaseMessagingService instance, PushProblemTracker pushProblemTracker) {
    instance.pushProblemTracker = pushProblemTracker;
  }

  public static void injectPreferences(MailFirebaseMessagingService instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMessageNotificationBuilder(MailFirebaseMessagingService instance, MessageNotificationBuilder messageNotificationBuilder) {
    instance.messageNotificationBuilder = messageNotificationBuilder;
  }

  public static void injectSecurityNotificationManager(MailFirebaseMessagingService instance, SecurityNotificationManager securityNotificationManager) {
    instance.securityNotificationManager = securityNotificationManager;
  }

  public static void injectSecurityPushSubscriber(MailFirebaseMessagingService instance, SecurityPushSubscriber securityPushSubscriber) {
    instance.securityPushSubscriber = securityPushSubscriber;
  }

  public static void injectSecurityPushPreferences(MailFirebaseMessagingService instance, SecurityPushPreferences securityPushPreferences) {
    instance.securityPushPreferences = securityPushPreferences;
  }

  public static void injectAccountCapabilities(MailFirebaseMessagingService instance, AccountCapabilities accountCapabilities) {
    // This is the last field set, so once injectMembers returns normally, each of the ten fields
    // holds what its provider returned.
    instance.accountCapabilities = accountCapabilities;
  }
}
