/*
 * Builds a mail list row for a Criteo inbox ad. It takes account, folder, mail type and id from a
 * stored mail list entry, and uuid, ad unit and visuals flag from inbox ad data. It also holds the
 * loader the row is given.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader

data class MailListCriteoInboxAdItem(
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String,
    override val id: Long,
    override val uuid: String,
    val adUnitId: String,
    val criteoInboxAdLoader: CriteoInboxAdLoader,
    val showVisuals: Boolean
) : MailListItem(id, false), MailListContentItem {

    companion object {
        /**
         * The adUnitId is filled from inboxData.contentUrl, since the ad data has no separate unit
         * field here. Row identity (id) comes from the mail list entry rather than from the ad.
         */
        fun from(
            inboxData: InboxAdData,
            mailListItem: MailListEntity,
            criteoInboxAdLoader: CriteoInboxAdLoader
        ): MailListCriteoInboxAdItem =
            MailListCriteoInboxAdItem(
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
