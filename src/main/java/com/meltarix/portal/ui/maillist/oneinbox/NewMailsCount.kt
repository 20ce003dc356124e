package com.meltarix.portal.ui.maillist.oneinbox

private const val MAX_SHOWN_NEW_MAILS = 99

/**
 * Counts above 99 are shown as "99+".
 */
fun Int.toNewMailsCountString(): String =
    if (this > MAX_SHOWN_NEW_MAILS) "$MAX_SHOWN_NEW_MAILS+" else toString()
