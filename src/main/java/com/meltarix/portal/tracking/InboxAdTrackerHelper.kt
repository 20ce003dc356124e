/*
 * Builds tracker sections and label strings for inbox advertisement items in the mail list and the
 * mail view, and sends them through Tracker. The section name fills a two-placeholder pattern with
 * an ad-network name, taken from the message type, and an event word (view, click or delete).
 * Items that are not content items, and message types with no network name, produce no call. The
 * labels combine the folder label, which depends on One Inbox, a fallback marker, a smart
 * category, campaign/banner ids and a position from InboxAdDao, and a UI variant taken from the
 * image count or the aspect ratio.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.ui.maildetails.viewitem.InboxAdViewItem

/**
 * Tracks actions on [MailListItem]
 */
class InboxAdTrackerHelper(
    private val tracker: Tracker,
    private val inboxAdDao: InboxAdDao,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val featureManager: FeatureManager
) {

    @Suppress("ComplexMethod")
    private fun getTrackerForInboxAdItem(
        mailListItem: MailListItem,
        trackerType: TrackerType
    ): TrackerSection? {
        // Only content items carry a mail type and an account id. Every other item yields null, so
        // track sends nothing for it.
        if (mailListItem is MailListContentItem) {
            val mailType = mailListItem.mailType
            // An unmapped message type gives a null substitution and therefore no section. A
            // CRITEO item tracked as CLICK fills the pattern with "criteo" and "click".
            return getPixelSubstitutionStringForMailType(mailType)?.let { substitutionValue ->
                when (trackerType) {
                    TrackerType.VIEW -> MailTrackerHelper.createTrackerSectionFromFormat(
                        INBOXAD_CONTENT_TRACKING_PATTERN, substitutionValue, "view")
                    TrackerType.CLICK -> MailTrackerHelper.createTrackerSectionFromFormat(
                        INBOXAD_CONTENT_TRACKING_PATTERN, substitutionValue, "click")
                    TrackerType.DELETE -> MailTrackerHelper.createTrackerSectionFromFormat(
                        INBOXAD_CONTENT_TRACKING_PATTERN, substitutionValue, "delete")
                }
            }
        } else {
            return null
        }
    }

    fun track(mailListItem: MailListItem, trackerType: TrackerType) {
        val trackerSection = getTrackerForInboxAdItem(mailListItem, trackerType)
        trackerSection?.also {
            // The -1 fallback is never used here, because only content items produce a non-null
            // section.
            val accountId = (mailListItem as? MailListContentItem)?.accountId ?: -1L
            tracker.callTracker(accountId, it, createLabelsForTracking(mailListItem))
        }
    }

    @Suppress("MagicNumber")
    fun trackDeletion(inboxAdViewItem: InboxAdViewItem, accountId: Long) {
        // In the mail view, deletion is always reported under the EMAIL_AD network name
        // ("adition_email"), whatever the ad's own type is.
        val maxViewSection = MailTrackerHelper.createTrackerSectionFromFormat(
            INBOXAD_CONTENT_TRACKING_PATTERN,
            getPixelSubstitutionStringForMailType(MessageType.EMAIL_AD.text), "delete"
        )
        val labels = createLabelsForMailViewAdsTracking(inboxAdViewItem, accountId)
        tracker.callTracker(accountId, maxViewSection, labels)
    }

    private fun createLabelsForMailViewAdsTracking(inboxAdViewItem: InboxAdViewItem, accountId: Long): String {
        val folderType = folderHelperWrapper.getFolderType(Folder.withFolderId(
            inboxAdViewItem.folder.folderId, false))
        val oneInboxActivated = featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)

        return listOf(
            "foldername=" + MailListTrackerHelper.folderTypeToPixelLabel(folderType, oneInboxActivated),
            "adcampaignid=" + (inboxAdViewItem.campaignId.ifEmpty { "unknown" }) + "_" +
                    inboxAdViewItem.bannerId.ifEmpty { "unknown" },
            "count=" + inboxAdViewItem.position
        ).joinToString("&")
    }

    /**
     * Create tracking labels for inbox ad item
     */
    @Suppress("NestedBlockDepth")
    private fun createLabelsForTracking(mailListItem: MailListItem): String {
        val labels = mutableListOf<String>()
        if (mailListItem is MailListContentItem) {
            // A fallback ad is marked before any other label.
            if (mailListItem is MailListInboxAdItem && mailListItem.isFallback) {
                labels.add("source=fallback")
            }

            val folder = getFolder(mailListItem)
            val oneInboxActivated = featureManager.isFeatureActivatedForAccount(mailListItem.accountId, FeatureEnum.ONE_INBOX)
            val folderType = MailListTrackerHelper.folderTypeToPixelLabel(folderHelperWrapper.getFolderType(folder), oneInboxActivated)
            labels.add("foldername=$folderType")
            // For a virtual folder, the smart category repeats the folder label.
            if (folder != null && folder.isVirtual) {
                labels.add("smartcategory=$folderType")
            }

            // This is a blocking database read. A null uuid or a missing row skips the campaign,
            // count and UI-variant labels entirely.
            val adData = mailListItem.uuid?.let { inboxAdDao.getInboxAdByUuidBlocking(it) }
            if (adData != null) {
                // The id pair is added only when at least one of the two ids is non-empty.
                if (adData.campaignId.isNotEmpty() || adData.bannerId.isNotEmpty()) {
                    labels.add("adcampaignid=" + (adData.campaignId.ifEmpty { "unknown" }) + "_" +
                            adData.bannerId.ifEmpty { "unknown" })
                }

                labels.add("count=" + adData.position)

                val pgaLabel = createPGALabel(mailListItem, adData)
                if (pgaLabel != null) labels.add(pgaLabel)
            }
        }

        // Example result:
        // "source=fallback&foldername=inbox&adcampaignid=12_unknown&count=3&uivariant=pga_big".
        return labels.joinToString("&")
    }

    private fun createPGALabel(
        mailListItem: MailListItem,
        adData: InboxAdData
    ): String? {
        return when {
            // Inbox ad items choose the variant by image count: 1 gives pga_big, 2 gives pga_two,
            // and any other count gives no label.
            mailListItem is MailListInboxAdItem -> when (mailListItem.imageUrls.size) {
                1 -> "uivariant=pga_big"
                2 -> "uivariant=pga_two"
                else -> null
            }
            // Criteo and Google items use the stored aspect ratio and their showVisuals flag
            // instead of the image count.
            mailListItem is MailListCriteoInboxAdItem -> getUiVariant(adData.pgaAspectRatio, mailListItem.showVisuals)
            mailListItem is MailListGoogleInboxAdItem -> getUiVariant(adData.pgaAspectRatio, mailListItem.showVisuals)
            else -> null
        }
    }

    private fun getFolder(mailListContentItem: MailListContentItem): Folder? {
        // A folderId of Long.MAX_VALUE marks an item with no real folder. In that case the first
        // virtual folder for the mail id is used, or null if there is none.
        return if (mailListContentItem.folderId != Long.MAX_VALUE) {
            Folder.withFolderId(mailListContentItem.folderId, false)
        } else {
            folderHelperWrapper.getVirtualFoldersForMail(mailListContentItem.id).firstOrNull()
        }
    }

    fun track(accountId: Long, trackerSection: TrackerSection,
              trackingLabels: String, mediaCode: String?) {
        // For example, labels "count=3" with media code "abc" become "count=3&mc=abc". A null code
        // leaves the labels unchanged.
        val labelsWithMediaCode = trackingLabels + if (mediaCode != null) "&mc=$mediaCode" else ""
        tracker.callTracker(accountId, trackerSection, labelsWithMediaCode)
    }

    companion object {

        private const val INBOXAD_CONTENT_TRACKING_PATTERN = "event.maillist.inboxad.%s.%s"

        /**
         * JvmStatic exposes this mapping as a static method to Java callers. Message types not
         * listed here map to null, which suppresses tracking upstream.
         */
        @JvmStatic
        fun getPixelSubstitutionStringForMailType(messageType: String?) =
            when (MessageType.fromString(messageType)) {
                MessageType.GOOGLE -> "google"
                MessageType.CRITEO -> "criteo"
                MessageType.EMAIL_AD -> "adition_email"
                MessageType.CHROMETAB -> "adition_external"
                MessageType.EMAIL_NEWS -> "news"
                MessageType.LEADGEN -> "leadgen"
                else -> null
            }
    }

    /**
     * Hidden visuals give no label. Because both thresholds are 1.0f, a ratio of exactly 1.0 gives
     * pga_square, a larger ratio gives pga_big, and a smaller one gives no label.
     */
    private fun getUiVariant(aspectRatio: Float, showVisuals: Boolean): String? {
        return when {
            !showVisuals -> null
            aspectRatio >= VISUAL_RATIO_APP_ENGAGE -> when (aspectRatio) {
                VISUAL_RATIO_APP_ENGAGE_SQUARE -> "uivariant=pga_square"
                else -> "uivariant=pga_big"
            }
            else -> null
        }
    }
}

/**
 * This is the lower bound a ratio must reach before any PGA UI variant is reported.
 */
private const val VISUAL_RATIO_APP_ENGAGE = 1.0f
/**
 * This value equals the lower bound, so only a ratio of exactly 1.0 is labelled square.
 */
private const val VISUAL_RATIO_APP_ENGAGE_SQUARE = 1.0f
