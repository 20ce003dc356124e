/*
 * Sets the three injected fields of a NotificationChannelManager that already exists.
 * injectMembers resolves each provider and passes the value to a static setter.
 * NotificationChannelManager_Factory uses the same setters after constructing the manager, so both
 * paths write the fields identically.
 */
package com.meltarix.portal.notifications;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationChannelManager_MembersInjector implements MembersInjector<NotificationChannelManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  public NotificationChannelManager_MembersInjector(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
  }

  public static MembersInjector<NotificationChannelManager> create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    return new NotificationChannelManager_MembersInjector(contextProvider, preferencesProvider, securityNotificationManagerProvider);
  }

  @Override
  public void injectMembers(NotificationChannelManager instance) {
    // Each provider is asked once per call. A null from a provider is stored as is; the manager
    // then throws when it reads that field, because a lateinit property treats a null backing
    // field as uninitialized.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSecurityNotificationManager(instance, securityNotificationManagerProvider.get());
  }

  public static void injectContext(NotificationChannelManager instance, Context context) {
    // Writes the backing field directly, which works because a lateinit property exposes its field
    // with the property's visibility.
    instance.context = context;
  }

  public static void injectPreferences(NotificationChannelManager instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSecurityNotificationManager(NotificationChannelManager instance,
      SecurityNotificationManager securityNotificationManager) {
    instance.securityNotificationManager = securityNotificationManager;
  }
}
