/*
 * Bundles the mail item and view flags that the smart-header fragment factory reads to choose and
 * build a header fragment.
 */
package com.meltarix.portal.ui.maildetails

import com.meltarix.portal.android.mail.mailsync.response.NotLoaded
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsLoadingState
import com.meltarix.portal.ui.maildetails.viewitem.MailViewItem

data class SmartHeaderFragmentData(
    val mailViewItem: MailViewItem,
    val isOnBoardingRequired: Boolean,
    val isMailFragmentVisible: Boolean,
    val smartActionsResponse: SmartActionsLoadingState,
) {
    /**
     * Lets callers that have no smart-action results build the data, with the loading state set to
     * NotLoaded.
     */
    constructor(
        mailViewItem: MailViewItem,
        isOnBoardingRequired: Boolean,
        isMailFragmentVisible: Boolean
    ) : this(
        mailViewItem,
        isOnBoardingRequired,
        isMailFragmentVisible,
        NotLoaded
    )
}
