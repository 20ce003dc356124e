/*
 * A Dagger members injector for the folder name dialog. injectMembers takes a FolderRepository
 * from the provider on each call and writes it to the dialog's field through the static
 * injectFolderRepository.
 */
package com.meltarix.portal.ui.foldermanagement.view;

import com.meltarix.portal.database.repositories.FolderRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditFolderNameFragment_MembersInjector implements MembersInjector<EditFolderNameFragment> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  public EditFolderNameFragment_MembersInjector(Provider<FolderRepository> folderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  public static MembersInjector<EditFolderNameFragment> create(Provider<FolderRepository> folderRepositoryProvider) {
    return new EditFolderNameFragment_MembersInjector(folderRepositoryProvider);
  }

  @Override
  public void injectMembers(EditFolderNameFragment instance) {
    // Fills the only injected field, with a new get() per injection, so each dialog instance is
    // set separately.
    injectFolderRepository(instance, folderRepositoryProvider.get());
  }

  public static void injectFolderRepository(EditFolderNameFragment instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }
}
