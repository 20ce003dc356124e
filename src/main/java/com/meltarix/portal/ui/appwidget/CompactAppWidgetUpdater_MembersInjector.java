package com.meltarix.portal.ui.appwidget;

import com.meltarix.portal.database.repositories.FolderRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CompactAppWidgetUpdater_MembersInjector implements MembersInjector<CompactAppWidgetUpdater> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  public CompactAppWidgetUpdater_MembersInjector(
      Provider<FolderRepository> folderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  public static MembersInjector<CompactAppWidgetUpdater> create(
      Provider<FolderRepository> folderRepositoryProvider) {
    return new CompactAppWidgetUpdater_MembersInjector(folderRepositoryProvider);
  }

  @Override
  public void injectMembers(CompactAppWidgetUpdater instance) {
    injectFolderRepository(instance, folderRepositoryProvider.get());
  }

  public static void injectFolderRepository(CompactAppWidgetUpdater instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }
}
