package com.meltarix.portal.ui.appwidget;

import com.meltarix.portal.database.repositories.FolderRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppWidgetUpdater_MembersInjector implements MembersInjector<AppWidgetUpdater> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  public AppWidgetUpdater_MembersInjector(
      Provider<FolderRepository> folderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  public static MembersInjector<AppWidgetUpdater> create(
      Provider<FolderRepository> folderRepositoryProvider) {
    return new AppWidgetUpdater_MembersInjector(folderRepositoryProvider);
  }

  @Override
  public void injectMembers(AppWidgetUpdater instance) {
    injectFolderRepository(instance, folderRepositoryProvider.get());
  }

  public static void injectFolderRepository(AppWidgetUpdater instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }
}
