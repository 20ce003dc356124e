/*
 * Turns a stored mail list entry into a mail row and carries the extra display state the list
 * needs. This is a data class whose primary constructor holds every field, so two rows are equal
 * only when both the entity data and the filled-in display state match. isSelected lives in
 * MailListItem, outside that comparison, and is always passed as false, so a mail row is never
 * built selected. As a MailListMailItem, isAd() returns false for it.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.android.mail.trusteddialog.TrustedMail
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider

/**
 * A mail row. The var fields are filled after from() by the view model (attachments, trusted
 * images and configuration, contact color); they take part in equality, so the list diff sees
 * them change.
 */
data class MailListMailItem(
    override val id: Long,
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String,
    override val uuid: String?,
    val from: String?,
    val to: String?,
    val internalDate: Long,
    val isStarred: Boolean,
    val syncStatus: Int,
    override val sealUri: String?,
    override val trustedLogo: String?,
    override val trustedLogoId: String?,
    override val trustedCheckId: String?,
    var contactColor: Int = 0,
    var attachments: List<MailListAttachmentView.DataItem> = emptyList(),
    var trustedImages: List<String> = emptyList(),
    var showTrustedImage: Boolean = false,
    var trustedConfiguration: TrustedConfiguration? = null,
    val subject: String? = null,
    val preview: String? = null,
    val isUnread: Boolean = false,
    val isAnswered: Boolean = false,
    val isForwarded: Boolean = false,
    val hasAttachments: Boolean = false,
    val isPgpMail: Boolean = false
) : MailListItem(id, false), MailListContentItem, TrustedMail {

    companion object {
        /**
         * Copies the entity field by field. The row uuid is the remote mail uid, and isPgpMail
         * comes from EncryptedMailDecider applied to pgpType. The display vars keep their defaults
         * until set afterwards: contact color 0, empty attachment and trusted image lists, trusted
         * image hidden and no trusted configuration.
         */
        fun from(mailListEntity: MailListEntity) = MailListMailItem(
            id = mailListEntity.id,
            accountId = mailListEntity.accountId,
            folderId = mailListEntity.folderId,
            mailType = mailListEntity.mailType,
            uuid = mailListEntity.remoteMailUid,
            from = mailListEntity.from,
            to = mailListEntity.to,
            internalDate = mailListEntity.internalDate,
            isStarred = mailListEntity.isStarred,
            syncStatus = mailListEntity.syncStatus,
            sealUri = mailListEntity.sealUri,
            trustedLogo = mailListEntity.trustedLogo,
            trustedLogoId = mailListEntity.trustedLogoId,
            trustedCheckId = mailListEntity.trustedCheckId,
            subject = mailListEntity.subject,
            preview = mailListEntity.preview,
            isUnread = mailListEntity.isUnread,
            isAnswered = mailListEntity.isAnswered,
            isForwarded = mailListEntity.isForwarded,
            hasAttachments = mailListEntity.hasAttachments,
            isPgpMail = EncryptedMailDecider.isEncryptedType(mailListEntity.pgpType)
        )
    }
}
