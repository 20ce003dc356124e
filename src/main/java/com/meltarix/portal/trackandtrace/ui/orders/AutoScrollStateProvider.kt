package com.meltarix.portal.trackandtrace.ui.orders

/**
 * Gives the auto-scroll state that outlives the fragment's view (kept in the view model).
 */
interface AutoScrollStateProvider {
    fun provide(): ShoppingListAutoScrollHandlerState
}
