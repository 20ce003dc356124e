/*
 * Maps UI state to tracking sections and label strings: module tabs to click and selected pixels,
 * storage status to bar variants, and search queries to count and word-length labels. It holds no
 * state, and its functions are @JvmStatic so Java can call them.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.ui.preferences.StoragePreference

object MailTrackerHelper {

    @JvmStatic
    fun getClickPixelForTab(tabName: ModuleType): TrackerSection = when (tabName) {
        // Only the news reader and online storage get their own pixel; every other module type
        // falls back to the mail pixel.
        ModuleType.NEWS_READER -> MailTrackerSections.HOSTACTIVITY_TAB_CLICK_NEWS
        ModuleType.ONLINE_STORAGE -> MailTrackerSections.HOSTACTIVITY_TAB_CLICK_FILE
        else -> MailTrackerSections.HOSTACTIVITY_TAB_CLICK_MAIL
    }

    @JvmStatic
    fun getSelectedPixelForTab(tabName: ModuleType): TrackerSection = when (tabName) {
        ModuleType.NEWS_READER -> MailTrackerSections.HOSTACTIVITY_TAB_SELECTED_NEWS
        ModuleType.ONLINE_STORAGE -> MailTrackerSections.HOSTACTIVITY_TAB_SELECTED_FILE
        else -> MailTrackerSections.HOSTACTIVITY_TAB_SELECTED_MAIL
    }

    @JvmStatic
    fun clickSelectionPixelLabel(dismissedAttentionMessage: Boolean): String {
        return "uivariant=" + if (dismissedAttentionMessage) "with_dot" else "default"
    }

    @JvmStatic
    fun folderTypeToPixelLabel(folderType: Int, accountId: Long): String {
        return MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)
    }

    @JvmStatic
    fun createTrackerSectionFromFormat(pixelValue: String?, vararg substitutions: Any?): TrackerSection {
        // pixelValue is a String.format pattern and must not be null, or !! throws a
        // NullPointerException.
        return TrackerSection(String.format(pixelValue!!, *substitutions))
    }

    @JvmStatic
    fun getVariantFromStorageIndicator(status: StoragePreference.Status): String {
        return when (status) {
            StoragePreference.Status.RED -> "red_bar"
            StoragePreference.Status.YELLOW -> "yellow_bar"
            else -> "green_bar"
        }
    }

    @JvmStatic
    fun contentPositionsForSearchQuery(searchQuery: String): String {
        // Splitting on single spaces after trim keeps empty words, so "foo  bar" gives "3|0|3",
        // and an empty query gives "0".
        val searchWords = searchQuery.trim().split(" ")
        return searchWords
            .map { it.length }
            .joinToString(separator = "|")
    }

    @JvmStatic
    fun searchResultsLabel(searchQuery: String, resultSize: Int): String {
        // For example, "mail box" with 12 results gives "count=12&contentposition=4|3".
        return "count=$resultSize&contentposition=${contentPositionsForSearchQuery(searchQuery)}"
    }
}
