package com.meltarix.portal.ui.maillist.oneinbox

import com.meltarix.portal.mail.maillist.data.MailListItem

/**
 * A category folder row of the one inbox list. newMailsSenders are the senders since the folder's
 * last visit; readMailsSenders are only filled when there are none.
 */
data class MailListFolderItem(
    val folderId: Long,
    val folderType: Int,
    val folderName: String,
    val newMailsSenders: List<String>,
    val newestMailDate: Long,
    val readMailsSenders: List<String>,
    var visible: Boolean,
    val isVirtual: Boolean
) : MailListItem(folderId, false) {

    val isVisible: Boolean
        get() = visible
}
