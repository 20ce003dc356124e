/*
 * Builds a LoadMoreMailsCommand for Dagger from providers of preferences, the folder repository
 * and the mail syncer. get resolves all three providers at call time and forwards them to
 * newInstance, which calls the constructor. No instance is kept here, so each get() yields a new
 * command.
 */
package com.meltarix.portal.commands.mail;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadMoreMailsCommand_Factory implements Factory<LoadMoreMailsCommand> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailSyncer> mailSyncerProvider;

  public LoadMoreMailsCommand_Factory(Provider<Preferences> preferencesProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<MailSyncer> mailSyncerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailSyncerProvider = mailSyncerProvider;
  }

  @Override
  public LoadMoreMailsCommand get() {
    // Nothing is resolved in the constructor or in create, so a provider that fails only fails
    // when get() is called.
    return newInstance(preferencesProvider.get(), folderRepositoryProvider.get(), mailSyncerProvider.get());
  }

  public static LoadMoreMailsCommand_Factory create(Provider<Preferences> preferencesProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<MailSyncer> mailSyncerProvider) {
    return new LoadMoreMailsCommand_Factory(preferencesProvider, folderRepositoryProvider, mailSyncerProvider);
  }

  public static LoadMoreMailsCommand newInstance(Preferences preferences, FolderRepository folderRepository, MailSyncer mailSyncer) {
    return new LoadMoreMailsCommand(preferences, folderRepository, mailSyncer);
  }
}
