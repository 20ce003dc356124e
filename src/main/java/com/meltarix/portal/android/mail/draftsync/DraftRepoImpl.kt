/*
 * Holds every draft of the module in one state flow, which observers read per account or as a
 * whole, and writes its pending part to a JSON file after each change. saveDraft, deleteDrafts and
 * undoDraftDeletion change the list and then queue DraftUploadOperation or DraftDeleteOperation.
 * When those run they call back into upload and deleteOnServer, which look up the stored draft
 * again, so a stale or repeated operation ends without a request. downloadDrafts replaces an
 * account's synced drafts with the server's list and keeps the local pending ones. buildMessage
 * assembles the message that upload sends.
 */
package com.meltarix.portal.android.mail.draftsync

import android.content.Context
import android.net.Uri
import android.text.util.Rfc822Tokenizer
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.PropertyAccessor
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.network.DraftUploadRequestBody
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftDeleteOperation
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftUploadOperation
import com.meltarix.portal.android.mail.draftsync.rest.DraftSyncServiceCommunicator
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaType
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/**
 * Keeps the drafts in memory: the server's drafts as downloaded, plus the local ones that wait for
 * their upload. Uploads and server deletions run through the module's operation queue.
 */
internal class DraftRepoImpl(
    private val context: Context,
    private val moduleAdapter: DraftSyncModuleAdapter,
    private val operationQueue: OperationQueue
) : DraftRepo {

    /** The drafts that wait for their upload, kept on disk so that the app uploads them after a restart too. */
    private val pendingFile = File(context.filesDir, PENDING_DRAFTS_FILE)
    /**
     * Starts from the file, so after a restart only drafts still waiting for upload are present
     * until downloadDrafts adds the synced ones again.
     */
    private val drafts = MutableStateFlow(readPending())
    /**
     * One above the highest restored id: restored ids 3 and 7 give 8, and with nothing restored it
     * starts at 1, so 0 is never handed out.
     */
    private val nextId = AtomicLong((drafts.value.maxOfOrNull { it.id } ?: 0L) + 1)
    /**
     * Deleted drafts by id, kept for undo and to keep them out of downloads; guarded by its own
     * monitor, separate from the one update takes.
     */
    private val lastDeleted = mutableMapOf<Long, DraftRepresentation>()

    /**
     * An existing id keeps its server URI, so the queued upload replaces the server copy instead
     * of creating a second one; an unknown id, such as 0, gets a fresh one. PENDING is the state
     * upload checks before sending.
     */
    override fun saveDraft(draft: DraftRepresentation): Long {
        val stored = drafts.value.firstOrNull { it.id == draft.id }
        val saved = draft.copy(
            id = stored?.id ?: nextId.getAndIncrement(),
            draftSyncState = DraftSyncState.PENDING,
            remoteMailUri = stored?.remoteMailUri
        )
        // Removing by id and appending moves the saved draft to the end of the list.
        update { current -> current.filterNot { it.id == saved.id } + saved }
        // Queued after the store change, so the operation's upload finds this PENDING copy.
        enqueue(DraftUploadOperation(saved, this))
        return saved.id
    }

    override fun getDraftsFlow(accountId: Long): Flow<List<DraftRepresentation>> =
        drafts.map { all -> all.filter { it.accountId == accountId } }

    override fun getAllDraftsFlow(): Flow<List<DraftRepresentation>> = drafts

    /**
     * Queues the account's pending drafts again, e.g. those restored from the file; a second
     * operation for one draft sends nothing, because upload returns SUCCESS once the stored draft
     * is no longer PENDING.
     */
    override fun recreateDraftUploadOperationsForPreviouslyUnsyncedDrafts(accountId: Long) {
        drafts.value
            .filter { it.accountId == accountId && it.draftSyncState == DraftSyncState.PENDING }
            .forEach { enqueue(DraftUploadOperation(it, this)) }
    }

    /**
     * On a failed list request, or an exception from the communicator lookup or a preview request,
     * the store stays unchanged because update only runs at the end.
     */
    @Throws(RequestException::class, CommandException::class, LoginException::class)
    override fun downloadDrafts(accountId: Long) {
        val communicator = moduleAdapter.getDraftSyncServiceCommunicator(accountId)
        // Asks for the whole drafts folder: no amount, no condition, no eTag.
        val response = communicator.getDraftsHeaders(null, emptyList(), null)
        if (!response.isSuccessful) {
            throw RequestException("Drafts list failed with HTTP ${response.code()}")
        }
        // Keyed by server URI, so a listed draft already in the store keeps its id, state and
        // content; pending drafts without URI share the null key, which no listed mail reaches
        // because null URIs are filtered out below.
        val known = drafts.value.filter { it.accountId == accountId }.associateBy { it.remoteMailUri }
        // Drafts deleted here stay away while their server deletion waits in the queue.
        val removed = synchronized(lastDeleted) { lastDeleted.values.map { it.remoteMailUri }.toSet() }
        // Each mail not known yet costs one extra preview request in newSyncedDraft.
        val downloaded = response.body()?.mails.orEmpty()
            .filter { it.mailURI != null && it.mailURI !in removed }
            .map { known[it.mailURI] ?: newSyncedDraft(accountId, it, communicator) }
        // Dropping the account's synced drafts makes drafts deleted on the server disappear.
        // distinctBy keeps the first of equal ids: a pending draft with id 5 that the listing
        // reused stays where it is, and the appended copy of 5 is dropped.
        update { current ->
            (current.filterNot { it.accountId == accountId && it.draftSyncState == DraftSyncState.SYNCED } + downloaded).distinctBy { it.id }
        }
    }

    /**
     * Only ids of this account are removed; unknown ids and other accounts' drafts are ignored.
     */
    override fun deleteDrafts(accountId: Long, draftIds: Set<Long>) {
        val deleted = drafts.value.filter { it.accountId == accountId && it.id in draftIds }
        // Kept until undone: swipes made under one undo offer are undone together.
        synchronized(lastDeleted) {
            deleted.forEach { lastDeleted[it.id] = it }
        }
        update { current -> current - deleted.toSet() }
        // A draft never uploaded has no server copy, so it only leaves the store.
        deleted.filter { it.remoteMailUri != null }.forEach { enqueue(DraftDeleteOperation(it, this)) }
    }

    /**
     * Ids not held in lastDeleted, e.g. undone a second time, are skipped.
     */
    override fun undoDraftDeletion(draftIds: List<Long>) {
        // The server copy may be in the trash by now, so a restored draft is uploaded as a new one.
        val restored = synchronized(lastDeleted) {
            draftIds.mapNotNull { lastDeleted.remove(it) }
        }.map { it.copy(draftSyncState = DraftSyncState.PENDING, remoteMailUri = null, eTag = null) }
        update { current -> current + restored }
        // If the queued server deletion has not run yet, deleteOnServer gives the old URI back and
        // skips the deletion, so this upload replaces the server copy after all.
        restored.forEach { enqueue(DraftUploadOperation(it, this)) }
    }

    /**
     * Also rewrites the pending file without the account's drafts.
     */
    fun removeAccount(accountId: Long) {
        update { current -> current.filterNot { it.accountId == accountId } }
    }

    /**
     * Uploads a new draft, or replaces the server copy of one that has been synced before. The
     * stored draft counts, not the queued copy: one deleted or uploaded since needs no upload.
     */
    fun upload(queued: DraftRepresentation): OperationResult {
        // Only a stored draft that is still PENDING is sent; a deleted or already uploaded one
        // ends the operation as SUCCESS without a request.
        val draft = drafts.value.firstOrNull { it.id == queued.id && it.draftSyncState == DraftSyncState.PENDING }
            ?: return OperationResult.SUCCESS()
        // Building the message inside runOnServer turns a missing body or attachment, which throws
        // IOException, into a RETRY result.
        return runOnServer(draft) { communicator ->
            val body = DraftUploadRequestBody(buildMessage(draft, communicator), MESSAGE_MEDIA_TYPE.toMediaType())
            val remoteMailUri = draft.remoteMailUri
            // Without a URI the draft is posted into the drafts folder and the Location header
            // names the new URI, or null if the header is absent; with a URI it is put on its uid,
            // taking the URI from the answer or keeping the old one.
            val newRemoteMailUri = if (remoteMailUri == null) {
                val response = communicator.uploadDraft(body)
                if (!response.isSuccessful) {
                    return@runOnServer failure(response.code())
                }
                response.headers()[LOCATION]
            } else {
                val response = communicator.replaceDraft(body, mailUid(remoteMailUri))
                if (!response.isSuccessful) {
                    return@runOnServer failure(response.code())
                }
                response.body()?.mailURI ?: remoteMailUri
            }
            // The identity check makes only the very object that was sent SYNCED; a copy saved
            // since is a different object and stays PENDING.
            update { current ->
                current.map {
                    // A draft saved again meanwhile keeps its own upload, which then replaces this copy.
                    if (it === draft) it.copy(draftSyncState = DraftSyncState.SYNCED, remoteMailUri = newRemoteMailUri)
                    else if (it.id == draft.id) it.copy(remoteMailUri = newRemoteMailUri) else it
                }
            }
            OperationResult.SUCCESS()
        }
    }

    /**
     * Decodes the body as UTF-8; for a downloaded draft this is a network request on the caller's
     * thread.
     */
    override fun readBody(draft: DraftRepresentation): String =
        String(readBody(draft, moduleAdapter.getDraftSyncServiceCommunicator(draft.accountId)), Charsets.UTF_8)

    /**
     * The draft passed in is the copy taken at deletion, which still holds the server URI.
     */
    fun deleteOnServer(draft: DraftRepresentation): OperationResult {
        // A draft restored before this runs keeps its server copy, which its upload then replaces.
        var restored = false
        update { current ->
            current.map {
                // This is the shape undoDraftDeletion gives a restored draft: same id, PENDING, no
                // URI.
                if (it.id == draft.id && it.remoteMailUri == null && it.draftSyncState == DraftSyncState.PENDING) {
                    restored = true
                    it.copy(remoteMailUri = draft.remoteMailUri)
                } else {
                    it
                }
            }
        }
        // restored is set inside update's function; returning SUCCESS ends the deletion without a
        // request.
        if (restored) {
            return OperationResult.SUCCESS()
        }
        return runOnServer(draft) { communicator ->
            val response = communicator.deleteDrafts(listOfNotNull(draft.remoteMailUri), true)
            if (response.isSuccessful) OperationResult.SUCCESS() else failure(response.code())
        }
    }

    /**
     * A result without exception is reported with a generic IllegalStateException.
     */
    fun onOperationFailed(draft: DraftRepresentation, result: OperationResult) {
        moduleAdapter.submitHandledCrash(
            result.exception ?: IllegalStateException("Draft operation failed"),
            "Draft operation of account ${draft.accountId} failed"
        )
    }

    /**
     * The communicator lookup runs inside the try too. Login problems and a missing mail service
     * fail for good; RequestException and IOException are retried; any other exception reaches the
     * queue.
     */
    @Suppress("TooGenericExceptionCaught")
    private inline fun runOnServer(
        draft: DraftRepresentation,
        call: (DraftSyncServiceCommunicator) -> OperationResult
    ): OperationResult = try {
        call(moduleAdapter.getDraftSyncServiceCommunicator(draft.accountId))
    } catch (e: LoginException) {
        OperationResult.FAILED("Not logged in", e)
    } catch (e: CommandException) {
        OperationResult.FAILED("No mail service for the account", e)
    } catch (e: RequestException) {
        OperationResult.RETRY("Mail service not reachable", e, true)
    } catch (e: IOException) {
        OperationResult.RETRY("Mail service not reachable", e, true)
    }

    /**
     * Codes of 500 and above are retried; lower ones, e.g. 404 or 409, fail at once.
     */
    private fun failure(httpCode: Int): OperationResult {
        val exception = RequestException("HTTP $httpCode")
        return if (httpCode >= SERVER_ERROR) {
            OperationResult.RETRY("Mail service failed", exception, false)
        } else {
            OperationResult.FAILED("Mail service refused", exception)
        }
    }

    /**
     * The lock on pendingFile keeps each flow change and its file write together, so the file
     * follows the order of changes. Only PENDING drafts are written; synced ones return through
     * downloadDrafts.
     */
    private fun update(function: (List<DraftRepresentation>) -> List<DraftRepresentation>) = synchronized(pendingFile) {
        drafts.update(function)
        pendingFile.parentFile?.mkdirs()
        // Written aside first, so that a kill mid-write leaves the previous file whole.
        val written = File(pendingFile.path + ".tmp")
        JSON.writeValue(written, drafts.value.filter { it.draftSyncState == DraftSyncState.PENDING })
        // The rename puts the finished file in place of the old one.
        written.renameTo(pendingFile)
    }

    /**
     * A missing file gives an empty list, and so does an unreadable one after it is logged.
     */
    private fun readPending(): List<DraftRepresentation> = if (pendingFile.isFile) {
        runCatching { JSON.readValue<List<DraftRepresentation>>(pendingFile) }
            .onFailure { Timber.e(it, "Pending drafts not readable") }
            .getOrDefault(emptyList())
    } else {
        emptyList()
    }

    /**
     * A refused enqueue is reported, not thrown, so the store change stays and the draft remains
     * PENDING for a later requeue.
     */
    private fun enqueue(operation: com.meltarix.portal.android.mail.operationqueue.Operation<*>) {
        try {
            operationQueue.enqueue(operation)
        } catch (e: OperationQueueException) {
            moduleAdapter.submitHandledCrash(e, "Draft operation not queued")
        }
    }

    private fun newSyncedDraft(
        accountId: Long,
        mailMetaInfo: MailMetaInfo,
        communicator: DraftSyncServiceCommunicator
    ): DraftRepresentation {
        val mailUri = mailMetaInfo.mailURI.orEmpty()
        // A failed preview request leaves the preview null, but an exception from it leaves
        // downloadDrafts; the text is cut to 200 characters.
        val preview = communicator.getDraftPreviewText(mailUid(mailUri))
            .takeIf { it.isSuccessful }
            ?.body()?.string()?.take(PREVIEW_LENGTH)
        val header = mailMetaInfo.mailHeader
        // internalDate is read as epoch milliseconds, else the time now is used. bodyUri falls
        // back to the mail URI, which readBody also reduces to the uid. Settings the listing does
        // not carry get fixed values.
        return DraftRepresentation(
            id = nextId.getAndIncrement(),
            accountId = accountId,
            createdTimeStamp = mailMetaInfo.attribute?.internalDate?.let { Date(it) } ?: Date(),
            draftSyncState = DraftSyncState.SYNCED,
            bodyUri = mailMetaInfo.mailBodyURI ?: mailUri,
            remoteMailUri = mailUri,
            subject = header?.subject,
            replyTo = header?.replyTo,
            from = header?.from.orEmpty(),
            preview = preview,
            eTag = null,
            to = header?.to?.joinToString(ADDRESS_SEPARATOR),
            cc = header?.cc?.joinToString(ADDRESS_SEPARATOR),
            bcc = header?.bcc?.joinToString(ADDRESS_SEPARATOR),
            priority = com.meltarix.portal.android.mail.draftsync.enums.DraftPriority.NORMAL,
            disposition = false,
            quotedMailId = null,
            isForward = false,
            isHtml = true
        )
    }

    /**
     * Header lines end in CRLF and a blank or null value leaves its header out; a blank line then
     * separates headers from the body, which becomes a multipart/mixed part when there are
     * attachments.
     */
    @Throws(IOException::class, RequestException::class, LoginException::class)
    private fun buildMessage(draft: DraftRepresentation, communicator: DraftSyncServiceCommunicator): ByteArray {
        val header = StringBuilder()
        fun addHeader(name: String, value: String?) {
            if (!value.isNullOrBlank()) {
                header.append(name).append(": ").append(value).append(CRLF)
            }
        }
        addHeader("From", draft.from)
        addHeader("To", draft.to?.let(::encodeAddressList))
        addHeader("Cc", draft.cc?.let(::encodeAddressList))
        addHeader("Bcc", draft.bcc?.let(::encodeAddressList))
        addHeader("Reply-To", draft.replyTo)
        addHeader("Subject", draft.subject?.let(::encodeHeaderValue))
        // Locale.US keeps day and month names in English, as the Date header needs.
        addHeader("Date", SimpleDateFormat(DATE_FORMAT, Locale.US).format(draft.createdTimeStamp))
        // Carries 1, 3 or 5 from DraftPriority.
        addHeader("X-Priority", draft.priority.priorityInt.toString())
        if (draft.disposition) {
            // Read receipts are asked for to the draft's own sender.
            addHeader("Disposition-Notification-To", draft.from)
        }
        addHeader("MIME-Version", "1.0")
        val bodyType = (if (draft.isHtml) "text/html" else "text/plain") + "; charset=UTF-8"
        if (draft.attachments.isEmpty()) {
            addHeader("Content-Type", bodyType)
            addHeader("Content-Transfer-Encoding", "8bit")
            // The empty line ends the header block.
            header.append(CRLF)
            return header.toString().toByteArray(Charsets.UTF_8) + readBody(draft, communicator)
        }
        // With files: the body and each file as parts of a multipart/mixed message.
        val boundary = "----=_Draft_" + UUID.randomUUID().toString().replace("-", "")
        addHeader("Content-Type", "multipart/mixed; boundary=\"$boundary\"")
        header.append(CRLF)
        // Each part is a delimiter line, its headers ending in CRLF, a blank line, the content and
        // a closing CRLF.
        fun part(headers: String, content: ByteArray) = "--$boundary$CRLF$headers$CRLF".toByteArray(Charsets.UTF_8) + content +
            CRLF.toByteArray(Charsets.UTF_8)
        var message = header.toString().toByteArray(Charsets.UTF_8) +
            part("Content-Type: $bodyType${CRLF}Content-Transfer-Encoding: 8bit$CRLF", readBody(draft, communicator))
        // Each file is read whole into memory; a URI that opens no stream throws IOException.
        draft.attachments.forEach { attachment ->
            val bytes = context.contentResolver.openInputStream(Uri.parse(attachment.contentUri))?.use { it.readBytes() }
                ?: throw IOException("No attachment at ${attachment.contentUri}")
            val name = encodeHeaderValue(attachment.name.orEmpty())
            // The MIME Base64 encoder breaks its output into lines of 76 characters.
            message += part(
                "Content-Type: ${attachment.contentType ?: DEFAULT_CONTENT_TYPE}; name=\"$name\"$CRLF" +
                    "Content-Disposition: attachment; filename=\"$name\"${CRLF}Content-Transfer-Encoding: base64$CRLF",
                Base64.getMimeEncoder().encode(bytes)
            )
        }
        // The final delimiter carries two extra dashes.
        return message + "--$boundary--$CRLF".toByteArray(Charsets.UTF_8)
    }

    /**
     * Content and file URIs go through the content resolver, an existing plain path is read
     * directly, anything else counts as a server URI.
     */
    private fun readBody(draft: DraftRepresentation, communicator: DraftSyncServiceCommunicator): ByteArray {
        val uri = Uri.parse(draft.bodyUri)
        return when {
            uri.scheme == SCHEME_CONTENT || uri.scheme == SCHEME_FILE ->
                context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    ?: throw IOException("No body at ${draft.bodyUri}")
            File(draft.bodyUri).isFile -> File(draft.bodyUri).readBytes()
            else -> {
                // A draft downloaded before keeps its body on the server.
                val response = communicator.getDraftsBody(mailUid(draft.bodyUri.removeSuffix(BODY_SUFFIX)))
                if (!response.isSuccessful) {
                    throw RequestException("Draft body failed with HTTP ${response.code()}")
                }
                // The uid comes from the body URI without "/Body": "Mail/abc/Body" becomes
                // "Mail/abc" and then "abc". A response without body gives an empty body.
                response.body()?.bytes() ?: ByteArray(0)
            }
        }.also { Timber.v("Draft body of %s bytes read", it.size) }
    }

    /** The typed list split as the mail view splits it, a non-ASCII name encoded. */
    private fun encodeAddressList(value: String): String =
        Rfc822Tokenizer.tokenize(value).joinToString(ADDRESS_SEPARATOR) { token ->
            val name = token.name
            // A token without name becomes the bare address, an ASCII name keeps the tokenizer's
            // own form, and a name with any non-ASCII character is encoded with the address
            // appended in angle brackets.
            when {
                name.isNullOrEmpty() -> token.address.orEmpty()
                name.all { it.code < ASCII_LIMIT } -> token.toString()
                else -> "${encodeHeaderValue(name)} <${token.address}>"
            }
        }

    /**
     * Pure ASCII stays as it is; otherwise the whole value becomes one RFC 2047 encoded-word of
     * Base64 UTF-8 bytes.
     */
    private fun encodeHeaderValue(value: String): String =
        if (value.all { it.code < ASCII_LIMIT }) {
            value
        } else {
            "=?UTF-8?B?" + Base64.getEncoder().encodeToString(value.toByteArray(Charsets.UTF_8)) + "?="
        }

    /**
     * The service answers relative URIs such as "Mail/<uid>"; the calls take the uid alone.
     */
    private fun mailUid(mailUri: String): String = mailUri.trimEnd('/').substringAfterLast('/')

    private companion object {
        const val MESSAGE_MEDIA_TYPE = "message/rfc822"
        const val DEFAULT_CONTENT_TYPE = "application/octet-stream"
        const val LOCATION = "Location"
        const val BODY_SUFFIX = "/Body"
        // failure retries codes from here upward.
        const val SERVER_ERROR = 500
        const val PREVIEW_LENGTH = 200
        // Character codes below this are ASCII.
        const val ASCII_LIMIT = 128
        const val CRLF = "\r\n"
        const val ADDRESS_SEPARATOR = ", "
        const val DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss Z"
        const val SCHEME_CONTENT = "content"
        const val SCHEME_FILE = "file"
        // A subfolder of filesDir, hence the mkdirs in update.
        const val PENDING_DRAFTS_FILE = "drafts/pending.json"
        // By field: the getters of eTag and isForward would name other properties than the constructor's.
        val JSON = jacksonObjectMapper().setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
    }
}
