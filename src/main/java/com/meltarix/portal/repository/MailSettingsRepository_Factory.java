/*
 * Creates a new MailSettingsRepository on each get from five providers. Four of them are resolved
 * right away. The mail communicator is handed over as a dagger.Lazy instead, so it is resolved
 * only when the repository first asks for it. newInstance is the one place that calls the
 * constructor and fixes the argument order.
 */
package com.meltarix.portal.repository;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.util.TimeProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MailSettingsRepository_Factory implements Factory<MailSettingsRepository> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public MailSettingsRepository_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Context> appContextProvider, Provider<Preferences> preferencesProvider,
      Provider<TimeProvider> timeProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.appContextProvider = appContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.timeProvider = timeProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public MailSettingsRepository get() {
    // DoubleCheck.lazy gives a Lazy that calls the provider on its first get and returns that same
    // value afterwards. A new Lazy is made per repository, so two repositories do not share one.
    return newInstance(DoubleCheck.lazy(mailCommunicatorProvider), appContextProvider.get(), preferencesProvider.get(), timeProvider.get(), backgroundDispatcherProvider.get());
  }

  public static MailSettingsRepository_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Context> appContextProvider, Provider<Preferences> preferencesProvider,
      Provider<TimeProvider> timeProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new MailSettingsRepository_Factory(mailCommunicatorProvider, appContextProvider, preferencesProvider, timeProvider, backgroundDispatcherProvider);
  }

  /**
   * Takes the communicator already wrapped as dagger.Lazy, so a caller building the repository by
   * hand must wrap it too.
   */
  public static MailSettingsRepository newInstance(
      dagger.Lazy<MailCommunicatorProvider> mailCommunicatorProvider, Context appContext,
      Preferences preferences, TimeProvider timeProvider,
      CoroutineDispatcher backgroundDispatcher) {
    return new MailSettingsRepository(mailCommunicatorProvider, appContext, preferences, timeProvider, backgroundDispatcher);
  }
}
