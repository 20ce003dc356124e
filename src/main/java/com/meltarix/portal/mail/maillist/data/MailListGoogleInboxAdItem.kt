/*
 * Builds a mail list row for a Google inbox ad. Position fields come from a stored mail list entry
 * and ad settings from inbox ad data, and the row carries a GoogleInboxAdLoader. The companion
 * factory maps contentUrl into adUnitId.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader

/**
 * Because this is a data class, equals and hashCode compare every constructor property, including
 * googleInboxAdLoader. Two rows with the same id but different loaders are therefore not equal.
 */
data class MailListGoogleInboxAdItem(
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String,
    override val id: Long,
    override val uuid: String,
    val adUnitId: String,
    val googleInboxAdLoader: GoogleInboxAdLoader,
    val showVisuals: Boolean
) : MailListItem(id, false), MailListContentItem {

    companion object {
        fun from(
            inboxData: InboxAdData,
            mailListItem: MailListEntity,
            googleInboxAdLoader: GoogleInboxAdLoader
        ): MailListGoogleInboxAdItem =
            MailListGoogleInboxAdItem(
                accountId = mailListItem.accountId,
                folderId = mailListItem.folderId,
                mailType = mailListItem.mailType,
                id = mailListItem.id,
                uuid = inboxData.uuid,
                adUnitId = inboxData.contentUrl,
                googleInboxAdLoader = googleInboxAdLoader,
                showVisuals = inboxData.showVisuals
            )
    }
}
