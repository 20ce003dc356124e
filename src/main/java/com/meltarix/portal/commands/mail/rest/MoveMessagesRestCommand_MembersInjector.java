/*
 * Sets three fields of an existing MoveMessagesRestCommand: its MailCommunicatorProvider,
 * MailRepository and FolderRepository. Providers for them are stored at construction.
 * injectMembers asks each provider in turn and passes the value to the static inject method for
 * that field, which does a plain assignment. Because the command already exists when this runs,
 * any of its constructor code that executes before injection sees these fields unset.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoveMessagesRestCommand_MembersInjector implements MembersInjector<MoveMessagesRestCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  public MoveMessagesRestCommand_MembersInjector(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  public static MembersInjector<MoveMessagesRestCommand> create(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    // Returns the interface type, so callers depend only on MembersInjector.
    return new MoveMessagesRestCommand_MembersInjector(mailCommunicatorProviderProvider, mailRepositoryProvider, folderRepositoryProvider);
  }

  @Override
  public void injectMembers(MoveMessagesRestCommand instance) {
    // Each get() is called right before its assignment, in field order, so an exception from a
    // provider leaves the later fields unset.
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
  }

  /**
   * Static so a single field can be set without a full injector; the value is assigned without any
   * null check.
   */
  public static void injectMailCommunicatorProvider(MoveMessagesRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectMailRepository(MoveMessagesRestCommand instance, MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  public static void injectFolderRepository(MoveMessagesRestCommand instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }
}
