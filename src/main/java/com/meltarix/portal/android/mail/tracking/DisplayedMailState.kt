package com.meltarix.portal.android.mail.tracking

/**
 * The mail shown in the mail view, with its unread flag from before opening marked it read.
 */
data class DisplayedMailState(
    val mailId: Long,
    val wasUnreadBeforeOpened: Boolean?
)
