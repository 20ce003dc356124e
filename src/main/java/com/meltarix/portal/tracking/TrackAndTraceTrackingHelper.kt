package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.SmartHeaderType
import com.meltarix.portal.smartinbox.SmartInboxViewCounter
import com.meltarix.portal.util.URLUtilWrapper

/**
 * Tracks the order header above a shopping mail: when it is shown and when a shipment's tracking
 * link is opened.
 */
class TrackAndTraceTrackingHelper(
    private val mailModuleTracker: MailModuleTracker,
    private val urlUtilWrapper: URLUtilWrapper,
    private val smartInboxViewCounter: SmartInboxViewCounter,
    private val folderHelperWrapper: FolderHelperWrapper
) {

    fun trackSmartViewShown(folder: Folder, accountId: Long, mailId: Long) {
        smartInboxViewCounter.increment(SmartHeaderType.TNT)
        mailModuleTracker.trackSingleMailAction(
            MailTrackerSections.TNT_EVENT_SMART_VIEW_VIEW, folderHelperWrapper.getFolderType(folder), mailId, accountId
        )
    }

    /**
     * Links that are no valid URL are not opened and not tracked.
     */
    fun trackTrackingLinkClick(folder: Folder, accountId: Long, mailId: Long, url: String?): Boolean {
        if (!urlUtilWrapper.isValidUrl(url)) {
            return false
        }
        mailModuleTracker.trackSingleMailAction(
            MailTrackerSections.TNT_EVENT_SMART_VIEW_TRACKING_LINK_CLICK, folderHelperWrapper.getFolderType(folder), mailId, accountId
        )
        return true
    }
}
