/*
 * Supplies SearchActivityViewModelFactory objects for Dagger from four providers, which are held
 * from construction onward. Each get() resolves all four and passes them on, and newInstance does
 * the same with values the caller supplies.
 */
package com.meltarix.portal.ui.search;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchActivityViewModelFactory_Factory implements Factory<SearchActivityViewModelFactory> {
  private final Provider<SearchSuggestionsDao> searchSuggestionsDaoProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  public SearchActivityViewModelFactory_Factory(
      Provider<SearchSuggestionsDao> searchSuggestionsDaoProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<SearchRepo> searchRepoProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.searchSuggestionsDaoProvider = searchSuggestionsDaoProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  /**
   * Asks the DAO, executor, repo and folder helper providers in that order on every call. If any
   * of them throws, no factory is returned.
   */
  @Override
  public SearchActivityViewModelFactory get() {
    return new SearchActivityViewModelFactory(searchSuggestionsDaoProvider.get(), rxCommandExecutorProvider.get(), searchRepoProvider.get(), folderHelperWrapperProvider.get());
  }

  /**
   * Gives the same result as the constructor and keeps the provider order unchanged.
   */
  public static SearchActivityViewModelFactory_Factory create(
      Provider<SearchSuggestionsDao> searchSuggestionsDaoProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<SearchRepo> searchRepoProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new SearchActivityViewModelFactory_Factory(searchSuggestionsDaoProvider, rxCommandExecutorProvider, searchRepoProvider, folderHelperWrapperProvider);
  }

  /**
   * Builds the factory straight from resolved values, with no provider lookups.
   */
  public static SearchActivityViewModelFactory newInstance(SearchSuggestionsDao searchSuggestionsDao,
      RxCommandExecutor rxCommandExecutor, SearchRepo searchRepo,
      FolderHelperWrapper folderHelperWrapper) {
    return new SearchActivityViewModelFactory(searchSuggestionsDao, rxCommandExecutor, searchRepo, folderHelperWrapper);
  }
}
