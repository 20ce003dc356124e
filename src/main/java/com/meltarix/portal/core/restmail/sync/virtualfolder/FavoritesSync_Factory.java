/*
 * Creates FavoritesSync objects for Dagger from eight Providers: the seven services the base
 * virtual folder sync needs, plus a FavoritesFolder. The constructor and create only keep the
 * Providers. get calls each of them once, in parameter order, and passes the results to
 * newInstance, which calls the FavoritesSync constructor. Every get builds a new sync. Any sharing
 * of the services between syncs depends on how the Providers themselves are bound, not on this
 * factory.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder;

import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.ConversionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesSync_Factory implements Factory<FavoritesSync> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

  private final Provider<ConversionHelper> conversionHelperProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  /**
   * FavoritesSync receives this value, but it passes only the other seven on to
   * BaseVirtualFolderSync. If this Provider is a FavoritesFolder_Factory, each get also builds a
   * new FavoritesFolder.
   */
  private final Provider<FavoritesFolder> favoritesFolderProvider;

  /**
   * Only stores the Providers. No value is requested until get is called.
   */
  public FavoritesSync_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<SyncPreferences> syncPreferencesProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
      Provider<ConversionHelper> conversionHelperProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<FavoritesFolder> favoritesFolderProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.restMessageHeaderPersisterProvider = restMessageHeaderPersisterProvider;
    this.conversionHelperProvider = conversionHelperProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.favoritesFolderProvider = favoritesFolderProvider;
  }

  @Override
  public FavoritesSync get() {
    // Values are fetched in parameter order. A Provider that throws stops the build after the
    // Providers before it have already been asked.
    return newInstance(folderRepositoryProvider.get(), mailRepositoryProvider.get(), syncPreferencesProvider.get(), textBodyDownloaderProvider.get(), restMessageHeaderPersisterProvider.get(), conversionHelperProvider.get(), searchRequestExecutorProvider.get(), favoritesFolderProvider.get());
  }

  /**
   * Returns a new factory on each call, holding the same eight Providers in the same order.
   */
  public static FavoritesSync_Factory create(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<SyncPreferences> syncPreferencesProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
      Provider<ConversionHelper> conversionHelperProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<FavoritesFolder> favoritesFolderProvider) {
    return new FavoritesSync_Factory(folderRepositoryProvider, mailRepositoryProvider, syncPreferencesProvider, textBodyDownloaderProvider, restMessageHeaderPersisterProvider, conversionHelperProvider, searchRequestExecutorProvider, favoritesFolderProvider);
  }

  /**
   * Lets a caller build the sync from values it already has, in the same parameter order as the
   * FavoritesSync constructor.
   */
  public static FavoritesSync newInstance(FolderRepository folderRepository, MailRepository mailRepository,
      SyncPreferences syncPreferences, TextBodyDownloader textBodyDownloader,
      RestMessageHeaderPersister restMessageHeaderPersister, ConversionHelper conversionHelper,
      SearchRequestExecutor searchRequestExecutor, FavoritesFolder favoritesFolder) {
    // Arguments are forwarded unchanged and in order. The seven shared services reach
    // BaseVirtualFolderSync through the FavoritesSync constructor.
    return new FavoritesSync(folderRepository, mailRepository, syncPreferences, textBodyDownloader, restMessageHeaderPersister, conversionHelper, searchRequestExecutor, favoritesFolder);
  }
}
