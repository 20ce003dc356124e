/*
 * Inserts the Today, Last7Days and Older section headers into a mail list, at most once each.
 * withSectionHeaders clears a shared top-level map, counts today's mails, then asks
 * getSectionHeaderItemIfNeeded for a header before each item. Each placed header is recorded in
 * the map by its output position. The map's size counts the headers placed so far, so the source
 * index plus that count gives a position in the output list.
 */
package com.meltarix.portal.util

import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.MailListSectionHeader
import java.util.Calendar

/**
 * This is the number of headers inserted so far in the current pass. Adding it to a source index
 * gives that item's position in the output list.
 */
private val sectionsAdded get() = mapOfSectionHeaderPositions.size

/**
 * Maps each output position to the header placed there. It is typed read-only but is mutated
 * through casts and is rebuilt on every withSectionHeaders call.
 */
val mapOfSectionHeaderPositions: Map<Int, MailListSectionHeader> = mutableMapOf()

fun List<MailListItem>.withSectionHeaders(): List<MailListItem> {
    (mapOfSectionHeaderPositions as MutableMap).clear()

    val dayOfYearToday = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    val yearToday = Calendar.getInstance().get(Calendar.YEAR)

    val result: MutableList<MailListItem> = mutableListOf()
    val mailsOfToday = mutableListOf<MailListItem>()

    // Today's mails are counted first so that a leading ad gets a Today header only when at least
    // one mail from today exists.
    forEach { item: MailListItem ->
        if (item is MailListMailItem && item.internalDate.isToday(dayOfYearToday, yearToday)) {
            mailsOfToday.add(item)
        }
    }

    // Example: an item whose isAd() is true, followed by two mails from today. The ad at position
    // 0 gets Today. The first mail's Today is already placed, so the output is Today, ad, mail,
    // mail.
    forEachIndexed { index, item ->
        getSectionHeaderItemIfNeeded(
            dayOfYearToday,
            yearToday,
            index + sectionsAdded,
            item,
            mailsOfToday.size
        )?.let {
            result.add(it)
        }
        result.add(item)
    }

    return result
}

private fun Long.isToday(dayOfYearToday: Int, yearToday: Int): Boolean {
    val calendarMail = Calendar.getInstance().apply {
        timeInMillis = this@isToday
    }

    val dayOfYearMail = calendarMail.get(Calendar.DAY_OF_YEAR)
    val yearMail = calendarMail.get(Calendar.YEAR)

    return dayOfYearToday == dayOfYearMail && yearToday == yearMail
}

private fun getSectionHeaderItemIfNeeded(
    dayOfYearToday: Int,
    yearToday: Int,
    index: Int,
    mail: MailListItem,
    mailsOfToday: Int
): MailListSectionHeader? {
    // Only an item at output position 0 qualifies, so an ad further down never opens the Today
    // section.
    if (mail.isAd() && index == 0 && mailsOfToday > 0) {
        return getSectionHeaderIfNotAddedYet(index, MailListSectionHeader.Today)
    }

    // Once three headers exist, every section has been placed, so later mails skip the date
    // lookup.
    if (mail is MailListMailItem && sectionsAdded < 3) {
        val calendarMail = Calendar.getInstance().apply {
            timeInMillis = mail.internalDate
        }

        val dayOfYearMail = calendarMail.get(Calendar.DAY_OF_YEAR)
        val yearMail = calendarMail.get(Calendar.YEAR)

        return when {
            dayOfYearToday == dayOfYearMail && yearToday == yearMail ->
                getSectionHeaderIfNotAddedYet(index, MailListSectionHeader.Today)

            // Example: if today is day 100 and a mail is from day 95 of the same year, the
            // difference is 5, giving Last7Days. A mail from another year always falls to Older.
            dayOfYearToday - dayOfYearMail <= 7 && yearToday == yearMail ->
                getSectionHeaderIfNotAddedYet(index, MailListSectionHeader.Last7Days)

            else -> getSectionHeaderIfNotAddedYet(index, MailListSectionHeader.Older)
        }
    }

    return null
}

private fun getSectionHeaderIfNotAddedYet(
    position: Int,
    sectionHeader: MailListSectionHeader
): MailListSectionHeader? {
    // Returns null when this header is already in the list. Otherwise it records the position,
    // which also increases sectionsAdded.
    return when (mapOfSectionHeaderPositions.containsValue(sectionHeader)) {
        false -> {
            (mapOfSectionHeaderPositions as MutableMap)[position] = sectionHeader
            sectionHeader
        }
        true -> null
    }
}
