/*
 * Adapts the outbox sync module to the app. It resolves an account id to that account's submission
 * communicator and forwards handled crashes. It also turns a mail the server refused back into a
 * draft: onMailRefused converts the outbox mail, splitMessage cuts the stored MIME message into a
 * body file and attachment files under a fresh directory in the app's files dir, and the result is
 * saved through the draft repository, which is only resolved at that moment.
 */
package com.meltarix.portal.core

import android.content.Context
import android.net.Uri

import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionCommunicator
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.trackingcrashes.CrashManager

import dagger.Lazy

import java.io.File
import java.util.Base64
import java.util.UUID

/**
 * Gives the outbox sync module the mail submission of an account, found by the account's id, and
 * keeps a mail the server refused as a draft.
 */
class MailOutboxSyncModuleAdapter(
    private val context: Context,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val draftRepo: Lazy<DraftRepo>,
    private val outboxToDraftRepresentationConverter: OutboxToDraftRepresentationConverter,
    @Suppress("unused") private val folderRepository: FolderRepository,
    @Suppress("unused") private val mailAppMonProxy: MailAppMonProxy,
    private val crashManager: CrashManager
) : OutboxSyncModuleAdapter {

    @Throws(RequestException::class, AccountUnavailableException::class)
    override fun getMailSubmissionCommunicator(accountId: Long): MailSubmissionCommunicator {
        val account = preferences.getAccount(accountId)
            ?: throw AccountUnavailableException("No account $accountId")
        return mailCommunicatorProvider.getMailCommunicator(account.uuid).createOutboxSyncNetworkCommunicator()
    }

    override fun submitHandledCrash(throwable: Throwable, message: String) {
        crashManager.submitHandledCrash(throwable, message)
    }

    override fun onMailRefused(mail: OutboxMailRepresentation, attachments: List<OutboxAttachmentRepresentation>) {
        val draft = outboxToDraftRepresentationConverter.convertToDraftRepresentation(mail)
        val (body, files) = splitMessage(File(mail.bodyUri))
        // The draft keeps the converted outbox fields but points at the extracted body. It lists
        // the files cut from the message first, then the outbox's own attachments, each converted.
        draftRepo.get().saveDraft(
            draft.copy(
                bodyUri = body.absolutePath,
                attachments = files + attachments.map(outboxToDraftRepresentationConverter::convertToAttachmentRepresentation)
            )
        )
    }

    /**
     * The outbox keeps the whole message the compose screen wrote (MailComposeModulePlugin.saveAndGetMimeMessageFile):
     * its HTML part becomes the draft's body, each named part a file of the draft.
     */
    private fun splitMessage(message: File): Pair<File, List<AttachmentRepresentation>> {
        val directory = File(context.filesDir, REFUSED_DIRECTORY + UUID.randomUUID()).apply { mkdirs() }
        val body = File(directory, BODY_FILE_NAME)
        // ISO-8859-1 maps every byte to one char, so any byte sequence reads without replacement
        // characters.
        val text = message.readText(Charsets.ISO_8859_1)
        // Only a quoted boundary parameter is found. Without one there are no parts, so there are
        // no files and the body is empty.
        val boundary = BOUNDARY.find(text)?.groupValues?.get(1)
        // Dropping the first and last pieces removes the preamble and the "--" tail after the
        // closing delimiter. For "h\r\n--b\r\nA\r\n--b\r\nB\r\n--b--\r\n" the split gives four
        // pieces, and two parts remain.
        val parts = if (boundary == null) emptyList() else text.split("--$boundary").drop(1).dropLast(1)
        val files = parts.mapNotNull { part ->
            val headers = part.trimStart().substringBefore("\r\n\r\n")
            // Expects Base64 content. The MIME decoder skips line breaks, but content that is not
            // Base64 throws, and then no draft is saved.
            val content = Base64.getMimeDecoder().decode(part.trimStart().substringAfter("\r\n\r\n").trim())
            val name = FILE_NAME.find(headers)?.groupValues?.get(1)?.let(::decodeWord)
            // Only the first part without a filename becomes body.html; later unnamed parts are
            // dropped.
            if (name == null) {
                if (!body.exists()) body.writeBytes(content)
                return@mapNotNull null
            }
            // A fresh subdirectory per file keeps same-named attachments apart. File(name).name
            // keeps only the last path segment, so "x/y.pdf" becomes "y.pdf".
            val file = File(File(directory, UUID.randomUUID().toString()).apply { mkdirs() }, File(name).name)
            file.writeBytes(content)
            AttachmentRepresentation(
                name, Uri.fromFile(file).toString(), null, file.length(),
                CONTENT_TYPE.find(headers)?.groupValues?.get(1), DraftAttachmentSourceType.LOCAL_FILESYSTEM
            )
        }
        if (!body.exists()) body.writeText("")
        return body to files
    }

    /**
     * Decodes only a value that is entirely one =?UTF-8?B?…?= word, in exactly that case. For
     * example, "=?UTF-8?B?YS5wZGY=?=" gives "a.pdf"; anything else is returned unchanged.
     */
    private fun decodeWord(value: String): String = ENCODED_WORD.matchEntire(value)
        ?.let { String(Base64.getDecoder().decode(it.groupValues[1]), Charsets.UTF_8) } ?: value

    private companion object {
        const val REFUSED_DIRECTORY = "refused/"
        const val BODY_FILE_NAME = "body.html"
        val BOUNDARY = Regex("boundary=\"([^\"]+)\"")
        val FILE_NAME = Regex("filename=\"([^\"]*)\"")
        /**
         * Stops at ";" or the line end, so "Content-Type: application/pdf; name=x" yields
         * "application/pdf". A missing header leaves the type null.
         */
        val CONTENT_TYPE = Regex("Content-Type: ([^;\\r\\n]+)")
        val ENCODED_WORD = Regex("=\\?UTF-8\\?B\\?(.*)\\?=")
    }
}
