package com.meltarix.portal.mail.maillist.data

/**
 * A row backed by a stored mail list entry: a mail or an inbox ad.
 */
interface MailListContentItem {
    val id: Long
    val accountId: Long
    val folderId: Long
    val mailType: String?
    val uuid: String?
}
