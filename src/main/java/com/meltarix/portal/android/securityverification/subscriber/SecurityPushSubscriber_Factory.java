/*
 * Assembles a SecurityPushSubscriber from four dependencies: a background CoroutineContext, the
 * module adapter, SecurityPushPreferences and a Tracker. get() pulls each value from its provider
 * at call time and hands them to newInstance, which can also be called directly when the values
 * are already at hand. Each get() yields a new subscriber, so a single shared instance can only
 * come from whoever wraps this factory.
 */
package com.meltarix.portal.android.securityverification.subscriber;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class SecurityPushSubscriber_Factory implements Factory<SecurityPushSubscriber> {
  /**
   * Supplies the coroutine context that the subscriber receives as its background dispatcher; it
   * is resolved again on each get().
   */
  private final Provider<CoroutineContext> backgroundDispatcherProvider;

  private final Provider<SecurityVerificationModuleAdapter> securityVerificationModuleAdapterProvider;

  private final Provider<SecurityPushPreferences> securityPushPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  public SecurityPushSubscriber_Factory(Provider<CoroutineContext> backgroundDispatcherProvider,
      Provider<SecurityVerificationModuleAdapter> securityVerificationModuleAdapterProvider,
      Provider<SecurityPushPreferences> securityPushPreferencesProvider,
      Provider<Tracker> trackerProvider) {
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.securityVerificationModuleAdapterProvider = securityVerificationModuleAdapterProvider;
    this.securityPushPreferencesProvider = securityPushPreferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SecurityPushSubscriber get() {
    // Argument order matches the SecurityPushSubscriber constructor, and the providers are read
    // left to right, which also fixes the order in which the dependencies get built; a throwing
    // provider stops the chain before later ones are asked.
    return newInstance(backgroundDispatcherProvider.get(), securityVerificationModuleAdapterProvider.get(), securityPushPreferencesProvider.get(), trackerProvider.get());
  }

  public static SecurityPushSubscriber_Factory create(
      Provider<CoroutineContext> backgroundDispatcherProvider,
      Provider<SecurityVerificationModuleAdapter> securityVerificationModuleAdapterProvider,
      Provider<SecurityPushPreferences> securityPushPreferencesProvider,
      Provider<Tracker> trackerProvider) {
    return new SecurityPushSubscriber_Factory(backgroundDispatcherProvider, securityVerificationModuleAdapterProvider, securityPushPreferencesProvider, trackerProvider);
  }

  public static SecurityPushSubscriber newInstance(CoroutineContext backgroundDispatcher,
      SecurityVerificationModuleAdapter securityVerificationModuleAdapter,
      SecurityPushPreferences securityPushPreferences, Tracker tracker) {
    return new SecurityPushSubscriber(backgroundDispatcher, securityVerificationModuleAdapter, securityPushPreferences, tracker);
  }
}
