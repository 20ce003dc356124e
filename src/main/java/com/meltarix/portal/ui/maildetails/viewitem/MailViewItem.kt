package com.meltarix.portal.ui.maildetails.viewitem

import android.net.Uri
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.SmartHeaderType

/**
 * The header data of one mail in the mail view. from is the From header (contact lookup, From
 * row), sender the name shown as the big sender label.
 */
data class MailViewItem(
    val from: String,
    val sender: String,
    val replyTo: Optional<String>,
    val cc: Optional<String>,
    val bcc: Optional<String>,
    val to: Optional<String>,
    val subject: String,
    val formattedDate: String,
    val hasAttachment: Boolean,
    val attachmentCount: Int,
    val mailId: Long,
    val folder: Folder,
    val accountId: Long,
    val mailUid: String?,
    val isTrusted: Boolean,
    val bodyDownloaded: Int,
    val isBodyDownloaded: Boolean,
    val hasImages: Boolean,
    val unread: Boolean,
    val starred: Boolean,
    val isEncrypted: Boolean,
    val sealUri: Optional<String>,
    val trustedLogo: Optional<String>,
    val priorityIcon: Optional<Int>,
    val dispositionExpected: Boolean,
    var successFullyDecrypted: Boolean,
    val contactPictureUri: Optional<Uri>,
    val contactColor: Int,
    val smartHeaderType: SmartHeaderType,
    val newsletterUnsubscribeUri: String?,
    val oneClickUnsubscribe: Boolean,
    val trustedConfiguration: TrustedConfiguration,
    val isReplyAllPreferred: Boolean,
    val trustedLogoId: String?,
    val trustedCheckId: String?
)
