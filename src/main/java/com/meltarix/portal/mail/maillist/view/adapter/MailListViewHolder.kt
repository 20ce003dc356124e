package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails

/**
 * A mail list row that binds an item of the folder being shown.
 */
abstract class MailListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(
        mail: MailListItem,
        folderUpdate: MailListAdapterFolderUpdate,
        animationDetails: ContactBadgeAnimationDetails?,
    )
}
