package com.meltarix.portal.trackandtrace.ui.orders

/**
 * What a tap in the orders list asks for.
 */
sealed class ShoppingListItemClickType {
    class SingleMailItem(val folderId: Long, val mailId: Long) : ShoppingListItemClickType()

    class SingleMailItemFavoriteClick(val mailId: Long, val newFavoriteState: Boolean) : ShoppingListItemClickType()

    /**
     * An order row; its mails are searched to show the related mails.
     */
    class ShoppingItem(val mailUidsForRelatedSearch: List<String>?) : ShoppingListItemClickType()
}
