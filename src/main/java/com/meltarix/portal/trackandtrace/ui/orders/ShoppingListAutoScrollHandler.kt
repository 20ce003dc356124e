/*
 * Decides after a list update whether to jump the orders list back to position 0. The handler
 * holds only the current RecyclerView, set in onFragmentViewCreated and cleared in
 * onFragmentDestroy; everything remembered between updates lives in the state from
 * AutoScrollStateProvider, so it outlives the view. eventuallyScrollToTop compares the keys of the
 * first two items with the top key stored last time, scrolls if warranted and stores the new top
 * key. onFragmentPullToRefresh only raises a flag in that state for the next update that changes
 * the top.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.mail.trackandtrace.EmptyOrder
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.Shippable

/**
 * Scrolls the orders list to the top when a new item arrives there while the user looks at the
 * top of the list, and once after a pull to refresh when the top item changed.
 */
class ShoppingListAutoScrollHandler(private val stateProvider: AutoScrollStateProvider) {

    private var recyclerView: RecyclerView? = null

    fun onFragmentViewCreated(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun onFragmentPullToRefresh() {
        stateProvider.provide().scrollToTopRequested = true
    }

    fun onFragmentDestroy() {
        recyclerView = null
    }

    /**
     * A null first item, or an EmptyOrder (whose key is null), returns before anything is stored,
     * so the stored top key and the refresh flag stay as they were.
     */
    fun eventuallyScrollToTop(firstItem: Shippable?, secondItem: Shippable?) {
        val state = stateProvider.provide()
        val firstKey = firstItem?.let { keyOf(it) } ?: return
        val previousTopKey = state.topItemKey
        // A new item on top means the old top moved down by exactly one: stored top "order:7", new
        // first "order:9", second "order:7" gives true. With no stored key yet, the first update
        // never counts as a new item.
        val newItemOnTop = previousTopKey != null && firstKey != previousTopKey &&
            secondItem?.let { keyOf(it) } == previousTopKey
        val topChanged = firstKey != previousTopKey
        // A refresh request stays pending until an update whose top differs from the stored key,
        // and only then clears; with no view attached, the scroll is skipped but the state still
        // advances.
        if ((newItemOnTop && isShowingTop()) || (state.scrollToTopRequested && topChanged)) {
            recyclerView?.scrollToPosition(0)
        }
        state.topItemKey = firstKey
        if (topChanged) {
            state.scrollToTopRequested = false
        }
    }

    private fun isShowingTop(): Boolean {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return false
        // Position 0 or 1 counts as showing the top, since the just inserted item can push a list
        // that sat at 0 down to 1; a layout manager that is not a LinearLayoutManager never
        // counts.
        return layoutManager.findFirstVisibleItemPosition() <= 1
    }

    private fun keyOf(shippable: Shippable): String? = when (shippable) {
        is Order -> "order:" + shippable.orderId
        is Mail -> "mail:" + shippable.remoteMailUid
        is EmptyOrder -> null
    }
}
