/*
 * Sets the mail repository and communicator provider fields of DeleteMessagesCommand. The
 * constructor or create stores both providers. injectMembers takes one value from each provider
 * per call and assigns it through the static setters, which write the command's package-private
 * fields.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeleteMessagesCommand_MembersInjector implements MembersInjector<DeleteMessagesCommand> {
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  /**
   * Stores the two providers without calling them.
   */
  public DeleteMessagesCommand_MembersInjector(Provider<MailRepository> mailRepositoryProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  public static MembersInjector<DeleteMessagesCommand> create(Provider<MailRepository> mailRepositoryProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new DeleteMessagesCommand_MembersInjector(mailRepositoryProvider, mailCommunicatorProviderProvider);
  }

  /**
   * The repository is set first and the communicator second. A repeated call overwrites both
   * fields.
   */
  @Override
  public void injectMembers(DeleteMessagesCommand instance) {
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  public static void injectMailRepository(DeleteMessagesCommand instance, MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  /**
   * doCommand calls getMailCommunicator on this field, so it must be set before the command runs.
   */
  public static void injectMailCommunicatorProvider(DeleteMessagesCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
