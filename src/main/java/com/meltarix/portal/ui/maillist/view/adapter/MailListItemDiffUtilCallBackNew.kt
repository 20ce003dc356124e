package com.meltarix.portal.ui.maillist.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.meltarix.portal.mail.maillist.data.MailListItem

/**
 * Rows are the same item when their class and id match; the content is compared by equality.
 * With animations off every row counts as changed content, so a new folder replaces the rows
 * without moves.
 */
class MailListItemDiffUtilCallBackNew : DiffUtil.ItemCallback<MailListItem>() {

    @Volatile
    private var areAnimationsEnabled = true

    fun setAreAnimationsEnabled(enabled: Boolean) {
        areAnimationsEnabled = enabled
    }

    override fun areItemsTheSame(oldItem: MailListItem, newItem: MailListItem): Boolean =
        areAnimationsEnabled && oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: MailListItem, newItem: MailListItem): Boolean =
        oldItem == newItem
}
