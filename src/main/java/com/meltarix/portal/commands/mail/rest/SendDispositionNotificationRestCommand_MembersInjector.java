/*
 * Fills the two injected fields of a SendDispositionNotificationRestCommand from Dagger providers.
 * The component builds this injector through create, which keeps both providers. injectMembers
 * asks each provider for a value at the moment it runs and passes it to a static setter that
 * writes the field directly. Each call queries the providers again, so whether two commands share
 * one client or communicator depends only on how those providers are scoped.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendDispositionNotificationRestCommand_MembersInjector implements MembersInjector<SendDispositionNotificationRestCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public SendDispositionNotificationRestCommand_MembersInjector(Provider<MailProviderClient> mailProviderClientProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  public static MembersInjector<SendDispositionNotificationRestCommand> create(Provider<MailProviderClient> mailProviderClientProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new SendDispositionNotificationRestCommand_MembersInjector(mailProviderClientProvider, mailCommunicatorProviderProvider);
  }

  @Override
  public void injectMembers(SendDispositionNotificationRestCommand instance) {
    // The two setters are independent, so their order only matters if a provider's get has side
    // effects.
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  /**
   * This writes the field directly, so the field must stay non-private and in this package; the
   * static form also lets a test set one field alone.
   */
  public static void injectMailProviderClient(SendDispositionNotificationRestCommand instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectMailCommunicatorProvider(SendDispositionNotificationRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
