/*
 * Injects a MailCommunicatorProvider, a FolderRepository and Preferences into the fields of a
 * RenameFolderRestCommand. The injector holds one provider per field. injectMembers calls get() on
 * each in the order communicator, folder repository, preferences, and passes the result to the
 * matching static setter. Each setter assigns its field without checks. The setters are public, so
 * a single field can be assigned on its own.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RenameFolderRestCommand_MembersInjector implements MembersInjector<RenameFolderRestCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public RenameFolderRestCommand_MembersInjector(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Same as calling the constructor; the result is typed as MembersInjector.
   */
  public static MembersInjector<RenameFolderRestCommand> create(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<Preferences> preferencesProvider) {
    return new RenameFolderRestCommand_MembersInjector(mailCommunicatorProviderProvider, folderRepositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(RenameFolderRestCommand instance) {
    // A provider that throws stops the sequence, so the fields after it keep their previous
    // values.
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectMailCommunicatorProvider(RenameFolderRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectFolderRepository(RenameFolderRestCommand instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  /**
   * Overwrites any value the field already has; calling injectMembers twice replaces all three
   * fields.
   */
  public static void injectPreferences(RenameFolderRestCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
