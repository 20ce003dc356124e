/*
 * Supplies FolderListPersister objects. get asks the FolderRepository provider for a repository
 * and passes it to a new persister, so every call returns a fresh object. create wraps a provider
 * without calling it yet, and newInstance builds a persister from a repository the caller already
 * has.
 */
package com.meltarix.portal.ui.utils;

import com.meltarix.portal.database.repositories.FolderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FolderListPersister_Factory implements Factory<FolderListPersister> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  public FolderListPersister_Factory(
      Provider<FolderRepository> folderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  @Override
  public FolderListPersister get() {
    return newInstance(folderRepositoryProvider.get());
  }

  public static FolderListPersister_Factory create(
      Provider<FolderRepository> folderRepositoryProvider) {
    return new FolderListPersister_Factory(folderRepositoryProvider);
  }

  public static FolderListPersister newInstance(FolderRepository folderRepository) {
    return new FolderListPersister(folderRepository);
  }
}
