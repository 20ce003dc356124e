/*
 * Each call to syncOutbox loads an account's rows through OutboxDao and gets a
 * MailSubmissionCommunicator from the module adapter. It then sends every mail and combines the
 * results into a retry signal. For each mail, send marks it SENDING and builds the body from
 * recipient header lines plus the stored message bytes. Depending on the HTTP outcome, it then
 * deletes the row, puts it back to PENDING with the server message, or hands it to the adapter.
 * The sync states written here are what OutboxDao's flows emit, and MailSentEventDispatcher hears
 * of each success.
 */
package com.meltarix.portal.android.mail.outboxsync.operation

import android.content.Context
import android.net.Uri
import android.text.util.Rfc822Tokenizer
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionCommunicator
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionRequestBody
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.toRepresentation
import okhttp3.MediaType.Companion.toMediaType
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Base64

/**
 * Sends an account's waiting mails, oldest first. The file at a mail's bodyUri holds the message;
 * its recipients are written ahead of it from the mail's row. A sent mail leaves the outbox; a mail the server refuses
 * goes back to the drafts.
 */
internal class OutboxSyncOperationProviderImpl(
    private val context: Context,
    private val outboxDao: OutboxDao,
    private val attachmentDao: OutboxAttachmentDao,
    private val moduleAdapter: OutboxSyncModuleAdapter,
    private val mailSentEventDispatcher: MailSentEventDispatcher
) : OutboxSyncOperationProvider {

    @Synchronized
    override fun syncOutbox(accountId: Long): Boolean {
        val mails = outboxDao.getMails(accountId)
        if (mails.isEmpty()) {
            // An empty outbox counts as done, and no communicator is requested.
            return true
        }
        // Either exception means there is no communicator. Returning false asks for a retry and
        // leaves every mail in its current state.
        val communicator = try {
            moduleAdapter.getMailSubmissionCommunicator(accountId)
        } catch (e: RequestException) {
            Timber.w(e, "No mail service for the outbox of account %s", accountId)
            return false
        } catch (e: CommandException) {
            Timber.w(e, "No mail service for the outbox of account %s", accountId)
            return false
        }
        // Every mail gets its try, also after one failed.
        return mails.map { send(it, communicator) }.all { it }
    }

    /**
     * @return false when the mail should be tried again later
     */
    private fun send(mail: OutboxMail, communicator: MailSubmissionCommunicator): Boolean {
        // Set before any I/O; each handled outcome below replaces this state or deletes the row.
        outboxDao.updateSyncState(mail.id, OutboxSyncState.SENDING.value, null)
        return try {
            val body = MailSubmissionRequestBody(recipientHeaders(mail) + readMessage(mail.bodyUri), MESSAGE_MEDIA_TYPE.toMediaType())
            val response = communicator.submitMail(body, mail.forwardedQuotedMailId, mail.quotedQuotedMailId)
            when {
                response.isSuccessful -> {
                    outboxDao.delete(mail.id)
                    // Only a plain path with no URI scheme is deleted from disk; content: and
                    // file: URIs are left in place.
                    if (Uri.parse(mail.bodyUri).scheme == null) {
                        File(mail.bodyUri).delete()
                    }
                    mailSentEventDispatcher.dispatch(MailSentEvent(mail.accountId))
                    true
                }
                // A 5xx response counts as temporary. For example, a 503 sets PENDING with the
                // status text and returns false so the mail is retried.
                response.code() >= SERVER_ERROR -> {
                    outboxDao.updateSyncState(mail.id, OutboxSyncState.PENDING.value, response.message())
                    false
                }
                else -> {
                    // Refused for good: the mail goes back to the drafts, with its attachments, and leaves the outbox.
                    moduleAdapter.onMailRefused(mail.toRepresentation(), attachmentDao.getAttachments(mail.id).map {
                        // A null attachment URI becomes an empty Uri, and an unknown source type
                        // falls back to LOCAL_FILESYSTEM.
                        OutboxAttachmentRepresentation(
                            it.name, Uri.parse(it.attachmentUri.orEmpty()), it.thumbnailUri?.let(Uri::parse), it.size, it.contentType,
                            OutboxAttachmentSourceType.entries.firstOrNull { type -> type.value == it.sourceType }
                                ?: OutboxAttachmentSourceType.LOCAL_FILESYSTEM
                        )
                    })
                    // The row is deleted only after the adapter has received the copy. The method
                    // returns true, since any other failure code below 500 is not retried.
                    outboxDao.delete(mail.id)
                    moduleAdapter.submitHandledCrash(
                        RequestException("Mail refused with HTTP ${response.code()}"),
                        "Outbox mail not sent, kept as a draft"
                    )
                    true
                }
            }
        } catch (e: FileNotFoundException) {
            // FileNotFoundException is a subclass of IOException, so this catch must come before
            // the IOException catch. The mail stays in the outbox as ERROR, and true keeps it from
            // asking for retries.
            outboxDao.updateSyncState(mail.id, OutboxSyncState.ERROR.value, e.message)
            moduleAdapter.submitHandledCrash(e, "Outbox mail has no message file")
            true
        } catch (e: IOException) {
            // An I/O failure puts the mail back to PENDING with the message and asks for a retry.
            outboxDao.updateSyncState(mail.id, OutboxSyncState.PENDING.value, e.message)
            false
        } catch (e: RequestException) {
            outboxDao.updateSyncState(mail.id, OutboxSyncState.PENDING.value, e.message)
            false
        }
    }

    /**
     * Null or blank To, Cc and Bcc are skipped. Each remaining one becomes one CRLF-terminated
     * line, in To, Cc, Bcc order, encoded as UTF-8.
     */
    private fun recipientHeaders(mail: OutboxMail): ByteArray =
        listOf("To" to mail.to, "Cc" to mail.cc, "Bcc" to mail.bcc)
            .filterNot { it.second.isNullOrBlank() }
            .joinToString("") { "${it.first}: ${addressList(it.second!!)}\r\n" }
            .toByteArray(Charsets.UTF_8)

    /**
     * The typed list as header addresses: entries split as the mail view splits them, separated by
     * commas, a non-ASCII name as an RFC 2047 encoded word.
     */
    private fun addressList(typed: String): String =
        Rfc822Tokenizer.tokenize(typed).joinToString(", ") { token ->
            val name = token.name
            // With no name, only the address is written. With an all-ASCII name, the tokenizer's
            // own rendering is used. Any other name is Base64-encoded before the address in angle
            // brackets.
            when {
                name.isNullOrEmpty() -> token.address.orEmpty()
                // A character code below 128 is ASCII, so this branch needs no encoding.
                name.all { it.code < ASCII_LIMIT } -> token.toString()
                else -> "=?UTF-8?B?" + Base64.getEncoder().encodeToString(name.toByteArray(Charsets.UTF_8)) + "?= <${token.address}>"
            }
        }

    @Throws(IOException::class)
    private fun readMessage(bodyUri: String): ByteArray {
        // A URI with no scheme is read as a plain file path; any other is opened through the
        // ContentResolver. A null stream becomes FileNotFoundException, which makes send mark the
        // mail ERROR.
        val uri = Uri.parse(bodyUri)
        if (uri.scheme == null) {
            return File(bodyUri).readBytes()
        }
        return context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw FileNotFoundException(bodyUri)
    }

    private companion object {
        /**
         * The raw message content type, the first status code treated as a server error, and the
         * ASCII bound used in addressList.
         */
        const val MESSAGE_MEDIA_TYPE = "message/rfc822"
        const val SERVER_ERROR = 500
        const val ASCII_LIMIT = 128
    }
}
