/*
 * Builds SmartFolderServiceSwitcher objects for Dagger from Providers of the folder repository,
 * the preferences and the persistent command enqueuer. get fetches all three values on each call
 * and creates a new switcher, and newInstance does the same from values already at hand. The
 * switcher uses the three together. It reads the accounts from the preferences, clears the ETags
 * of their sync enabled folders through the repository, and queues a folder list load for each
 * account through the enqueuer.
 */
package com.meltarix.portal.core.restmail.sync;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Suppresses unchecked and raw type warnings for the whole class. The code here only uses typed
 * Providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartFolderServiceSwitcher_Factory implements Factory<SmartFolderServiceSwitcher> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  public SmartFolderServiceSwitcher_Factory(Provider<FolderRepository> folderRepositoryProvider, Provider<Preferences> preferencesProvider, Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  @Override
  public SmartFolderServiceSwitcher get() {
    // Each get asks all three Providers again and keeps no switcher of its own.
    return newInstance(folderRepositoryProvider.get(), preferencesProvider.get(), persistentCommandEnqueuerProvider.get());
  }

  public static SmartFolderServiceSwitcher_Factory create(Provider<FolderRepository> folderRepositoryProvider, Provider<Preferences> preferencesProvider, Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new SmartFolderServiceSwitcher_Factory(folderRepositoryProvider, preferencesProvider, persistentCommandEnqueuerProvider);
  }

  public static SmartFolderServiceSwitcher newInstance(FolderRepository folderRepository, Preferences preferences, PersistentCommandEnqueuer persistentCommandEnqueuer) {
    return new SmartFolderServiceSwitcher(folderRepository, preferences, persistentCommandEnqueuer);
  }
}
