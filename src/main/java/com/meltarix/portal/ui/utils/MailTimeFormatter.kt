package com.meltarix.portal.ui.utils

import android.content.Context
import android.text.format.DateUtils
import de.web.mobile.android.mail.R

/**
 * Formats mail times for lists: the time of day for today's mails, the date otherwise.
 */
class MailTimeFormatter(private val context: Context) {

    fun formatMailDate(timeMillis: Long): String {
        val flags = if (DateUtils.isToday(timeMillis)) DateUtils.FORMAT_SHOW_TIME else DateUtils.FORMAT_SHOW_DATE
        return DateUtils.formatDateTime(context, timeMillis, flags)
    }

    /**
     * The subtitle under a list title; empty when the list was never synced.
     */
    fun getLastSyncText(lastSyncedMillis: Long): String {
        if (lastSyncedMillis <= 0L) {
            return ""
        }
        val time = DateUtils.formatDateTime(
            context,
            lastSyncedMillis,
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL
        )
        return context.getString(R.string.last_sync_text, time)
    }
}
