/*
 * Contract for opening a tapped mail list item. It is given the hosting activity, the active
 * filters, a snackbar container that may be null, and the folder type.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.view.View
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

/**
 * Opens a tapped mail list item.
 */
interface MailListItemClickExecutor {
    fun openItem(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        mailFilter: Set<MailFilter>,
        snackbarContainer: View?,
        folderType: Int
    )
}
