package com.meltarix.portal.mail.maillist.data

/**
 * One row of the mail list. The id is also the selection key, so it must be unique in a list.
 */
abstract class MailListItem(open val id: Long, val isSelected: Boolean) {

    // Every content row that is not a mail is an inbox ad, placeholders included.
    fun isAd(): Boolean = this is MailListContentItem && this !is MailListMailItem
}
