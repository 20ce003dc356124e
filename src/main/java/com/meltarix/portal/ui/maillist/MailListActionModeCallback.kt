/*
 * Action mode callback for the mail list selection. It inflates the menu, shows the selected count
 * as the title, hands item clicks to mailListActionMode and clears the selection when the mode
 * ends.
 */
package com.meltarix.portal.ui.maillist

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import de.web.mobile.android.mail.R

/**
 * The action mode of the mail list's selection: its menu, title and end.
 */
class MailListActionModeCallback(
    private val activity: FragmentActivity,
    private val mailSelector: MailSelectorInterface,
    private val mailListActionMode: MailListActionMode,
    private val fragment: Fragment,
    private val isSpamFolder: Boolean
) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        activity.menuInflater.inflate(R.menu.mail_list_action_mode, menu)
        // Exactly one of the two spam items shows, chosen by isSpamFolder. The safe call skips an
        // item the menu lacks.
        menu.findItem(R.id.mark_as_spam)?.isVisible = !isSpamFolder
        menu.findItem(R.id.mark_as_not_spam)?.isVisible = isSpamFolder
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // The title is refreshed only when the mode is invalidated, so whoever changes the
        // selection must invalidate the mode for the count to update.
        mode.title = mailSelector.getSelectedCount().toString()
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean =
        mailListActionMode.onActionItemClicked(mode, item)

    /**
     * Closing the mode (back or done) clears the selection; the mode itself is already finished.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        mailListActionMode.closeActionModeIfOpen(false)
        // This is skipped when the fragment is no longer added, so a mode torn down with the
        // fragment leaves the selector alone.
        if (fragment.isAdded) {
            mailSelector.setAllSelected(false)
        }
    }
}
