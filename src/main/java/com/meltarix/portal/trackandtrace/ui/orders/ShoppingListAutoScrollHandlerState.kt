package com.meltarix.portal.trackandtrace.ui.orders

/**
 * What the auto-scroll remembers: the key of the item last seen on top, and whether a pull to
 * refresh asked to show the newest item.
 */
class ShoppingListAutoScrollHandlerState {
    var topItemKey: String? = null
    var scrollToTopRequested: Boolean = false
}
