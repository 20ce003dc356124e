/*
 * Builds ConsentStorage objects from five Dagger providers. get pulls one value from every
 * provider, including the reach tracker and application, on each call and passes them to
 * newInstance, so a new ConsentStorage results unless an outer scope caches it. create is what the
 * component uses to hand in the providers. newInstance lets a caller that already has all five
 * dependencies construct one without providers.
 */
package com.meltarix.portal.consents;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.ReachTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentStorage_Factory implements Factory<ConsentStorage> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<GoogleConsentStorage> googleConsentStorageProvider;

  private final Provider<ReachTracker> reachTrackerProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  public ConsentStorage_Factory(Provider<Preferences> preferencesProvider,
      Provider<GoogleConsentStorage> googleConsentStorageProvider,
      Provider<ReachTracker> reachTrackerProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    this.preferencesProvider = preferencesProvider;
    this.googleConsentStorageProvider = googleConsentStorageProvider;
    this.reachTrackerProvider = reachTrackerProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
  }

  @Override
  public ConsentStorage get() {
    // All five providers are queried on every get, so any cost in their get is paid each time a
    // ConsentStorage is built.
    return newInstance(preferencesProvider.get(), googleConsentStorageProvider.get(), reachTrackerProvider.get(), mailApplicationProvider.get(), tracoUserConsentStorageProvider.get());
  }

  public static ConsentStorage_Factory create(Provider<Preferences> preferencesProvider,
      Provider<GoogleConsentStorage> googleConsentStorageProvider,
      Provider<ReachTracker> reachTrackerProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    return new ConsentStorage_Factory(preferencesProvider, googleConsentStorageProvider, reachTrackerProvider, mailApplicationProvider, tracoUserConsentStorageProvider);
  }

  public static ConsentStorage newInstance(Preferences preferences,
      GoogleConsentStorage googleConsentStorage, ReachTracker reachTracker,
      MailApplication mailApplication, TracoUserConsentStorage tracoUserConsentStorage) {
    // The order must match the ConsentStorage constructor: preferences, Google store, reach
    // tracker, application, TraCo store; the types all differ, so a swapped argument fails to
    // compile.
    return new ConsentStorage(preferences, googleConsentStorage, reachTracker, mailApplication, tracoUserConsentStorage);
  }
}
