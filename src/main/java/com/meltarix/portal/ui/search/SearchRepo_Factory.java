/*
 * Builds SearchRepo objects through Dagger's Factory contract from seven stored Provider objects.
 * The constructor and create only keep the providers. get() resolves each provider once and passes
 * the values, in a fixed order, to newInstance, which calls the SearchRepo constructor. Among the
 * values is a kotlinx.coroutines CoroutineDispatcher that is handed over as ioDispatcher.
 */
package com.meltarix.portal.ui.search;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchRepo_Factory implements Factory<SearchRepo> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  /**
   * The dispatcher SearchRepo receives as ioDispatcher. Which dispatcher this is depends entirely
   * on how the provider is bound.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  /**
   * Only assigns providers, with no get() and no null checks. A null provider fails later, when
   * get() runs.
   */
  public SearchRepo_Factory(Provider<Preferences> preferencesProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.restMessageHeaderPersisterProvider = restMessageHeaderPersisterProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  /**
   * Nothing is cached: every call fetches all seven dependencies again and builds a new
   * SearchRepo. Any single-instance behaviour has to come from how this factory is wrapped.
   */
  @Override
  public SearchRepo get() {
    return newInstance(preferencesProvider.get(), mailProviderClientProvider.get(), searchRequestExecutorProvider.get(), ioDispatcherProvider.get(), restMessageHeaderPersisterProvider.get(), mailRepositoryProvider.get(), folderRepositoryProvider.get());
  }

  public static SearchRepo_Factory create(Provider<Preferences> preferencesProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    // Builds a new factory on each call, with arguments in the same order as the constructor.
    return new SearchRepo_Factory(preferencesProvider, mailProviderClientProvider, searchRequestExecutorProvider, ioDispatcherProvider, restMessageHeaderPersisterProvider, mailRepositoryProvider, folderRepositoryProvider);
  }

  /**
   * Lets a SearchRepo be built from ready objects without any providers. The arguments are passed
   * on by position, so their order must match SearchRepo's constructor.
   */
  public static SearchRepo newInstance(Preferences preferences,
      MailProviderClient mailProviderClient, SearchRequestExecutor searchRequestExecutor,
      CoroutineDispatcher ioDispatcher, RestMessageHeaderPersister restMessageHeaderPersister,
      MailRepository mailRepository, FolderRepository folderRepository) {
    return new SearchRepo(preferences, mailProviderClient, searchRequestExecutor, ioDispatcher, restMessageHeaderPersister, mailRepository, folderRepository);
  }
}
