/*
 * Fills the four injected fields of an AddFolderRestCommand: the folder repository, the mail
 * communicator provider, preferences and the command enqueuer. create and the constructor only
 * keep the providers. injectMembers then asks each provider for a value and passes it to its
 * static setter, which writes the non-private field of the command directly. The command needs
 * these fields set before doCommand, which may read all four.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddFolderRestCommand_MembersInjector implements MembersInjector<AddFolderRestCommand> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  /**
   * Holding providers rather than values lets each injectMembers call draw fresh values from them.
   */
  public AddFolderRestCommand_MembersInjector(Provider<FolderRepository> folderRepositoryProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider, Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  public static MembersInjector<AddFolderRestCommand> create(Provider<FolderRepository> folderRepositoryProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider, Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new AddFolderRestCommand_MembersInjector(folderRepositoryProvider, mailCommunicatorProviderProvider, preferencesProvider, persistentCommandEnqueuerProvider);
  }

  @Override
  public void injectMembers(AddFolderRestCommand instance) {
    // Each setter writes a single field, so the four writes are independent of each other.
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
  }

  public static void injectFolderRepository(AddFolderRestCommand instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectMailCommunicatorProvider(AddFolderRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectPreferences(AddFolderRestCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The enqueuer set here is what doCommand uses to queue the folder list refresh after a folder
   * is created.
   */
  public static void injectPersistentCommandEnqueuer(AddFolderRestCommand instance, PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }
}
