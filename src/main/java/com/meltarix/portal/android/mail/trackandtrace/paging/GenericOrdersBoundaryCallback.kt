/*
 * Pages generic orders from the server on a background executor once the stored list runs out. An
 * atomic flag keeps one load running at a time. nextOffset counts the orders fetched so far, and
 * endReached stops paging after a short page. Each load reads the current filters, persists the
 * reply through the supplied function and posts its state; a failure keeps a closure that retry
 * runs again.
 */
package com.meltarix.portal.android.mail.trackandtrace.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceException
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.Filter
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loads the next page of generic orders from the server when the list reaches the end of what is
 * stored. The first page comes from the repo's refresh, so paging starts after it.
 */
class GenericOrdersBoundaryCallback(
    private val accountUid: String,
    private val moduleAdapter: TrackAndTraceModuleAdapter,
    private val persist: (String, GenericOrdersListResponse, Boolean) -> Unit,
    val filters: () -> Set<Filter>,
    private val executorService: ExecutorService
) : PagedList.BoundaryCallback<Shippable>() {

    /**
     * Posted from the executor thread with postValue, so observers see it on the main thread.
     */
    val networkState = MutableLiveData<NetworkState>()

    /**
     * Set only by a successful compareAndSet and cleared in finally, so overlapping end-of-list
     * callbacks start a single load.
     */
    private val isLoading = AtomicBoolean(false)

    /**
     * Volatile because the executor writes these fields while loadNextPage reads endReached on the
     * thread that calls onItemAtEndLoaded.
     */
    @Volatile
    private var nextOffset = TrackAndTraceRepo.FIRST_PAGE_SIZE

    @Volatile
    private var endReached = false

    @Volatile
    private var failedLoad: (() -> Unit)? = null

    override fun onItemAtEndLoaded(itemAtEnd: Shippable) {
        loadNextPage()
    }

    /**
     * A refresh keeps only the first page: paging starts after it again. Runs on the executor, behind a page load.
     */
    fun reset() {
        nextOffset = TrackAndTraceRepo.FIRST_PAGE_SIZE
        endReached = false
        failedLoad = null
    }

    fun retry() {
        // The closure is cleared before it runs, so a second retry does nothing until a new
        // failure sets it again.
        failedLoad?.let {
            failedLoad = null
            it()
        }
    }

    private fun loadNextPage() {
        if (endReached || !isLoading.compareAndSet(false, true)) {
            return
        }
        networkState.postValue(NetworkState.LOADING)
        executorService.execute {
            try {
                // Filters are read when each page loads. An empty set requests all orders, with no
                // attachment or unread restriction.
                val currentFilters = filters()
                val attachmentsFilter =
                    if (currentFilters.contains(AttachmentsFilter.ATTACHMENT)) AttachmentsFilter.ATTACHMENT else AttachmentsFilter.ALL
                val unreadFilter = if (currentFilters.contains(UnreadFilter.UNREAD)) UnreadFilter.UNREAD else UnreadFilter.ALL
                val response = moduleAdapter.getTrackAndTraceCommunicator(accountUid)
                    .requestGenericOrders(nextOffset, TrackAndTraceRepo.DEFAULT_PAGE_SIZE, attachmentsFilter, unreadFilter)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    persist(accountUid, body, false)
                    // Example with a page size of 20: offset 20 and a reply of 7 orders give
                    // offset 27 and end paging. A full reply of 20 keeps paging going.
                    nextOffset += body.genericOrders.size
                    endReached = body.genericOrders.size < TrackAndTraceRepo.DEFAULT_PAGE_SIZE
                    networkState.postValue(NetworkState.LOADED)
                } else {
                    // A non-2xx status or a missing body counts as a failure, just like the caught
                    // exceptions.
                    onFailure(TrackAndTraceException("Could not load the next page: HTTP ${response.code()}"))
                }
            } catch (exception: RequestException) {
                onFailure(exception)
            } catch (exception: LoginException) {
                onFailure(exception)
            } catch (exception: CommandException) {
                onFailure(exception)
            } finally {
                // Runs after onFailure too, so the flag is clear once a load ends, whichever way
                // it ends.
                isLoading.set(false)
            }
        }
    }

    private fun onFailure(throwable: Throwable) {
        // The stored retry re-enters loadNextPage, so it still obeys endReached and the loading
        // flag.
        failedLoad = { loadNextPage() }
        networkState.postValue(NetworkState.error(throwable))
    }
}
