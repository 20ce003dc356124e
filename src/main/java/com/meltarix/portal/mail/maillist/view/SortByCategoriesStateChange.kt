/*
 * Sends a tracking event when sort-by-categories is switched on or off. It picks the select or
 * deselect One Inbox section. The ui variant is the header label's tracking text followed by the
 * header's tracking parameter.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.tracking.MailListTrackerSections

internal suspend fun sortByCategoriesStateChange(
    fragment: MailListFragment,
    mailListBinding: MailListFragmentBinding,
    isSortByCategoriesEnabled: Boolean,
) {
    val sectionName = if (isSortByCategoriesEnabled) {
        MailListTrackerSections.SELECT_ONEINBOX_EVENT
    } else {
        MailListTrackerSections.DESELECT_ONEINBOX_EVENT
    }
    val selectedCategory = fragment.oneInboxTextProvider.getOneInboxTrackingText(
        mailListBinding.categoriesHeaderLayout.getLabelText(),
    )
    // The two parts are joined with no separator. checkNotNull throws if the fragment's binding is
    // null.
    val uiVariant = selectedCategory + checkNotNull(fragment.binding).categoriesHeaderLayout.getTrackingParameter()

    fragment.trackerHelper.callTracker(
        fragment.viewModel.accountId,
        sectionName,
        uiVariant,
    )
}
