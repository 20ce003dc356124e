/*
 * Turns a stored ad and its image rows into one flat list item. The companion's `from` copies id,
 * account, folder and mail type from `MailListEntity` and every display field from the nested
 * `InboxAdData`. It reduces the image rows to a list of their URL strings.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.MailListEntity

/**
 * `contactColor` is the only `var` and `from` never sets it, so it stays 0 until a caller assigns
 * it. It is a constructor property, so it still counts in `equals` and `hashCode`.
 */
data class MailListInboxAdItem(
    override val id: Long,
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String,
    override val uuid: String,
    val optOutUri: String,
    val iconUri: String,
    val subject: String,
    val previewText: String,
    val isRead: Boolean,
    val sender: String,
    val avatarIconUri: String,
    var contactColor: Int = 0,
    val isFallback: Boolean,
    val imageUrls: List<String>
) : MailListItem(id, false), MailListContentItem {

    companion object {

        /**
         * `imageUrls` keeps the order of `adWithImages.images`, and an ad with no images yields an
         * empty list.
         */
        fun from(adWithImages: InboxAdWithImages, mailListItem: MailListEntity) = MailListInboxAdItem(
            id = mailListItem.id,
            accountId = mailListItem.accountId,
            folderId = mailListItem.folderId,
            mailType = mailListItem.mailType,
            uuid = adWithImages.inboxAdData.uuid,
            optOutUri = adWithImages.inboxAdData.optoutUrl,
            iconUri = adWithImages.inboxAdData.iconUrl,
            subject = adWithImages.inboxAdData.subject,
            previewText = adWithImages.inboxAdData.preview,
            isRead = adWithImages.inboxAdData.isRead,
            sender = adWithImages.inboxAdData.sender,
            avatarIconUri = adWithImages.inboxAdData.avatarIconUri,
            isFallback = adWithImages.inboxAdData.isFallback,
            imageUrls = adWithImages.images.map { it.url }
        )
    }
}
