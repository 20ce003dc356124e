/*
 * Declares the tracking hooks that the mail list screen calls. They cover setting the account and
 * folder context, lifecycle callbacks such as tab selection, resume, pull-to-refresh and the jump
 * to orders, and pixels for mail actions and for trusted and PGA mails. The lifecycle hooks are
 * suspend functions, as is the setter that also tracks.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.model.Folder

interface MailModuleTrackerInterface {
    fun setAccountAndFolder(accountId: Long, folder: Folder)
    suspend fun setAccountAndFolderAndTrack(accountId: Long, folder: Folder, usecase: String? = null)

    fun trackMailAction(
        trackerSection: HostTrackerSection,
        folderType: Int,
        mailIds: Set<Long>,
        accountId: Long
    )

    /**
     * A call with only four arguments resolves to the overload above, because Kotlin prefers a
     * candidate that needs no default. This overload is chosen only when additionalLabels is
     * passed.
     */
    fun trackMailAction(
        trackerSection: HostTrackerSection,
        folderType: Int,
        mailIds: Set<Long>,
        accountId: Long,
        additionalLabels: String = ""
    )

    suspend fun onTabSelectedMaillist(folder: Folder, accountId: Long)
    suspend fun afterMailtabJumpToOrders()
    suspend fun onResumeMaillist(isFirstStartSinceConfigChange: Boolean)
    suspend fun onPullToRefresh()
    fun trackingTrustedMail(
        trustedLogoId: String,
        trustedSenderCheckId: String,
        section: HostTrackerSection,
        folderType: Int,
        accountId: Long
    )

    fun trackingPGAMail(pgaMailData: TrackingData.PGAMailData, section: TrackerSection)

    fun trackingPGAMail(mailId: Long, section: TrackerSection)

    fun trackingPGAMailLinkClick(trustedLogoId: String, trustedSenderCheckId: String, mailId: String, accountId: Long)
}
