/*
 * Supplies EnterPasswordNotificationManager instances. Each get builds a new manager from the
 * current values of the context and tracker providers. create only stores the providers, and
 * newInstance builds a manager from values already in hand.
 */
package com.meltarix.portal.ui.login.reenter;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnterPasswordNotificationManager_Factory implements Factory<EnterPasswordNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  public EnterPasswordNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public EnterPasswordNotificationManager get() {
    return newInstance(contextProvider.get(), trackerProvider.get());
  }

  public static EnterPasswordNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider) {
    return new EnterPasswordNotificationManager_Factory(contextProvider, trackerProvider);
  }

  // The arguments are passed in the order of the manager's constructor: context first, then
  // tracker.
  public static EnterPasswordNotificationManager newInstance(Context context, Tracker tracker) {
    return new EnterPasswordNotificationManager(context, tracker);
  }
}
