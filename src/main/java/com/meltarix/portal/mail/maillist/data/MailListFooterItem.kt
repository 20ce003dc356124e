package com.meltarix.portal.mail.maillist.data

/**
 * The last row of a mail list; shows the progress while more mails load.
 */
class MailListFooterItem : MailListItem(FOOTER_ID, false) {

    override fun equals(other: Any?): Boolean = other is MailListFooterItem

    override fun hashCode(): Int = FOOTER_ID.hashCode()

    companion object {
        const val FOOTER_ID = -56L
    }
}
