/*
 * Puts the two dependencies of a SendDenyDispositionNotificationRestCommand, a
 * MailCommunicatorProvider and a MailProviderClient, into its fields. The providers passed to the
 * constructor or to create are kept. Each injectMembers call asks both for a value, communicator
 * first, and assigns them through the static inject methods. Those methods only assign, so either
 * can be used to set a single field, for instance with a substitute client.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SendDenyDispositionNotificationRestCommand_MembersInjector implements MembersInjector<SendDenyDispositionNotificationRestCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  public SendDenyDispositionNotificationRestCommand_MembersInjector(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<MailProviderClient> mailProviderClientProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
  }

  public static MembersInjector<SendDenyDispositionNotificationRestCommand> create(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<MailProviderClient> mailProviderClientProvider) {
    return new SendDenyDispositionNotificationRestCommand_MembersInjector(mailCommunicatorProviderProvider, mailProviderClientProvider);
  }

  @Override
  public void injectMembers(SendDenyDispositionNotificationRestCommand instance) {
    // The first get() runs before the second, so an exception from the communicator provider
    // leaves the mail client field unset.
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectMailProviderClient(instance, mailProviderClientProvider.get());
  }

  public static void injectMailCommunicatorProvider(SendDenyDispositionNotificationRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  /**
   * Replaces any earlier value, and no check is made on the client passed in.
   */
  public static void injectMailProviderClient(SendDenyDispositionNotificationRestCommand instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }
}
