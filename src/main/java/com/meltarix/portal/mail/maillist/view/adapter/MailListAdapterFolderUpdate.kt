package com.meltarix.portal.mail.maillist.view.adapter

/**
 * The folder a list update belongs to. A changed value makes MailListAdapter treat the update as a
 * new list.
 */
data class MailListAdapterFolderUpdate(
    val folderId: Long,
    val folderType: Int,
    val folderExpiryDays: Int
)
