/*
 * Shows the floating action button container except in trash or spam folders, where it is hidden.
 */
package com.meltarix.portal.mail.maillist.view

import android.view.View

suspend fun MailListFragment.applyFabVisibilityOnSelectionChanged() {
        binding?.fabContainer?.visibility =
            if (viewModel.isTrashOrSpamFolder()) View.GONE else View.VISIBLE
    }
