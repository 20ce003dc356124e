/*
 * Builds NotificationChannelManager objects for Dagger in two steps: the no-argument constructor,
 * then field injection of context, preferences and the security notification manager. The fields
 * are set through the static setters of NotificationChannelManager_MembersInjector. The three
 * providers are held from construction and queried again on each get().
 */
package com.meltarix.portal.notifications;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannelManager_Factory implements Factory<NotificationChannelManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  public NotificationChannelManager_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
  }

  @Override
  public NotificationChannelManager get() {
    // Reading any of the lateinit fields throws UninitializedPropertyAccessException until the
    // three setters below have run, so the instance is returned only after all are set.
    NotificationChannelManager instance = newInstance();
    NotificationChannelManager_MembersInjector.injectContext(instance, contextProvider.get());
    NotificationChannelManager_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    NotificationChannelManager_MembersInjector.injectSecurityNotificationManager(instance, securityNotificationManagerProvider.get());
    return instance;
  }

  public static NotificationChannelManager_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    return new NotificationChannelManager_Factory(contextProvider, preferencesProvider, securityNotificationManagerProvider);
  }

  /**
   * newInstance gives an object without its fields, so code that uses it must inject them before
   * calling any method of the manager.
   */
  public static NotificationChannelManager newInstance() {
    return new NotificationChannelManager();
  }
}
