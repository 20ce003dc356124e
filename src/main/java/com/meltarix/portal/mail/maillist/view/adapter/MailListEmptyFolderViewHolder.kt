/*
 * Binds the trash or spam header row from a folder update and turns its empty button into an item
 * click for the list actions.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.data.MailListEmptyFolderItem
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderView

/**
 * The trash or spam header; its button is reported as a tap on the empty-folder item.
 */
class MailListEmptyFolderViewHolder(
    private val emptyFolderHeaderView: EmptyFolderHeaderView,
    private val mailListItemActions: MailListItemActions,
) : RecyclerView.ViewHolder(emptyFolderHeaderView) {

    fun bind(folderUpdate: MailListAdapterFolderUpdate, isEmptyButtonHidden: Boolean) {
        emptyFolderHeaderView.setExpiryDays(folderUpdate.folderExpiryDays)
        emptyFolderHeaderView.setEmptyButtonHidden(isEmptyButtonHidden)
        // The listener is replaced on every bind, so a tap reports the hidden flag from the latest
        // bind. The position is read when the tap happens, and it can be -1
        // (RecyclerView.NO_POSITION) if the row has just left the adapter.
        emptyFolderHeaderView.setOnEmptyClickListener {
            mailListItemActions.itemClicked(MailListEmptyFolderItem(isEmptyButtonHidden), absoluteAdapterPosition)
        }
    }
}
