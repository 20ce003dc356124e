package com.meltarix.portal.ui.maillist.view

import javax.inject.Inject

/**
 * Decides when a scrolled mail list should load its next page.
 */
class EndlessScrollDecider @Inject constructor() {

    /**
     * True while scrolling down with the last visible item within the last few items of the list.
     */
    fun shouldLoadMoreMails(dy: Int, lastVisibleItemPosition: Int, itemCount: Int): Boolean =
        dy > 0 && itemCount > 0 && lastVisibleItemPosition >= itemCount - VISIBLE_THRESHOLD

    private companion object {
        const val VISIBLE_THRESHOLD = 5
    }
}
