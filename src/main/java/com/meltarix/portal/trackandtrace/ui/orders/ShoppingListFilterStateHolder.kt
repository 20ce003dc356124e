package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter

/**
 * A parent of the orders list that keeps the chosen filters, e.g. across tab switches.
 */
interface ShoppingListFilterStateHolder {
    fun setFilterState(filters: Set<OrderFilter>)
}
