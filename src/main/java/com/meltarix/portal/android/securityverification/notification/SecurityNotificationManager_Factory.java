/*
 * Creates SecurityNotificationManager objects from three providers. Each get resolves all three
 * providers again and builds a new manager, so the managers share objects only if the providers
 * hand back shared instances. create builds the factory from providers, and newInstance builds a
 * manager directly from values already at hand. Both keep the constructor order of context,
 * adapter, tracker, the same order the component uses when it builds a manager itself.
 */
package com.meltarix.portal.android.securityverification.notification;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityNotificationManager_Factory implements Factory<SecurityNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider;

  private final Provider<Tracker> trackerProvider;

  public SecurityNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SecurityNotificationManager get() {
    // The providers are resolved in argument order: context first, then adapter, then tracker. A
    // provider that throws stops construction before any later provider is asked.
    return new SecurityNotificationManager(contextProvider.get(), moduleAdapterProvider.get(), trackerProvider.get());
  }

  public static SecurityNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<Tracker> trackerProvider) {
    return new SecurityNotificationManager_Factory(contextProvider, moduleAdapterProvider, trackerProvider);
  }

  public static SecurityNotificationManager newInstance(Context context,
      SecurityVerificationModuleAdapter moduleAdapter, Tracker tracker) {
    return new SecurityNotificationManager(context, moduleAdapter, tracker);
  }
}
