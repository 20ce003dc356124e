/*
 * Handles a folder change by resetting the fragment's visible-item tracker when the new folder is
 * non-null. It runs the supplied scroll-to-top callback at once, then launches
 * scrollToTopAfterFolderChange in the fragment's lifecycle scope.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.launch

internal class FolderChangeHandler(
    private val fragment: MailListFragment,
    private val scrollToTopUnlessConfigurationChange: () -> Unit,
) : (FolderRepresentation?) -> Unit {
    override fun invoke(newFolderRepresentation: FolderRepresentation?) {
        // Reset the tracker before scrolling to the top.
        if (newFolderRepresentation != null) {
            fragment.visibleItemTracker?.resetState()
        }

        scrollToTopUnlessConfigurationChange()

        // The coroutine is cancelled together with the fragment's lifecycle.
        fragment.lifecycleScope.launch {
            scrollToTopAfterFolderChange(fragment)
        }
    }
}
