/*
 * Sets the three injected fields of NewsModule from their providers. injectMembers asks each
 * provider once per call, in the order the fields are declared, and writes the result straight
 * into the field, so those fields must stay non-private and non-final; the static inject methods
 * set one field from a value the caller already holds.
 */
package com.meltarix.portal.news;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsModule_MembersInjector implements MembersInjector<NewsModule> {
  private final Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AccountEventHandler> accountEventHandlerProvider;

  public NewsModule_MembersInjector(Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<AccountEventHandler> accountEventHandlerProvider) {
    this.attentionMessageSharedPreferencesProvider = attentionMessageSharedPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.accountEventHandlerProvider = accountEventHandlerProvider;
  }

  public static MembersInjector<NewsModule> create(Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<AccountEventHandler> accountEventHandlerProvider) {
    return new NewsModule_MembersInjector(attentionMessageSharedPreferencesProvider, trackerProvider, accountEventHandlerProvider);
  }

  @Override
  public void injectMembers(NewsModule instance) {
    // The providers are asked here and not when the injector is built, so what the module gets
    // depends on the provider at injection time.
    injectAttentionMessageSharedPreferences(instance, attentionMessageSharedPreferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAccountEventHandler(instance, accountEventHandlerProvider.get());
  }

  public static void injectAttentionMessageSharedPreferences(NewsModule instance, AttentionMessageSharedPreferences attentionMessageSharedPreferences) {
    // Overwrites any earlier value, with no check for null.
    instance.attentionMessageSharedPreferences = attentionMessageSharedPreferences;
  }

  public static void injectTracker(NewsModule instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectAccountEventHandler(NewsModule instance, AccountEventHandler accountEventHandler) {
    instance.accountEventHandler = accountEventHandler;
  }
}
