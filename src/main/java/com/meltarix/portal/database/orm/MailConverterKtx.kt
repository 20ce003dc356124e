/*
 * Maps Room mail list entities to Mail objects, one at a time or as a list.
 */
package com.meltarix.portal.database.orm

import com.meltarix.portal.android.database.room.entities.MailListEntity

fun MailListEntity.toMail(): Mail {
    // Arguments are positional, so their order must match the Mail constructor parameters exactly,
    // and a null previewDownloaded becomes 0.
    return Mail(
            id,
            remoteMailUid,
            folderId,
            accountId,
            subject,
            sender,
            from,
            replyTo,
            to,
            cc,
            bcc,
            date,
            internalDate,
            priority,
            dispositionNotificationExpected,
            bodyUri,
            preview,
            hasAttachments,
            isUnread,
            isForwarded,
            isAnswered,
            isStarred,
            syncStatus,
            isSynced,
            isHidden,
            sealUri,
            trustedLogo,
            isTrusted,
            trustedLogoId,
            trustedCheckId,
            shouldShowPictures,
            bodyDownloaded,
            mailBodyUri,
            pgpType,
            hasImages,
            hasHtmlDisplayPart,
            hasDisplayParts,
            mailType,
            newsletterUnsubscribeUri,
            isOneClickNewsletterUnsubscription,
            previewDownloaded ?: 0
    )
}

fun List<MailListEntity>.toMailList(): List<Mail> {
    // Keeps the input order and size, and an empty list maps to an empty list.
    return this.map { it.toMail() }
}
