/*
 * Builds a LocalStateFolderMigrator from five dependencies (the MailApplication, Preferences,
 * FolderRepository, AppWidgetDatabase and CrashManager) and hands them to
 * ApplicationModule.provideMigrator. get() resolves all five providers before the module method
 * runs, so a dependency that fails to build stops the migrator from being created at all. The
 * static create method wraps providers in a new factory, while the static provideMigrator lets a
 * caller that already holds built instances skip the providers entirely.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.migration.LocalStateFolderMigrator;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMigratorFactory implements Factory<LocalStateFolderMigrator> {
  /**
   * Module whose provideMigrator method performs the construction; this factory only gathers its
   * arguments.
   */
  private final ApplicationModule module;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<AppWidgetDatabase> appWidgetDatabaseProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public ApplicationModule_ProvideMigratorFactory(ApplicationModule module, Provider<MailApplication> mailApplicationProvider, Provider<Preferences> preferencesProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<AppWidgetDatabase> appWidgetDatabaseProvider, Provider<CrashManager> crashManagerProvider) {
    this.module = module;
    this.mailApplicationProvider = mailApplicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.appWidgetDatabaseProvider = appWidgetDatabaseProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public LocalStateFolderMigrator get() {
    // Java evaluates these get() calls left to right, so the providers are asked in the listed
    // order; nothing is cached, and a new migrator is built per call unless the module or the
    // providers reuse instances.
    return provideMigrator(module, mailApplicationProvider.get(), preferencesProvider.get(), folderRepositoryProvider.get(), appWidgetDatabaseProvider.get(), crashManagerProvider.get());
  }

  public static ApplicationModule_ProvideMigratorFactory create(ApplicationModule module, Provider<MailApplication> mailApplicationProvider, Provider<Preferences> preferencesProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<AppWidgetDatabase> appWidgetDatabaseProvider, Provider<CrashManager> crashManagerProvider) {
    return new ApplicationModule_ProvideMigratorFactory(module, mailApplicationProvider, preferencesProvider, folderRepositoryProvider, appWidgetDatabaseProvider, crashManagerProvider);
  }

  public static LocalStateFolderMigrator provideMigrator(ApplicationModule instance, MailApplication mailApplication, Preferences preferences, FolderRepository folderRepository, AppWidgetDatabase appWidgetDatabase, CrashManager crashManager) {
    // A null from the module method is rejected with a NullPointerException rather than passed on
    // to the class that asked for the migrator.
    return Preconditions.checkNotNullFromProvides(instance.provideMigrator(mailApplication, preferences, folderRepository, appWidgetDatabase, crashManager));
  }
}
