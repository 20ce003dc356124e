package com.meltarix.portal.mail.maillist.view

import android.view.View

suspend fun MailListFragment.updateFabForTrashOrSpam() {
        val isTrashOrSpam = viewModel.isTrashOrSpamFolder()
        // bring back FAB to normal when not in trash or spam
        binding?.fabContainer?.visibility = if (isTrashOrSpam) View.GONE else View.VISIBLE
        // Inside trash or spam the overlay is left as it is.
        if (!isTrashOrSpam) {
            hideDeleteConfirmationOverlayOnMailItem()
        }
    }
