/*
 * Turns one REST message-header response into local mail storage data, either as a full MailEntity
 * or as ContentValues keyed by column name. Both methods follow the same path: a fresh
 * MessageDataExtractor is bound to the message, trusted-sender icons are fetched from the module
 * adapter only when the message is marked trusted, and then header fields, flags and trust data
 * are copied out. The entity form also carries the id, body and preview values the caller passes
 * in, while the ContentValues form leaves those columns out entirely.
 */
package com.meltarix.portal.android.mail.mailsync.data

import android.content.ContentValues
import android.content.Context

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.types.MailSyncState

import dagger.Lazy
import dagger.Reusable

/**
 * Dagger's Reusable lets the component reuse an instance instead of building one per injection;
 * the adapter is wrapped in Lazy so it is only resolved when a trusted message first needs icons.
 */
@Reusable
class RestMessageHeaderResponseConverter(private val moduleAdapter: Lazy<MailSyncModuleAdapter>) {

    /**
     * A null id becomes 0, and a null bodyDownloaded becomes 5, the same value the ContentValues
     * path always writes; textBody, preview and bodyUri stay null unless given.
     */
    fun convertToMailEntity(
        id: Long? = null,
        context: Context,
        message: RestMessageHeaderResponse,
        accountId: Long,
        accountUuid: String,
        folderId: Long,
        isSynced: Boolean,
        isVisible: Boolean,
        shouldResetHidden: Boolean,
        previewDownloaded: Int,
        textBody: String? = null,
        preview: String? = null,
        bodyUri: String? = null,
        bodyDownloaded: Int? = null
    ): MailEntity {
        val messageDataExtractor = MessageDataExtractor(context)
        // The extractor must be bound to the message before any extract call below reads from it.
        messageDataExtractor.setMessage(message)
        val trustedLogoId = messageDataExtractor.extractTrustedLogoId()
        val trustedCheckId = messageDataExtractor.extractTrustedCheckId()
        // Untrusted messages skip the adapter call, so sealUri and trustedLogo end up null for
        // them.
        val trustedMailIcons = if (message.isTrustedSender)
            moduleAdapter.get().getTrustedMailIcons(accountUuid, message)
        else
            null
        val sealUri = trustedMailIcons?.first
        val trustedLogo = trustedMailIcons?.second

        // Arguments are positional, so their order must match the MailEntity constructor exactly;
        // swapping two values of the same type, such as the from and replyTo strings, still
        // compiles.
        return MailEntity(
                id ?: 0,
                message.mailURI,
                folderId,
                accountUuid,
                accountId,
                messageDataExtractor.extractSubject(),
                messageDataExtractor.extractSender(),
                messageDataExtractor.extractFrom(),
                messageDataExtractor.extractReplyTo(),
                messageDataExtractor.extractTo(),
                messageDataExtractor.extractCc(),
                messageDataExtractor.extractBcc(),
                messageDataExtractor.extractSentDate(),
                messageDataExtractor.extractInternalDate(),
                messageDataExtractor.extractPriority(),
                messageDataExtractor.extractDispositionNotificationExpected(),
                bodyUri,
                preview,
                textBody,
                message.hasAttachments(),
                message.hasNonInlineAttachments(),
                !message.isSeen,
                message.isForwarded,
                message.isReplied,
                message.isFlagged,
                MailSyncState.SYNCED.ordinal,
                isSynced,
                isVisible,
                0,
                sealUri,
                trustedLogo,
                message.isTrustedSender,
                trustedLogoId,
                trustedCheckId,
                false,
                bodyDownloaded ?: 5,
                previewDownloaded,
                message.mailBodyURI,
                messageDataExtractor.extractPgpType(),
                false,
                messageDataExtractor.extractHasHtmlPart(),
                messageDataExtractor.extractHasDisplayParts(),
                "email",
                message.isOneClickNewsletterUnsubscription,
                message.newsletterUnsubscribeUri,
                null,
                null
        )
    }

    /**
     * Produces values for an insert or update of the header columns; because id, body and preview
     * keys are never put, an update with these values leaves those stored columns unchanged.
     */
    fun fillMailHeadersContentValues(context: Context,
                                     message: RestMessageHeaderResponse,
                                     accountId: Long,
                                     accountUuid: String,
                                     folderId: Long,
                                     isSynced: Boolean,
                                     isVisible: Boolean,
                                     shouldResetHidden: Boolean,
                                     previewDownloaded: Int): ContentValues {
        val messageDataExtractor = MessageDataExtractor(context)
        messageDataExtractor.setMessage(message)
        val trustedLogoId = messageDataExtractor.extractTrustedLogoId()
        val trustedCheckId = messageDataExtractor.extractTrustedCheckId()
        val trustedMailIcons = if (message.isTrustedSender)
            moduleAdapter.get().getTrustedMailIcons(accountUuid, message)
        else
            null
        val sealUri = trustedMailIcons?.first
        val trustedLogo = trustedMailIcons?.second
        val date = messageDataExtractor.extractSentDate()

        // Key names must match the mail table's column names; a misspelled key is not caught here.
        return ContentValues().apply {
            put("remote_mail_uid", message.mailURI)
            put("folderId", folderId)
            put("account_id", accountId)
            put("account_uid", accountUuid)
            put("subject", messageDataExtractor.extractSubject())
            put("priority", messageDataExtractor.extractPriority())
            put("dispositionNotificationExpected", messageDataExtractor.extractDispositionNotificationExpected())
            put("sender", messageDataExtractor.extractSender())
            put("email_from", messageDataExtractor.extractFrom())
            put("replyTo", messageDataExtractor.extractReplyTo())
            put("email_to", messageDataExtractor.extractTo())
            put("cc", messageDataExtractor.extractCc())
            put("bcc", messageDataExtractor.extractBcc())
            put("date", date)
            put("internalDate", messageDataExtractor.extractInternalDate())
            put("hasAttachments", message.hasAttachments())
            put("hasNonInlineAttachments", message.hasNonInlineAttachments())
            put("isUnread", !message.isSeen)
            put("isForwarded", message.isForwarded)
            put("isAnswered", message.isReplied)
            put("isStarred", message.isFlagged)
            // The state is stored as its enum ordinal, so reordering MailSyncState constants would
            // change what this value means for rows already written.
            put("syncStatus", MailSyncState.SYNCED.ordinal)
            put("isSynced", isSynced)
            put("isVisible", isVisible)
            put("sealUri", sealUri)
            put("trustedLogo", trustedLogo)
            put("trustedLogoId", trustedLogoId)
            put("trustedCheckId", trustedCheckId)
            put("trusted", message.isTrustedSender)
            put("shouldShowPictures", false)
            put("bodyDownloaded", 5)
            // isHidden is only written when a reset is requested; otherwise an update keeps
            // whatever hidden flag the row already has.
            if (shouldResetHidden) {
                put("isHidden", 0)
            }
            put("mailBodyURI", message.mailBodyURI)
            put("pgpType", messageDataExtractor.extractPgpType())
            put("hasImages", false)
            put("hasHtmlDisplayPart", messageDataExtractor.extractHasHtmlPart())
            put("hasDisplayParts", messageDataExtractor.extractHasDisplayParts())
            put("mailType", "email")
            put("newsletterUnsubscribeUri", message.newsletterUnsubscribeUri)
            put("isOneClickNewsletterUnsubscription", message.isOneClickNewsletterUnsubscription)
            put("preview_downloaded", previewDownloaded)
        }

    }
}
