/*
 * Builds the search screen's view model for a ViewModelProvider, passing it the suggestions DAO,
 * the command executor, the search repository and the folder helper, with Dispatchers.IO as its
 * background dispatcher.
 */
package com.meltarix.portal.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao
import kotlinx.coroutines.Dispatchers

class SearchActivityViewModelFactory(private val searchSuggestionsDao: SearchSuggestionsDao,
                                     private val rxCommandExecutor: RxCommandExecutor,
                                     private val searchRepo: SearchRepo,
                                     private val folderHelperWrapper: FolderHelperWrapper) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of SearchActivityViewModel,
        // while any unrelated class falls through to the exception below.
        if (modelClass.isAssignableFrom(SearchActivityViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SearchActivityViewModel(searchSuggestionsDao, rxCommandExecutor, Dispatchers.IO, searchRepo, folderHelperWrapper) as T
        }
        throw IllegalArgumentException("Only SearchActivityViewModel can be created by this factory")
    }

}
