/*
 * Supplies LogoutEventManager instances. get asks each of the four providers for a value and
 * builds a new manager, in the order tracker, preferences, app monitoring proxy, notification
 * manager. Nothing is cached here, so every get builds a new manager. create only stores the
 * providers, and newInstance builds a manager from values already in hand.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutEventManager_Factory implements Factory<LogoutEventManager> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailAppMonProxy> appMonProxyProvider;

  private final Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

  // The four providers are stored as they are; none of them is called until get runs.
  public LogoutEventManager_Factory(Provider<Tracker> trackerProvider,
      Provider<Preferences> preferencesProvider, Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.enterPasswordNotificationManagerProvider = enterPasswordNotificationManagerProvider;
  }

  @Override
  public LogoutEventManager get() {
    // The notification manager provider is asked on every get as well, so each call may also bring
    // a new EnterPasswordNotificationManager, whichever its binding decides.
    return newInstance(trackerProvider.get(), preferencesProvider.get(), appMonProxyProvider.get(), enterPasswordNotificationManagerProvider.get());
  }

  public static LogoutEventManager_Factory create(Provider<Tracker> trackerProvider,
      Provider<Preferences> preferencesProvider, Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider) {
    return new LogoutEventManager_Factory(trackerProvider, preferencesProvider, appMonProxyProvider, enterPasswordNotificationManagerProvider);
  }

  public static LogoutEventManager newInstance(Tracker tracker, Preferences preferences,
      MailAppMonProxy appMonProxy, EnterPasswordNotificationManager enterPasswordNotificationManager) {
    // The arguments follow the LogoutEventManager constructor order. All four types differ, so
    // swapping two of them would not compile.
    return new LogoutEventManager(tracker, preferences, appMonProxy, enterPasswordNotificationManager);
  }
}
