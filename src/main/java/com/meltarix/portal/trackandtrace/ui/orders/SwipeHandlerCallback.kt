/*
 * Lets the orders list report swipes on its rows, with separate calls for a swipe that starts, one
 * that completes on a holder, and one that ends or is aborted.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import androidx.recyclerview.widget.RecyclerView

interface SwipeHandlerCallback {
    fun onSwiped(viewHolder: RecyclerView.ViewHolder)

    fun onSwipeStarted()

    fun onSwipeAbortedOrFinished()
}
