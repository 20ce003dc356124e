/*
 * Holds the mail columns that list queries read and compares instances by value through one
 * ordered field list that subclasses extend. The class has no table annotation of its own; its
 * subclass MailEntity is the stored table.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * The mail columns a list needs; [MailEntity] adds the text body and is the stored table.
 * bodyUri is the local body location (column body), mailBodyUri the remote one.
 */
open class MailListEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Long,
    @ColumnInfo(name = "remote_mail_uid") var remoteMailUid: String,
    var folderId: Long,
    @ColumnInfo(name = "account_uid") val accountUid: String,
    @ColumnInfo(name = "account_id") val accountId: Long,
    val subject: String?,
    val sender: String,
    @ColumnInfo(name = "email_from") val from: String?,
    val replyTo: String?,
    @ColumnInfo(name = "email_to") val to: String?,
    val cc: String?,
    val bcc: String?,
    val date: Long?,
    val internalDate: Long,
    val priority: Int?,
    val dispositionNotificationExpected: Boolean,
    @ColumnInfo(name = "body") val bodyUri: String?,
    val preview: String?,
    val hasAttachments: Boolean,
    val hasNonInlineAttachments: Boolean,
    val isUnread: Boolean,
    val isForwarded: Boolean,
    val isAnswered: Boolean,
    val isStarred: Boolean,
    val syncStatus: Int,
    val isSynced: Boolean,
    val isVisible: Boolean,
    val isHidden: Int,
    val sealUri: String?,
    val trustedLogo: String?,
    @ColumnInfo(name = "trusted") val isTrusted: Boolean,
    val trustedLogoId: String?,
    val trustedCheckId: String?,
    val shouldShowPictures: Boolean,
    val bodyDownloaded: Int,
    @ColumnInfo(name = "preview_downloaded") val previewDownloaded: Int?,
    @ColumnInfo(name = "mailBodyURI") val mailBodyUri: String?,
    val pgpType: String?,
    val hasImages: Boolean,
    val hasHtmlDisplayPart: Boolean,
    val hasDisplayParts: Boolean,
    val mailType: String,
    val isOneClickNewsletterUnsubscription: Boolean,
    val newsletterUnsubscribeUri: String?,
    val folderPath: String? = null,
    val folderType: String? = null
) {
    // Filled from the joined virtual folder type where a query selects it.
    @ColumnInfo(name = "virtualFolderType")
    var virtualFolderTypes: String? = null

    // Two objects are equal only for the same concrete class and equal field lists; the class
    // check keeps equality symmetric when a subclass appends fields. Example: a MailListEntity and
    // a MailEntity built from the same columns are unequal, even though the base part of their
    // lists matches.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MailListEntity || other.javaClass != javaClass) return false
        return fields() == other.fields()
    }

    // Hashes the same list that equals compares, so equal objects hash equally. The list holds the
    // vars id, remoteMailUid, folderId and virtualFolderTypes, so changing any of them changes the
    // hash of an object already used as a key in a hash set or map.
    override fun hashCode(): Int = fields().hashCode()

    // The list order is the comparison order; a subclass overrides this and appends its own
    // fields, as MailEntity does. virtualFolderTypes is included although it is not a constructor
    // parameter, so rows that differ only in the joined folder type are unequal.
    protected open fun fields(): List<Any?> = listOf(
        id, remoteMailUid, folderId, accountUid, accountId, subject, sender, from, replyTo, to, cc, bcc,
        date, internalDate, priority, dispositionNotificationExpected, bodyUri, preview, hasAttachments,
        hasNonInlineAttachments, isUnread, isForwarded, isAnswered, isStarred, syncStatus, isSynced,
        isVisible, isHidden, sealUri, trustedLogo, isTrusted, trustedLogoId, trustedCheckId,
        shouldShowPictures, bodyDownloaded, previewDownloaded, mailBodyUri, pgpType, hasImages,
        hasHtmlDisplayPart, hasDisplayParts, mailType, isOneClickNewsletterUnsubscription,
        newsletterUnsubscribeUri, folderPath, folderType, virtualFolderTypes
    )
}
