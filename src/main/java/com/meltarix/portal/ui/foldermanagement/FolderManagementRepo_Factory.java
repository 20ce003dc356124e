/*
 * A Dagger factory for the folder management repository. get asks the provider for a
 * FolderRepository on each call and builds a new FolderManagementRepo from it, so every get yields
 * a separate repository object.
 */
package com.meltarix.portal.ui.foldermanagement;

import com.meltarix.portal.database.repositories.FolderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FolderManagementRepo_Factory implements Factory<FolderManagementRepo> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  public FolderManagementRepo_Factory(
      Provider<FolderRepository> folderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  @Override
  public FolderManagementRepo get() {
    return newInstance(folderRepositoryProvider.get());
  }

  public static FolderManagementRepo_Factory create(
      Provider<FolderRepository> folderRepositoryProvider) {
    return new FolderManagementRepo_Factory(folderRepositoryProvider);
  }

  // A static way to construct the repository for callers that already hold a FolderRepository.
  public static FolderManagementRepo newInstance(FolderRepository folderRepository) {
    return new FolderManagementRepo(folderRepository);
  }
}
