/*
 * Sets the four injected fields of an existing RESTStore: the mail communicator provider, the
 * preferences, the logout event manager and the application context. create and the constructor
 * only keep the Providers, and no value is fetched until injectMembers runs. On each call it asks
 * every Provider once for a value and passes the result to a static setter that writes the field.
 * The static setters also let a caller that already holds the values fill a store without any
 * Providers.
 */
package com.meltarix.portal.core.restmail;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RESTStore_MembersInjector implements MembersInjector<RESTStore> {
  /**
   * The doubled name holds a Provider whose value is itself a MailCommunicatorProvider. Its get
   * yields that provider object, which is what ends up in the store's field.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  private final Provider<Context> applicationContextProvider;

  public RESTStore_MembersInjector(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider, Provider<LogoutEventManager> logoutEventManagerProvider, Provider<Context> applicationContextProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.logoutEventManagerProvider = logoutEventManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<RESTStore> create(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider, Provider<LogoutEventManager> logoutEventManagerProvider, Provider<Context> applicationContextProvider) {
    return new RESTStore_MembersInjector(mailCommunicatorProviderProvider, preferencesProvider, logoutEventManagerProvider, applicationContextProvider);
  }

  @Override
  public void injectMembers(RESTStore instance) {
    // Fields are written in declaration order. A Provider that throws stops the remaining steps,
    // so the fields after it stay unset while those before it are already written.
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectLogoutEventManager(instance, logoutEventManagerProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  public static void injectMailCommunicatorProvider(RESTStore instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectPreferences(RESTStore instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectLogoutEventManager(RESTStore instance, LogoutEventManager logoutEventManager) {
    instance.logoutEventManager = logoutEventManager;
  }

  public static void injectApplicationContext(RESTStore instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
