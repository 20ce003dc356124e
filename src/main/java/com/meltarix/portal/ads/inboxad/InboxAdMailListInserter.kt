package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.database.room.entities.InboxAdData
import javax.inject.Inject

/**
 * A row of a folder's mail list as seen when ads are placed: a mail or an ad, with its date.
 */
sealed class InboxAdListItem(val internalDate: Long)

class MailItem(internalDate: Long) : InboxAdListItem(internalDate)

/**
 * An ad row; [inboxAdResponse] is the stored ad for rows still to be inserted and null for ads
 * already in the list.
 */
class InboxAdItem(internalDate: Long, val inboxAdResponse: InboxAdData? = null) : InboxAdListItem(internalDate)

/**
 * Places new ads into a mail list sorted by date: each ad gets a date that puts it at its
 * position (0 is the top row) among the mails and ads already there.
 */
class InboxAdMailListInserter @Inject constructor() {

    fun createListOfInboxAdsAndTimestamp(
        listItems: MutableList<InboxAdListItem>,
        inboxAds: MutableList<InboxAdData>
    ): List<InboxAdItem> {
        listItems.sortByDescending { it.internalDate }
        val inserted = ArrayList<InboxAdItem>(inboxAds.size)
        // An ad the user deleted stays marked so, and is not placed again.
        inboxAds.filterNot { it.isDeleted }.sortedBy { it.position }.forEach { inboxAd ->
            val index = inboxAd.position.coerceIn(0, listItems.size)
            val item = InboxAdItem(timestampForIndex(listItems, index), inboxAd)
            listItems.add(index, item)
            inserted.add(item)
        }
        return inserted
    }

    /**
     * One millisecond newer than the row now at [index]; at the end of the list one millisecond
     * older than the last row. An empty list gives the current time.
     */
    private fun timestampForIndex(listItems: List<InboxAdListItem>, index: Int): Long = when {
        index < listItems.size -> listItems[index].internalDate + 1
        listItems.isNotEmpty() -> listItems.last().internalDate - 1
        else -> System.currentTimeMillis()
    }
}
