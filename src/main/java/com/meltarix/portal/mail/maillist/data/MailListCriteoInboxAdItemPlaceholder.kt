/*
 * Holds the same fields as the Criteo inbox ad row, but as a placeholder type. Unlike the full
 * row, its mailType is nullable, so an entry with no mail type still yields an item. It is built
 * through the companion factory from a mail list entry and inbox ad data.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader

data class MailListCriteoInboxAdItemPlaceholder(
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String?,
    override val id: Long,
    override val uuid: String,
    val adUnitId: String,
    val criteoInboxAdLoader: CriteoInboxAdLoader,
    val showVisuals: Boolean
) : MailListItem(id, false), MailListContentItem {

    companion object {
        /**
         * The mapping matches the full Criteo row field for field. The id comes from the entry,
         * uuid and showVisuals come from the ad data, and adUnitId is taken from contentUrl.
         */
        fun from(
            inboxData: InboxAdData,
            mailListItem: MailListEntity,
            criteoInboxAdLoader: CriteoInboxAdLoader
        ): MailListCriteoInboxAdItemPlaceholder =
            MailListCriteoInboxAdItemPlaceholder(
                accountId = mailListItem.accountId,
                folderId = mailListItem.folderId,
                mailType = mailListItem.mailType,
                id = mailListItem.id,
                uuid = inboxData.uuid,
                adUnitId = inboxData.contentUrl,
                criteoInboxAdLoader = criteoInboxAdLoader,
                showVisuals = inboxData.showVisuals
            )
    }
}
