/*
 * Supplies FolderCountsUpdater objects: get() takes a FolderRepository from the stored provider
 * and passes it to newInstance(), which calls the constructor, while create() only wraps the
 * provider.
 */
package com.meltarix.portal.queue;

import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderCountsUpdater_Factory implements Factory<FolderCountsUpdater> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  public FolderCountsUpdater_Factory(Provider<FolderRepository> folderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  @Override
  public FolderCountsUpdater get() {
    // A new FolderCountsUpdater is built on every call; whether they share one repository depends
    // on how the provider is scoped.
    return newInstance(folderRepositoryProvider.get());
  }

  public static FolderCountsUpdater_Factory create(
      Provider<FolderRepository> folderRepositoryProvider) {
    return new FolderCountsUpdater_Factory(folderRepositoryProvider);
  }

  public static FolderCountsUpdater newInstance(FolderRepository folderRepository) {
    return new FolderCountsUpdater(folderRepository);
  }
}
