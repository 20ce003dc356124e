/*
 * Maps mail list positions to stable Long item IDs and back for RecyclerView selection, reading
 * the adapter's current list on each call. SCOPE_CACHED lets the selection library ask only about
 * items it has bound.
 */
package com.meltarix.portal.mail.maillist.selection

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter

import timber.log.Timber

class MailListItemKeyProvider(private val adapter: MailListAdapter) : ItemKeyProvider<Long>(SCOPE_CACHED) {

    /**
     * The cast throws if the item at that position is not a MailListItem.
     */
    override fun getKey(position: Int): Long = (adapter.currentList[position] as MailListItem).id

    @Suppress("LoopWithTooManyJumpStatements")
    override fun getPosition(key: Long): Int {
        Timber.d("funktioniert!")
        var position = 0
        for (item in adapter.currentList) {
            if (item.id == key) {
                return position
            }
            position += 1
        }
        return RecyclerView.NO_POSITION
    }
}
