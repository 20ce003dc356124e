/*
 * A header row that shows the current folder's expiry days, taken from each folder update passed
 * to bind.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView

class MailListExpireDaysViewHolder(
    private val expireDaysHeaderView: ExpireDaysHeaderView,
    private val mailListItemActions: MailListItemActions,
) : RecyclerView.ViewHolder(expireDaysHeaderView) {

    fun bind(folderUpdate: MailListAdapterFolderUpdate) {
        expireDaysHeaderView.setExpiryDays(folderUpdate.folderExpiryDays)
    }
}
