package com.meltarix.portal.android.mail.mailsync.data

import android.content.Context
import android.text.util.Rfc822Tokenizer

import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse

/**
 * Reads the stored header fields out of one REST message header. Address lists are joined as
 * RFC 822 lists ("a@x.com, b@y.com"). Call setMessage before any extract call.
 */
class MessageDataExtractor(@Suppress("unused") private val context: Context) {

    private lateinit var message: RestMessageHeaderResponse

    fun setMessage(message: RestMessageHeaderResponse) {
        this.message = message
    }

    fun extractSubject(): String? = message.mailHeader?.subject

    fun extractFrom(): String? = message.mailHeader?.from

    /**
     * The display name of the first from address, else that address; empty without a from.
     */
    fun extractSender(): String {
        val token = extractFrom()?.let { Rfc822Tokenizer.tokenize(it).firstOrNull() } ?: return ""
        return token.name?.takeIf { it.isNotBlank() } ?: token.address ?: ""
    }

    fun extractReplyTo(): String? = join(message.mailHeader?.replyTo)

    fun extractTo(): String? = join(message.mailHeader?.to)

    fun extractCc(): String? = join(message.mailHeader?.cc)

    fun extractBcc(): String? = join(message.mailHeader?.bcc)

    fun extractSentDate(): Long? = message.mailHeader?.date

    /**
     * The server's receive time; the sent date stands in when it is missing.
     */
    fun extractInternalDate(): Long = message.attribute?.internalDate ?: extractSentDate() ?: 0L

    fun extractPriority(): Int? = message.mailHeader?.priority

    fun extractDispositionNotificationExpected(): Boolean =
        message.dispositionNotificationSubmissionUri != null && message.denyDispositionNotificationSubmissionUri != null

    fun extractPgpType(): String? = message.attribute?.pgpType?.value

    fun extractHasHtmlPart(): Boolean = message.attribute?.hasHtmlDisplayPart ?: false

    fun extractHasDisplayParts(): Boolean = message.attribute?.hasDisplayParts ?: false

    fun extractTrustedLogoId(): String? = message.security?.logoId

    fun extractTrustedCheckId(): String? = message.security?.checkId

    private fun join(addresses: List<String>?): String? =
        addresses?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }?.joinToString(", ")
}
