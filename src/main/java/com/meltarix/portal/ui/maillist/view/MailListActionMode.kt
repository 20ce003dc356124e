package com.meltarix.portal.ui.maillist.view

import android.view.MenuItem
import androidx.appcompat.view.ActionMode

/**
 * Starts, refreshes and ends the mail list's action mode.
 */
interface MailListActionMode {
    fun refreshActionMode()

    fun closeActionModeIfOpen(finishActionMode: Boolean)

    fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean
}
