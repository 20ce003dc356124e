package com.meltarix.portal.mail.maillist.ui

import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem

/**
 * What the rows of the mail list report to their screen.
 */
interface MailListItemActions {

    /** A tap on a row; [position] is the row's adapter position at the time of the tap. */
    fun itemClicked(item: MailListItem, position: Int)

    /** A long tap on a mail or ad row, which selects it. */
    fun itemLongClicked(item: MailListItem, position: Int)

    /** An inbox ad row is shown with its content. */
    fun inboxAdDisplayed(item: MailListItem)

    /** A tap on an attachment's name in a mail row. */
    fun attachmentClicked(attachmentId: Long, mailId: Long, accountId: Long) {}

    /** A tap on a mail row's star, in a folder that supports starring. */
    fun starClicked(item: MailListMailItem) {}
}
