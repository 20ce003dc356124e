/*
 * Extends the list columns of a stored mail with the downloaded text body and makes the
 * combination the mail table. The unique index on account_uid and remote_mail_uid allows one row
 * per remote mail in each account. Equality and hashing stay in the base class and read the field
 * list that this class extends.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * A stored mail: the list columns plus the downloaded text body.
 */
@Entity(
    tableName = "mail",
    indices = [Index(value = ["account_uid", "remote_mail_uid"], unique = true)]
)
/**
 * The parameters other than textBody are plain constructor parameters, not properties; they are
 * forwarded in order to MailListEntity, so those columns and their names come from the base class.
 */
class MailEntity(
    id: Long,
    remoteMailUid: String,
    folderId: Long,
    accountUid: String,
    accountId: Long,
    subject: String?,
    sender: String,
    from: String?,
    replyTo: String?,
    to: String?,
    cc: String?,
    bcc: String?,
    date: Long?,
    internalDate: Long,
    priority: Int?,
    dispositionNotificationExpected: Boolean,
    bodyUri: String?,
    preview: String?,
    @ColumnInfo(name = "textbody") val textBody: String?,
    hasAttachments: Boolean,
    hasNonInlineAttachments: Boolean,
    isUnread: Boolean,
    isForwarded: Boolean,
    isAnswered: Boolean,
    isStarred: Boolean,
    syncStatus: Int,
    isSynced: Boolean,
    isVisible: Boolean,
    isHidden: Int,
    sealUri: String?,
    trustedLogo: String?,
    isTrusted: Boolean,
    trustedLogoId: String?,
    trustedCheckId: String?,
    shouldShowPictures: Boolean,
    bodyDownloaded: Int,
    previewDownloaded: Int?,
    mailBodyUri: String?,
    pgpType: String?,
    hasImages: Boolean,
    hasHtmlDisplayPart: Boolean,
    hasDisplayParts: Boolean,
    mailType: String,
    isOneClickNewsletterUnsubscription: Boolean,
    newsletterUnsubscribeUri: String?,
    folderPath: String? = null,
    folderType: String? = null
) : MailListEntity(
    id, remoteMailUid, folderId, accountUid, accountId, subject, sender, from, replyTo, to, cc, bcc,
    date, internalDate, priority, dispositionNotificationExpected, bodyUri, preview, hasAttachments,
    hasNonInlineAttachments, isUnread, isForwarded, isAnswered, isStarred, syncStatus, isSynced,
    isVisible, isHidden, sealUri, trustedLogo, isTrusted, trustedLogoId, trustedCheckId,
    shouldShowPictures, bodyDownloaded, previewDownloaded, mailBodyUri, pgpType, hasImages,
    hasHtmlDisplayPart, hasDisplayParts, mailType, isOneClickNewsletterUnsubscription,
    newsletterUnsubscribeUri, folderPath, folderType
) {
    // Appending textBody makes two mail entities equal only when their bodies also match; the base
    // equals also compares classes, so a MailEntity never equals a MailListEntity built from the
    // same columns.
    override fun fields(): List<Any?> = super.fields() + textBody
}
