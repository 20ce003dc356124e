/*
 * Supplies FolderLastVisitDateUpdater instances to Dagger from providers of the folder repository,
 * the virtual folder repository and the mail provider client. The constructor stores the three
 * providers. On each call, get() resolves each of them once and hands the values to newInstance,
 * which calls the updater's constructor.
 */
package com.meltarix.portal.oneinbox;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FolderLastVisitDateUpdater_Factory implements Factory<FolderLastVisitDateUpdater> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  public FolderLastVisitDateUpdater_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
  }

  @Override
  public FolderLastVisitDateUpdater get() {
    // Resolves the folder repository, then the virtual folder repository, then the mail provider
    // client, which matches the updater's constructor order. Each call yields a new updater.
    return newInstance(folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), mailProviderClientProvider.get());
  }

  public static FolderLastVisitDateUpdater_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    return new FolderLastVisitDateUpdater_Factory(folderRepositoryProvider, virtualFolderRepositoryProvider, mailProviderClientProvider);
  }

  // Builds the updater directly from values that are already resolved, for callers that do not go
  // through providers.
  public static FolderLastVisitDateUpdater newInstance(FolderRepository folderRepository,
      VirtualFolderRepository virtualFolderRepository, MailProviderClient mailProviderClient) {
    return new FolderLastVisitDateUpdater(folderRepository, virtualFolderRepository, mailProviderClient);
  }
}
