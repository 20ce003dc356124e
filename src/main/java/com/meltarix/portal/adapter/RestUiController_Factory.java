/*
 * Builds RestUiController instances for dependency injection. It holds one provider per
 * constructor dependency. Each get() asks every provider for a value, except for the folder
 * management repository and the database: these are wrapped with DoubleCheck.lazy, so they are
 * fetched on first use and then reused by that controller. The static create method builds the
 * factory from providers, and newInstance calls the constructor directly.
 */
package com.meltarix.portal.adapter;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.database.migration.LocalStateFolderMigrator;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.utils.FolderListPersister;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestUiController_Factory implements Factory<RestUiController> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<FolderListPersister> folderListPersisterProvider;

  private final Provider<FolderManagementRepo> folderManagementRepoProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<LocalStateFolderMigrator> folderMigratorProvider;

  /**
   * The converter type lives in this same package, so it needs no import.
   */
  private final Provider<FolderToRestFolderResponseConverter>
      folderToRestFolderResponseConverterProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  /**
   * Only stores the providers and calls none of them; nothing is resolved until get().
   */
  public RestUiController_Factory(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<FolderListPersister> folderListPersisterProvider,
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<LocalStateFolderMigrator> folderMigratorProvider,
      Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.folderListPersisterProvider = folderListPersisterProvider;
    this.folderManagementRepoProvider = folderManagementRepoProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.folderMigratorProvider = folderMigratorProvider;
    this.folderToRestFolderResponseConverterProvider = folderToRestFolderResponseConverterProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  /**
   * Every call builds a new controller. The two lazy wrappers are made per call, so controllers do
   * not share them, though what they resolve to depends on the providers.
   */
  @Override
  public RestUiController get() {
    return newInstance(
        folderRepositoryProvider.get(),
        mailApplicationProvider.get(),
        folderListPersisterProvider.get(),
        DoubleCheck.lazy(folderManagementRepoProvider),
        DoubleCheck.lazy(mailDatabaseProvider),
        folderMigratorProvider.get(),
        folderToRestFolderResponseConverterProvider.get(),
        mailRepositoryProvider.get());
  }

  /**
   * Static entry point that behaves exactly like the constructor.
   */
  public static RestUiController_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<FolderListPersister> folderListPersisterProvider,
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<LocalStateFolderMigrator> folderMigratorProvider,
      Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    return new RestUiController_Factory(
        folderRepositoryProvider,
        mailApplicationProvider,
        folderListPersisterProvider,
        folderManagementRepoProvider,
        mailDatabaseProvider,
        folderMigratorProvider,
        folderToRestFolderResponseConverterProvider,
        mailRepositoryProvider);
  }

  /**
   * Arguments go in the constructor's parameter order. Every parameter has a distinct type, so
   * swapping any two would fail to compile.
   */
  public static RestUiController newInstance(
      FolderRepository folderRepository,
      MailApplication mailApplication,
      FolderListPersister folderListPersister,
      Lazy<FolderManagementRepo> folderManagementRepo,
      Lazy<MailDatabase> mailDatabase,
      LocalStateFolderMigrator localStateFolderMigrator,
      FolderToRestFolderResponseConverter folderToRestFolderResponseConverter,
      MailRepository mailRepository) {
    return new RestUiController(
        folderRepository,
        mailApplication,
        folderListPersister,
        folderManagementRepo,
        mailDatabase,
        localStateFolderMigrator,
        folderToRestFolderResponseConverter,
        mailRepository);
  }
}
