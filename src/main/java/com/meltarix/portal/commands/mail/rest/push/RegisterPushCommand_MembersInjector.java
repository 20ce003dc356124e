/*
 * Fills the folder-repository and communicator-provider fields of a RegisterPushCommand. create
 * keeps both Dagger providers. injectMembers takes one value from each at call time and passes it
 * to a static setter that writes the field. The command's constructor triggers this through the
 * application component, so these values are in place before doCommand runs.
 */
package com.meltarix.portal.commands.mail.rest.push;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterPushCommand_MembersInjector implements MembersInjector<RegisterPushCommand> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public RegisterPushCommand_MembersInjector(Provider<FolderRepository> folderRepositoryProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  public static MembersInjector<RegisterPushCommand> create(Provider<FolderRepository> folderRepositoryProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new RegisterPushCommand_MembersInjector(folderRepositoryProvider, mailCommunicatorProviderProvider);
  }

  @Override
  public void injectMembers(RegisterPushCommand instance) {
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  /**
   * A direct field write, so the field must stay non-private and in this package.
   */
  public static void injectFolderRepository(RegisterPushCommand instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectMailCommunicatorProvider(RegisterPushCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
