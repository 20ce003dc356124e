/*
 * Runs the contextual action mode for mail selection on behalf of a MailListFragment and keeps the
 * live ActionMode in the fragment's actionMode field. refreshActionMode starts the mode the first
 * time it is needed, then invalidates it and lets the view model prepare its menu. The callback
 * sends item clicks back through onActionItemClicked. closeActionModeIfOpen either finishes the
 * mode or only forgets it. Each path first checks isAdded, because requireActivity throws when the
 * fragment is detached.
 */
package com.meltarix.portal.mail.maillist.view

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailListActionMode

class MailListFragmentActionMode(private val fragment: MailListFragment) : MailListActionMode {

    override fun closeActionModeIfOpen(finishActionMode: Boolean) {
        if (fragment.isAdded) {
            if (finishActionMode) {
                fragment.actionMode?.finish()
            }
            // Clearing the field even when the mode is not finished lets the next refresh start a
            // fresh mode.
            fragment.actionMode = null
        }
    }
    override fun refreshActionMode() {
        if (fragment.isAdded) {
            val activity = fragment.requireActivity()
            // The cast throws if the host is not an AppCompatActivity, and without a support
            // action bar no mode is started.
            val actionBar = (activity as AppCompatActivity).supportActionBar
            if (actionBar != null) {
                if (fragment.actionMode == null) {
                    // The last constructor argument is true only when the view model's folderType
                    // is 5.
                    val callback = MailListActionModeCallback(
                        fragment.requireActivity(),
                        fragment.mailSelector,
                        this,
                        fragment,
                        fragment.viewModel.folderType == 5
                    )
                    fragment.actionMode = (fragment.requireActivity() as AppCompatActivity).startSupportActionMode(callback)
                    // The bottom components animate out only when a new mode has just started, not
                    // on later refreshes.
                    fragment.animateBottomComponentsOut()
                }
                fragment.actionMode?.let { actionMode ->
                    actionMode.invalidate()
                    val menu = actionMode.menu
                    if (menu != null) {
                        // prepareMenu runs only when the menu holds at least one item.
                        if (menu.size() >= 1) {
                            fragment.viewModel.prepareMenu(fragment.mailSelector, menu)
                        }
                    }
                }
            }
        }
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) =
        fragment.viewModel.onActionItemClicked(
            fragment.actionHandler,
            fragment.mailSelector,
            fragment.currentAccountId,
            fragment.currentFolder,
            fragment.viewModel.folderType,
            item
        )
}
