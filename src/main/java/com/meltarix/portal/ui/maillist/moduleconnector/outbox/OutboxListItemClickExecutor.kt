/*
 * Answers a tap on an outbox entry by showing a long coloured snackbar that describes the mail's
 * sync state. Only a MailListMailItem with a non-null snackbarContainer produces output; any other
 * item or a null container leaves the tap without effect. The stored integer is mapped through
 * OutboxSyncState.fromInt to a string resource.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.ui.maillist.MailListItemClickExecutor
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import de.web.mobile.android.mail.R

class OutboxListItemClickExecutor(private val context: Context) : MailListItemClickExecutor {
    override fun openItem(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        mailFilter: Set<MailFilter>,
        snackbarContainer: View?,
        folderType: Int
    ) {
        if (mailListMailItem is MailListMailItem && snackbarContainer != null) {
            ColoredSnackbar.make(
                snackbarContainer,
                getSnackBarTextForStatus(mailListMailItem.syncStatus),
                Snackbar.LENGTH_LONG
            )
                .show()
        }
    }

    private fun getSnackBarTextForStatus(syncStatus: Int): String {
        val status = OutboxSyncState.fromInt(syncStatus)
        // PENDING, SENDING and ERROR get localized text; any other result falls back to the raw
        // number, so a status of 7 that maps to none of them shows "Status: 7".
        return when (status) {
            OutboxSyncState.PENDING -> context.getString(R.string.outbox_pending_status_text)
            OutboxSyncState.SENDING -> context.getString(R.string.outbox_sending_status_text)
            OutboxSyncState.ERROR -> context.getString(R.string.outbox_error_status_text)
            else -> "Status: $syncStatus"
        }
    }
}
