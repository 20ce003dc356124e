/*
 * Fills the three injected fields of ChangeFolderExpireDaysRestCommand from dependency providers.
 * create or the constructor captures the providers. injectMembers asks each provider for one
 * instance per call and hands it to the matching static setter. The setters assign the command's
 * package-private fields directly, which works because both classes are in the same package and
 * the fields are not private.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeFolderExpireDaysRestCommand_MembersInjector implements MembersInjector<ChangeFolderExpireDaysRestCommand> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Stores the providers without resolving them, so no dependency is obtained until injectMembers
   * runs.
   */
  public ChangeFolderExpireDaysRestCommand_MembersInjector(Provider<FolderRepository> folderRepositoryProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory with the same arguments as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<ChangeFolderExpireDaysRestCommand> create(Provider<FolderRepository> folderRepositoryProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider) {
    return new ChangeFolderExpireDaysRestCommand_MembersInjector(folderRepositoryProvider, mailCommunicatorProviderProvider, preferencesProvider);
  }

  /**
   * Sets the folder repository, then the communicator provider, then preferences. None of the
   * three setters depends on another. A second call replaces all three fields with new provider
   * results.
   */
  @Override
  public void injectMembers(ChangeFolderExpireDaysRestCommand instance) {
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static, so a caller that already holds the dependency can set the field without any provider.
   * The value is assigned as given, with no null check.
   */
  public static void injectFolderRepository(ChangeFolderExpireDaysRestCommand instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectMailCommunicatorProvider(ChangeFolderExpireDaysRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  /**
   * doCommand reads preferences first, so this field has to be set before the command runs.
   */
  public static void injectPreferences(ChangeFolderExpireDaysRestCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
