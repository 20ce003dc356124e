package com.meltarix.portal.android.mail.trackandtrace.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.meltarix.portal.android.mail.trackandtrace.network.Filter

/**
 * What a paged list screen needs: the pages, the state of page loads and of refreshes, and the
 * calls to refresh (with the current filters) and to retry a failed page load.
 */
data class Listing<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val refreshState: LiveData<NetworkState>,
    val refresh: (Set<Filter>) -> Unit,
    val retry: () -> Unit
)
