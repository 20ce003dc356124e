/*
 * Adapts a MailListFragment to the MailListMenuActionHandler interface by forwarding the activity,
 * resources and child fragment manager lookups to the fragment, and by mapping menu refresh and
 * close requests onto its options menu, action mode and mail selector.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler

class MailListFragmentActionHandler(private val fragment: MailListFragment) : MailListMenuActionHandler {

    /**
     * This returns null while the fragment is not attached to an activity.
     */
    override fun getActivity(): FragmentActivity? {
        return fragment.activity
    }

    override fun getResources(): Resources {
        return fragment.resources
    }

    override fun getChildFragmentManager(): FragmentManager {
        return fragment.childFragmentManager
    }

    override fun refreshActionMode() {
        // refresh action bar
        fragment.activity?.invalidateOptionsMenu()
        // When no action mode is open, nothing is invalidated.
        fragment.actionMode?.invalidate()
    }

    override fun closeActionModeIfOpen(finishActionMode: Boolean) {
        // swapping seletion is like clearing the selection if finishActionMode==true and selecting all otherwise
        fragment.mailSelector.setAllSelected(finishActionMode.not())
    }
}
