/*
 * Click handler for the drafts list. A tapped mail item opens its draft for editing in the compose
 * screen via MailComposeStarter. The filters, snackbar container and folder type are not used.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts

import android.app.Activity
import android.view.View
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.ui.maillist.MailListItemClickExecutor
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import javax.inject.Inject

/**
 * A tapped draft opens in the compose screen.
 */
class DraftListItemClickExecutor @Inject constructor(private val mailComposeStarter: MailComposeStarter) : MailListItemClickExecutor {

    override fun openItem(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        mailFilter: Set<MailFilter>,
        snackbarContainer: View?,
        folderType: Int
    ) {
        // Any other kind of content item is ignored, so tapping it does nothing.
        if (mailListMailItem is MailListMailItem) {
            // The item's id is passed as the draft id, together with its account id.
            mailComposeStarter.startEditDraft(activity, mailListMailItem.accountId, mailListMailItem.id)
        }
    }
}
