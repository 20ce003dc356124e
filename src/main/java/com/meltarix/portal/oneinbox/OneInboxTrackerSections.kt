package com.meltarix.portal.oneinbox

import com.meltarix.portal.android.mail.tracking.TrackerSection

/**
 * Pixels of the One Inbox list.
 */
object OneInboxTrackerSections {

    /**
     * A smart category row of the One Inbox list got clicked.
     */
    @JvmField
    val MAIL_LIST_SMART_CATEGORY_CLICK = TrackerSection("click.maillist.smartcategory.open")
}
