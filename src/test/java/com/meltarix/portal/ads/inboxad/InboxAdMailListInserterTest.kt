/*
 * Checks how the inserter dates inbox ads so that they sort into the mail list at their positions.
 * An ad's date is set one above the row at its position in newest-first order, and one below the
 * oldest row when its position lies past the end. Rows are built from a date alone, and ads come
 * from inboxAd, where only uuid and position vary.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.model.MessageType
import org.junit.Assert.assertEquals
import org.junit.Test

class InboxAdMailListInserterTest {

    private val inserter = InboxAdMailListInserter()

    @Test
    fun anAdIsDatedJustAboveTheRowAtItsPosition() {
        // The rows are given out of order, so the inserter has to sort them newest first itself.
        val rows = mutableListOf<InboxAdListItem>(MailItem(100L), MailItem(300L), MailItem(200L))

        val ads = inserter.createListOfInboxAdsAndTimestamp(rows, mutableListOf(inboxAd("a", 1)))

        // Sorted newest first the rows are 300, 200, 100; position 1 is the row dated 200.
        assertEquals(listOf(201L), ads.map { it.internalDate })
        assertEquals("a", ads.single().inboxAdResponse?.uuid)
    }

    @Test
    fun earlierAdsCountAsRowsAndPositionsBeyondTheListGoToTheEnd() {
        val rows = mutableListOf<InboxAdListItem>(MailItem(300L), MailItem(200L))

        // Trace: "top" at position 0 gets 301, one above the newest row 300. "late" at position 9
        // lies past both rows and gets 199, one below the oldest row 200. The result comes back in
        // position order even though the ads were passed in the other order.
        val ads = inserter.createListOfInboxAdsAndTimestamp(rows, mutableListOf(inboxAd("late", 9), inboxAd("top", 0)))

        assertEquals(listOf("top", "late"), ads.map { it.inboxAdResponse?.uuid })
        assertEquals(listOf(301L, 199L), ads.map { it.internalDate })
    }

    /**
     * Every field except uuid and position has the same fixed value in each test ad.
     */
    private fun inboxAd(uuid: String, position: Int) = InboxAdData(
        adId = 0L,
        uuid = uuid,
        position = position,
        sender = "sender",
        subject = "subject",
        preview = "preview",
        promotext = "",
        type = MessageType.EMAIL_AD,
        contentUrl = "",
        optoutUrl = "",
        targeting = emptyMap(),
        expiresAt = 0L,
        iconUrl = "",
        avatarIconUri = "",
        deleteTrackingUrls = emptyList(),
        displayTrackingUrls = emptyList(),
        clickTrackingUrls = emptyList(),
        isRead = false,
        isDeleted = false,
        accountUuid = "account",
        lastTracked = 0L,
        isFallback = false,
        isHidden = false,
        insertTimeStamp = 0L,
        campaignId = "",
        bannerId = "",
        folderType = "inbox",
        closeButtonDelay = 0L,
        showVisuals = true,
        pgaAspectRatio = 1f,
        parentAdUuid = ""
    )
}
