/*
 * Waits for the first mail-list adapter update, restores the saved selection at that point, and
 * then unregisters itself so that later updates do not touch the selection again.
 */
package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import androidx.lifecycle.Observer
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate

class MailListFragmentUpdateObserver(private val savedInstanceState: Bundle?,
                                     private val fragment: MailListFragment
) : Observer<MailListAdapterUpdate> {
    override fun onChanged(it: MailListAdapterUpdate) {
        // On a fresh start there is no saved state to restore, but the observer still removes
        // itself.
        if (savedInstanceState != null) {
            fragment.selectionTracker?.onRestoreInstanceState(savedInstanceState)
        }
        // only apply selection restoration once
        fragment.viewModel.mailsUpdateLiveData.removeObserver(this)
    }
}
