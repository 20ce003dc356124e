package com.meltarix.portal.mail.maillist.view.adapter

import android.content.Context
import android.view.View

/**
 * An adapter whose section headers stay at the top of the list while their rows scroll by.
 */
interface StickyHeaderInterface {

    fun isHeader(itemPosition: Int): Boolean

    /** The position of the header the item belongs to, or -1. */
    fun getHeaderPositionForItem(itemPosition: Int): Int

    fun bindHeaderData(context: Context, header: View, headerPosition: Int)
}
