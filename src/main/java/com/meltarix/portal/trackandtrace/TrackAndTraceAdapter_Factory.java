/*
 * Dagger factory that builds TrackAndTraceAdapter from six providers matching its injected
 * constructor. The constructor and create only keep the providers. get resolves each one and hands
 * the values to newInstance, which calls the Kotlin constructor, so a new adapter is built on
 * every get. The parameter order (communicator provider, folder helper, search repo, preferences,
 * command enqueuer, text body downloader) must match the Kotlin constructor's.
 */
package com.meltarix.portal.trackandtrace;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.search.SearchRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackAndTraceAdapter_Factory implements Factory<TrackAndTraceAdapter> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public TrackAndTraceAdapter_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<FolderHelperWrapper> folderHelperWrapperProvider, Provider<SearchRepo> searchRepoProvider, Provider<Preferences> preferencesProvider, Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider, Provider<TextBodyDownloader> textBodyDownloaderProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.preferencesProvider = preferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
  }

  @Override
  public TrackAndTraceAdapter get() {
    // Every call resolves all six providers afresh, in constructor order.
    return newInstance(mailCommunicatorProviderProvider.get(), folderHelperWrapperProvider.get(), searchRepoProvider.get(), preferencesProvider.get(), persistentCommandEnqueuerProvider.get(), textBodyDownloaderProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static TrackAndTraceAdapter_Factory create(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<FolderHelperWrapper> folderHelperWrapperProvider, Provider<SearchRepo> searchRepoProvider, Provider<Preferences> preferencesProvider, Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider, Provider<TextBodyDownloader> textBodyDownloaderProvider) {
    return new TrackAndTraceAdapter_Factory(mailCommunicatorProviderProvider, folderHelperWrapperProvider, searchRepoProvider, preferencesProvider, persistentCommandEnqueuerProvider, textBodyDownloaderProvider);
  }

  /**
   * Builds the adapter from ready dependencies without going through the providers.
   */
  public static TrackAndTraceAdapter newInstance(MailCommunicatorProvider mailCommunicatorProvider, FolderHelperWrapper folderHelperWrapper, SearchRepo searchRepo, Preferences preferences, PersistentCommandEnqueuer persistentCommandEnqueuer, TextBodyDownloader textBodyDownloader) {
    return new TrackAndTraceAdapter(mailCommunicatorProvider, folderHelperWrapper, searchRepo, preferences, persistentCommandEnqueuer, textBodyDownloader);
  }
}
