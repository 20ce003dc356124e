/*
 * Fills the six @Inject fields of MessageNotificationIntentHandlingService, one provider per
 * field. injectMembers resolves each provider and passes the value to a static setter that assigns
 * the service's package-visible field. The setters can also be called one by one. No value is
 * checked for null.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageNotificationIntentHandlingService_MembersInjector implements MembersInjector<MessageNotificationIntentHandlingService> {
  /**
   * Providers are only stored, and nothing is resolved until injectMembers runs.
   */
  private final Provider<Preferences> prefsProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<LauncherBadge> launcherBadgeProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MessageNotificationManager> messageNotificationManagerProvider;

  /**
   * The parameters follow the field order of the service. All six have distinct types, so a
   * swapped argument does not compile.
   */
  public MessageNotificationIntentHandlingService_MembersInjector(Provider<Preferences> prefsProvider, Provider<Tracker> trackerHelperProvider, Provider<MailProviderClient> mailProviderClientProvider, Provider<LauncherBadge> launcherBadgeProvider, Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider, Provider<MessageNotificationManager> messageNotificationManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.launcherBadgeProvider = launcherBadgeProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.messageNotificationManagerProvider = messageNotificationManagerProvider;
  }

  /**
   * Equivalent to the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<MessageNotificationIntentHandlingService> create(Provider<Preferences> prefsProvider, Provider<Tracker> trackerHelperProvider, Provider<MailProviderClient> mailProviderClientProvider, Provider<LauncherBadge> launcherBadgeProvider, Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider, Provider<MessageNotificationManager> messageNotificationManagerProvider) {
    return new MessageNotificationIntentHandlingService_MembersInjector(prefsProvider, trackerHelperProvider, mailProviderClientProvider, launcherBadgeProvider, persistentCommandEnqueuerProvider, messageNotificationManagerProvider);
  }

  /**
   * Every call resolves all six providers again, in field order. Whether the values are shared
   * between services depends on their bindings.
   */
  @Override
  public void injectMembers(MessageNotificationIntentHandlingService instance) {
    injectPrefs(instance, prefsProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectLauncherBadge(instance, launcherBadgeProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    injectMessageNotificationManager(instance, messageNotificationManagerProvider.get());
  }

  /**
   * The field is named prefs in the service, so the setter is injectPrefs rather than
   * injectPreferences.
   */
  public static void injectPrefs(MessageNotificationIntentHandlingService instance, Preferences prefs) {
    instance.prefs = prefs;
  }

  /**
   * The Tracker field is named trackerHelper, so the setter and the field name must change
   * together.
   */
  public static void injectTrackerHelper(MessageNotificationIntentHandlingService instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectMailProviderClient(MessageNotificationIntentHandlingService instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  /**
   * Because these are direct field writes, the fields in the service cannot be made private
   * without changing these setters.
   */
  public static void injectLauncherBadge(MessageNotificationIntentHandlingService instance, LauncherBadge launcherBadge) {
    instance.launcherBadge = launcherBadge;
  }

  /**
   * PersistentCommandEnqueuer needs no import because it is in the same package,
   * com.meltarix.portal.service.
   */
  public static void injectPersistentCommandEnqueuer(MessageNotificationIntentHandlingService instance, PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }

  /**
   * A MessageNotificationManager set here is the one onHandleIntent uses to cancel the
   * notification.
   */
  public static void injectMessageNotificationManager(MessageNotificationIntentHandlingService instance, MessageNotificationManager messageNotificationManager) {
    instance.messageNotificationManager = messageNotificationManager;
  }
}
