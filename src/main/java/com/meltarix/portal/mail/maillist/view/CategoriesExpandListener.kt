/*
 * Reacts to the categories header being expanded or collapsed. It scrolls the list to the top when
 * the header expands, and it records a navigation-opened or navigation-closed tracking event for
 * the current account. After that it stores the new expanded state in the fragment's view model.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.maillist.oneinbox.CategoriesHeaderLayout

internal class CategoriesExpandListener(
    private val fragment: MailListFragment,
    private val mailListBinding: MailListFragmentBinding,
) : CategoriesHeaderLayout.ExpandClickListener {
    override fun onExpandClicked(expanded: Boolean) {
        if (expanded) {
            // Scroll back to the top of the list when expanding
            mailListBinding.mailListView.smoothScrollToPosition(0)
            // When the header reports new mails, the extra "uivariant=newbadge" parameter marks
            // the event. checkNotNull throws if the fragment's binding is already null.
            if (checkNotNull(fragment.binding).categoriesHeaderLayout.hasNewMails()) {
                fragment.trackerHelper.callTracker(
                    fragment.viewModel.accountId,
                    MailListTrackerSections.SMART_INBOX_CATEGORY_NAVIGATION_OPENED,
                    "uivariant=newbadge",
                )
            } else {
                fragment.trackerHelper.callTracker(
                    fragment.viewModel.accountId,
                    MailListTrackerSections.SMART_INBOX_CATEGORY_NAVIGATION_OPENED,
                )
            }
        } else {
            fragment.trackerHelper.callTracker(
                fragment.viewModel.accountId,
                MailListTrackerSections.SMART_INBOX_CATEGORY_NAVIGATION_CLOSED,
            )
        }

        // This runs for both expand and collapse, after the tracker call.
        fragment.viewModel.setCategoriesHeaderLayoutIsExpanded(expanded)
    }
}
