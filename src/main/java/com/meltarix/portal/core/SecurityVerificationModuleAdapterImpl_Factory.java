/*
 * Dagger factory that produces SecurityVerificationModuleAdapterImpl objects from four providers:
 * a context, a mail communicator provider, preferences and an OkHttpClient. create wraps the
 * providers, get resolves all four and forwards them through newInstance to the adapter
 * constructor, and newInstance accepts ready values directly.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SecurityVerificationModuleAdapterImpl_Factory implements Factory<SecurityVerificationModuleAdapterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public SecurityVerificationModuleAdapterImpl_Factory(Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Every call resolves all four providers eagerly and builds a fresh adapter; no argument is
   * deferred, so a failing provider fails this call.
   */
  @Override
  public SecurityVerificationModuleAdapterImpl get() {
    return newInstance(contextProvider.get(), mailCommunicatorProvider.get(), preferencesProvider.get(), okHttpClientProvider.get());
  }

  public static SecurityVerificationModuleAdapterImpl_Factory create(
      Provider<Context> contextProvider, Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new SecurityVerificationModuleAdapterImpl_Factory(contextProvider, mailCommunicatorProvider, preferencesProvider, okHttpClientProvider);
  }

  /**
   * Argument order here matches the adapter constructor and the call in get, context first and
   * OkHttpClient last.
   */
  public static SecurityVerificationModuleAdapterImpl newInstance(Context context,
      MailCommunicatorProvider mailCommunicatorProvider, Preferences preferences,
      OkHttpClient okHttpClient) {
    return new SecurityVerificationModuleAdapterImpl(context, mailCommunicatorProvider, preferences, okHttpClient);
  }
}
