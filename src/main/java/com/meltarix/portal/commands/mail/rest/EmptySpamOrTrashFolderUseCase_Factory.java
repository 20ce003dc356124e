package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptySpamOrTrashFolderUseCase_Factory implements Factory<EmptySpamOrTrashFolderUseCase> {
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

  public EmptySpamOrTrashFolderUseCase_Factory(Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.refreshFolderUseCaseProvider = refreshFolderUseCaseProvider;
  }

  @Override
  public EmptySpamOrTrashFolderUseCase get() {
    return newInstance(mailRepositoryProvider.get(), folderRepositoryProvider.get(), mailCommunicatorProvider.get(), preferencesProvider.get(), persistentCommandEnqueuerProvider.get(), refreshFolderUseCaseProvider.get());
  }

  public static EmptySpamOrTrashFolderUseCase_Factory create(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider) {
    return new EmptySpamOrTrashFolderUseCase_Factory(mailRepositoryProvider, folderRepositoryProvider, mailCommunicatorProvider, preferencesProvider, persistentCommandEnqueuerProvider, refreshFolderUseCaseProvider);
  }

  public static EmptySpamOrTrashFolderUseCase newInstance(MailRepository mailRepository,
      FolderRepository folderRepository, MailCommunicatorProvider mailCommunicatorProvider,
      Preferences preferences, PersistentCommandEnqueuer persistentCommandEnqueuer,
      RefreshFolderUseCase refreshFolderUseCase) {
    return new EmptySpamOrTrashFolderUseCase(mailRepository, folderRepository, mailCommunicatorProvider, preferences, persistentCommandEnqueuer, refreshFolderUseCase);
  }
}
