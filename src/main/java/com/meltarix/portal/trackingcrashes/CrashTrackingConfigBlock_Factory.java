/*
 * Builds CrashTrackingConfigBlock as a dagger Factory from providers of a Context, the
 * MailApplication and the crash opt-out preferences. get() asks each provider and constructs a new
 * block on every call. The block class is marked @Singleton, so keeping one instance is the job of
 * the component that holds this factory, not of the factory itself.
 */
package com.meltarix.portal.trackingcrashes;

import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashTrackingConfigBlock_Factory implements Factory<CrashTrackingConfigBlock> {
  private final Provider<Context> contextProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

  public CrashTrackingConfigBlock_Factory(Provider<Context> contextProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.crashTrackingOptOutPreferencesProvider = crashTrackingOptOutPreferencesProvider;
  }

  @Override
  public CrashTrackingConfigBlock get() {
    // The providers are asked in constructor order. The Context and the MailApplication come from
    // separate providers and need not be the same object.
    return newInstance(contextProvider.get(), mailApplicationProvider.get(), crashTrackingOptOutPreferencesProvider.get());
  }

  public static CrashTrackingConfigBlock_Factory create(Provider<Context> contextProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider) {
    return new CrashTrackingConfigBlock_Factory(contextProvider, mailApplicationProvider, crashTrackingOptOutPreferencesProvider);
  }

  public static CrashTrackingConfigBlock newInstance(Context context, MailApplication mailApplication,
      CrashTrackingOptOutPreferences crashTrackingOptOutPreferences) {
    return new CrashTrackingConfigBlock(context, mailApplication, crashTrackingOptOutPreferences);
  }
}
