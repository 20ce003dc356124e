/*
 * Builds the mail-list row for a Google inbox ad from a stored list entry and its ad data. The
 * companion's `from` combines list position fields from `MailListEntity` with fields from
 * `InboxAdData`. It keeps the `GoogleInboxAdLoader` and the ad unit id together in the item.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader

/**
 * Passes `id` and `false` to `MailListItem`. Because this is a data class, `equals` and `copy`
 * also cover the loader reference, so two placeholders with different loaders are not equal.
 */
data class MailListGoogleInboxAdItemPlaceholder(
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String?,
    override val id: Long,
    override val uuid: String,
    val adUnitId: String,
    val googleInboxAdLoader: GoogleInboxAdLoader,
    val showVisuals: Boolean
) : MailListItem(id, false), MailListContentItem {

    companion object {
        /**
         * The `id`, account, folder and mail type come from the list entity, while `uuid` and
         * `showVisuals` come from the ad data, so the row keeps the entity's id but carries the
         * ad's uuid.
         */
        fun from(
            inboxData: InboxAdData,
            mailListItem: MailListEntity,
            googleInboxAdLoader: GoogleInboxAdLoader
        ): MailListGoogleInboxAdItemPlaceholder {
            return MailListGoogleInboxAdItemPlaceholder(
                accountId = mailListItem.accountId,
                folderId = mailListItem.folderId,
                mailType = mailListItem.mailType,
                id = mailListItem.id,
                uuid = inboxData.uuid,
                // the ad unit id is carried in the ad's content URL field
                adUnitId = inboxData.contentUrl,
                googleInboxAdLoader = googleInboxAdLoader,
                showVisuals = inboxData.showVisuals
            )
        }
    }
}
