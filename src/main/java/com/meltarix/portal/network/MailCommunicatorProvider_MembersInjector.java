/*
 * Fills a MailCommunicatorProvider's preferences, context and okHttpClient fields. injectMembers
 * asks each of three Providers for one value, in that order, and passes it to a static setter that
 * assigns the field directly. The Providers are fixed at construction, so one injector can fill
 * any number of targets, calling every get again for each one.
 */
package com.meltarix.portal.network;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import okhttp3.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailCommunicatorProvider_MembersInjector implements MembersInjector<MailCommunicatorProvider> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public MailCommunicatorProvider_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<MailCommunicatorProvider> create(Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new MailCommunicatorProvider_MembersInjector(preferencesProvider, contextProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(MailCommunicatorProvider instance) {
    // Ordering matters only on failure: if the OkHttpClient Provider throws, preferences and
    // context are already set on the instance.
    injectPreferences(instance, preferencesProvider.get());
    injectContext(instance, contextProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  public static void injectPreferences(MailCommunicatorProvider instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectContext(MailCommunicatorProvider instance, Context context) {
    instance.context = context;
  }

  public static void injectOkHttpClient(MailCommunicatorProvider instance, OkHttpClient okHttpClient) {
    // No null check, so a null client is stored as is.
    instance.okHttpClient = okHttpClient;
  }
}
