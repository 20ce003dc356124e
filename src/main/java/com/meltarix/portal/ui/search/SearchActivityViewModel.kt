/*
 * Backs a search screen: it serves recent-search suggestions as Cursors from a DAO on the RxJava
 * computation scheduler, saves typed queries, and runs delayed remote searches through a
 * repository in coroutines on an injected dispatcher. Results reach the UI through LiveData:
 * cursors, one-shot Events for a chosen query, loading state and errors, and an account/query pair
 * posted before the remote call. searchedTerm and lastAccountId are shared by requestSuggestions,
 * searchForQuery and cancelQuery to skip repeated work. Rx subscriptions collect in disposables
 * and are released, with the current cursor, in onCleared.
 */
package com.meltarix.portal.ui.search

import android.database.Cursor
import android.database.MatrixCursor
import android.database.MergeCursor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.search.database.RecentSearchSuggestion
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao
import com.meltarix.portal.util.viewmodel.Event

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

import kotlin.coroutines.CoroutineContext

class SearchActivityViewModel(
    private val searchSuggestionDao: SearchSuggestionsDao,
    private val rxCommandExecutor: RxCommandExecutor,
    private val backgroundDispatcher: CoroutineContext,
    private val searchRepo: SearchRepo,
    private val folderHelperWrapper: FolderHelperWrapper
) : ViewModel() {

    /**
     * Holds the cursor now shown; onCleared closes whatever cursor is here at that moment.
     */
    val suggestionsLiveData: MutableLiveData<Cursor?> = MutableLiveData()
    val searchQueryLiveData: MutableLiveData<Event<String>> = MutableLiveData()
    val showLoadingLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val errorLoadingLiveData: MutableLiveData<Event<Throwable>> = MutableLiveData()
    val localUpdateLiveData: MutableLiveData<Pair<Long, String>> = MutableLiveData()
    /**
     * The single pending search; each new search cancels it before replacing it.
     */
    private var delayedSearchJob: Job? = null
    var searchedTerm: String? = null
        private set
    /**
     * -1 marks that no search has run yet, so the first search passes the repeat check in
     * searchForQuery.
     */
    private var lastAccountId: Long = -1

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        suggestionsLiveData.value?.close()
        disposables.dispose()
    }

    fun requestSuggestions(query: String) {
        // Skips the lookup when the text equals the term last searched, so the list does not
        // refresh for the query just submitted.
        if (query != searchedTerm) {
            // Wrapping the query in % on both sides is the SQL LIKE pattern for matching it
            // anywhere in a string.
            val disposable = Single.just("%$query%")
                .subscribeOn(Schedulers.computation())
                .map { searchQuery -> searchSuggestionDao.getRecentSuggestions(searchQuery) }
                .map { recentSuggestionsCursor -> getMergedCursorWithQuery(recentSuggestionsCursor) }
                .subscribe({ suggestionCursor ->
                    suggestionsLiveData.postValue(suggestionCursor)
                }, { e ->
                    Timber.w(e, "something happened")
                })
            disposables.addAll(disposable)
        }
    }

    fun saveQuery(query: String) {
        // Blank or whitespace-only text is never stored, and stored text is trimmed.
        if (query.isBlank().not()) {
            rxCommandExecutor.execute {
                searchSuggestionDao.insert(
                    RecentSearchSuggestion(
                        0L,
                        query.trim(),
                        System.currentTimeMillis(),
                        0
                    )
                )
            }
        }
    }

    fun requestInitialSuggestions() {
        val disposable = Single.fromCallable { searchSuggestionDao.getRecentSuggestions() }
            .subscribeOn(Schedulers.computation())
            .subscribe({ suggestionCursor ->
                suggestionsLiveData.postValue(suggestionCursor)
            }, { e ->
                Timber.w(e, "something happened")
            })
        disposables.addAll(disposable)
    }

    /**
     * The empty MatrixCursor adds no rows but fixes the four column names first, so the merged
     * cursor still has those columns when the DAO cursor is null.
     */
    private fun getMergedCursorWithQuery(cursor: Cursor?): Cursor {
        val myCursor = MatrixCursor(arrayOf("_id", "queryString", "timestamp", "suggestionType"))
        return MergeCursor(arrayOf(myCursor, cursor))
    }

    fun suggestionClicked(position: Int) {
        val cursor = suggestionsLiveData.value
        // A negative position, such as -1 for no selection, is ignored.
        if (cursor != null && position >= 0) {
            cursor.moveToPosition(position)
            val searchString =
                cursor.getString(cursor.getColumnIndexOrThrow("queryString"))
            searchQueryLiveData.postValue(Event(searchString))
        }
    }

    private fun handleSearchCommandException(commandException: CommandException) {
        Timber.e(commandException, "handleSearchCommandException")
        showLoadingLiveData.postValue(Event(HIDE_LOADING))
        errorLoadingLiveData.postValue(Event(commandException))
    }

    fun doSearchMailIdsOnRemote(searchMailIds: List<String>, accountId: Long) {
        // setValue shows the spinner at once, so this must be called on the main thread; the
        // result arrives later through postValue.
        showLoadingLiveData.value = Event(SHOW_LOADING)
        viewModelScope.launch(backgroundDispatcher) {
            try {
                searchRepo.search(searchMailIds, accountId)
            } catch (e: CommandException) {
                handleSearchCommandException(e)
            }
            // Runs after a CommandException too, so the spinner is hidden on both outcomes.
            showLoadingLiveData.postValue(Event(HIDE_LOADING))
        }
    }

    fun searchForQuery(query: String, accountId: Long) {
        Timber.d("searchForQuery(%s, %s)", query, accountId)
        // Empty text is ignored and a repeat for the same account is skipped: searching "inv" for
        // account 5 twice runs once, but account 6 or cancelQuery lets it run again.
        if (query.isNotEmpty() && (accountId != lastAccountId || searchedTerm != query)) {
            showLoadingLiveData.value = Event(SHOW_LOADING)
            lastAccountId = accountId
            searchedTerm = query
            delayedSearchJob?.cancel()
            // Debounce: a newer search within 300 ms cancels this one before the local update; the
            // remote search starts 500 ms after the call.
            delayedSearchJob = viewModelScope.launch(backgroundDispatcher) {
                // wait before updating, so a newer query can cancel this one
                delay(300L)
                if (!isActive) {
                    return@launch
                }
                localUpdateLiveData.postValue(accountId to query)
                delay(200L)
                if (!isActive) {
                    return@launch
                }
                try {
                    searchRepo.search(query, accountId)
                } catch (e: CommandException) {
                    handleSearchCommandException(e)
                }
                // A cancelled job returns before here, so the spinner it showed is hidden only by
                // the search that replaced it.
                showLoadingLiveData.postValue(Event(HIDE_LOADING))
            }
        }
    }

    /** A search typed before a turn of the phone still runs: the new screen shows its spinner again. */
    fun isSearching(): Boolean = delayedSearchJob?.isActive == true

    fun cancelQuery() {
        delayedSearchJob?.cancel()
        // Resetting the term lets the same query be searched again and lets requestSuggestions
        // load for any text.
        searchedTerm = ""
    }

    fun getFolderForType(folderType: Int, accountId: Long): Folder {
        // runBlocking holds the calling thread until the lookup finishes on backgroundDispatcher.
        return runBlocking(backgroundDispatcher) {
            FolderHelper.getFolderForType(folderType, accountId)
        }
    }

    fun getFolderServiceType(folderId: Long): Int {
        return runBlocking(backgroundDispatcher) {
            folderHelperWrapper.getFolderServiceType(folderId)
        }
    }

    /**
     * Lets callers launch work that is cancelled when this ViewModel is cleared.
     */
    fun getViewModelScope(): CoroutineScope {
        return viewModelScope
    }

    companion object {
        private const val SHOW_LOADING = true
        private const val HIDE_LOADING = false
    }
}
