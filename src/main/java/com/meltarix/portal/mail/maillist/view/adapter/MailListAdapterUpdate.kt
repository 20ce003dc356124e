package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.ui.maillist.oneinbox.MailListFolderItem

/**
 * One list state for MailListAdapter: the rows, the folder they belong to and the one inbox
 * category folders shown above them.
 */
data class MailListAdapterUpdate(
    val newListItems: List<MailListItem>,
    val folderUpdate: MailListAdapterFolderUpdate,
    val containsAds: Boolean,
    val oneInboxFolders: List<MailListFolderItem>,
    val trashSubFoldersCount: Int
)
