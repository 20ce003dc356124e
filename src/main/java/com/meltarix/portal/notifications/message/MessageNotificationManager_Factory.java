/*
 * Builds MessageNotificationManager objects for Dagger from seven providers: mail provider client,
 * mail repository, preferences, launcher badge, base notification builder, context and message
 * notification builder. The constructor only stores the providers, and none of them is resolved
 * until get() runs. Each get() takes one value from every provider and passes the values, in that
 * fixed order, to newInstance, which calls the manager's constructor. create() is the static way
 * to get the factory, and newInstance() builds a manager from values a caller already holds.
 */
package com.meltarix.portal.notifications.message;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.launcher.LauncherBadge;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps no built manager, so every get() call constructs a new
 * MessageNotificationManager.
 */
public final class MessageNotificationManager_Factory implements Factory<MessageNotificationManager> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<LauncherBadge> launcherBadgeProvider;

  private final Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  /**
   * Keeping providers instead of values means that building the factory creates none of the
   * dependencies.
   */
  public MessageNotificationManager_Factory(Provider<MailProviderClient> mailProviderClientProvider, Provider<MailRepository> mailRepositoryProvider, Provider<Preferences> preferencesProvider, Provider<LauncherBadge> launcherBadgeProvider, Provider<BaseNotificationBuilder> baseNotificationBuilderProvider, Provider<Context> contextProvider, Provider<MessageNotificationBuilder> messageNotificationBuilderProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.launcherBadgeProvider = launcherBadgeProvider;
    this.baseNotificationBuilderProvider = baseNotificationBuilderProvider;
    this.contextProvider = contextProvider;
    this.messageNotificationBuilderProvider = messageNotificationBuilderProvider;
  }

  @Override
  public MessageNotificationManager get() {
    // The providers are called left to right in the order of the manager's constructor parameters.
    // All seven types differ, so a mismatch fails to compile instead of passing the wrong values.
    return newInstance(mailProviderClientProvider.get(), mailRepositoryProvider.get(), preferencesProvider.get(), launcherBadgeProvider.get(), baseNotificationBuilderProvider.get(), contextProvider.get(), messageNotificationBuilderProvider.get());
  }

  public static MessageNotificationManager_Factory create(Provider<MailProviderClient> mailProviderClientProvider, Provider<MailRepository> mailRepositoryProvider, Provider<Preferences> preferencesProvider, Provider<LauncherBadge> launcherBadgeProvider, Provider<BaseNotificationBuilder> baseNotificationBuilderProvider, Provider<Context> contextProvider, Provider<MessageNotificationBuilder> messageNotificationBuilderProvider) {
    return new MessageNotificationManager_Factory(mailProviderClientProvider, mailRepositoryProvider, preferencesProvider, launcherBadgeProvider, baseNotificationBuilderProvider, contextProvider, messageNotificationBuilderProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can skip the providers. The arguments go
   * straight to the constructor without any checks.
   */
  public static MessageNotificationManager newInstance(MailProviderClient mailProviderClient, MailRepository mailRepository, Preferences preferences, LauncherBadge launcherBadge, BaseNotificationBuilder baseNotificationBuilder, Context context, MessageNotificationBuilder messageNotificationBuilder) {
    return new MessageNotificationManager(mailProviderClient, mailRepository, preferences, launcherBadge, baseNotificationBuilder, context, messageNotificationBuilder);
  }
}
