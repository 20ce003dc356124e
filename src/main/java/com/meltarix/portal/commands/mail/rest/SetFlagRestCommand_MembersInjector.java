/*
 * Fills the communicator-provider and repository fields of a SetFlagRestCommand from two Dagger
 * providers. create keeps the providers, and injectMembers takes a value from each at call time
 * and hands it to a static setter that assigns the field. Because the providers are asked on every
 * call, sharing of instances between commands follows only from the providers' scope.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetFlagRestCommand_MembersInjector implements MembersInjector<SetFlagRestCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  public SetFlagRestCommand_MembersInjector(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  public static MembersInjector<SetFlagRestCommand> create(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    return new SetFlagRestCommand_MembersInjector(mailCommunicatorProviderProvider, mailRepositoryProvider);
  }

  @Override
  public void injectMembers(SetFlagRestCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
  }

  /**
   * A direct field write, so the target field must stay non-private and in this package.
   */
  public static void injectMailCommunicatorProvider(SetFlagRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectMailRepository(SetFlagRestCommand instance, MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }
}
