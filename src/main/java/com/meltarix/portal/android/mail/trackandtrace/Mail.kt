package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.android.mail.trusteddialog.TrustedMail

/**
 * A single shopping mail in the orders list, built from the stored mail.
 */
data class Mail(
    val genericOrderId: String,
    val id: Long,
    val remoteMailUid: String,
    val folderId: Long,
    val subject: String?,
    val preview: String?,
    val hasAttachments: Boolean,
    val isUnread: Boolean,
    val isForwarded: Boolean,
    val isAnswered: Boolean,
    val isStarred: Boolean,
    val sender: String,
    val from: String?,
    val priority: Int,
    override val trustedLogoId: String?,
    override val sealUri: String?,
    override val trustedLogo: String?,
    val internalDate: Long,
    val pgpType: String?,
    val previewDownloaded: Int,
    val attachments: List<Attachment>,
    override val trustedCheckId: String?
) : Shippable(), TrustedMail {
    var trustedConfiguration: TrustedConfiguration? = null
}

/**
 * An attachment of a shopping mail: referenceId is the attachment id to open, mimeIcon the
 * attribute of its file type icon.
 */
data class Attachment(
    val name: String,
    val mimeIcon: Int,
    val referenceId: Long,
    val mailId: Long
)
