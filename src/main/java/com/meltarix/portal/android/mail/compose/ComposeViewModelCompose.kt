/*
 * Holds the compose state for ComposeActivityCompose and does its work on Dispatchers.IO in
 * viewModelScope. handleIntentOnMain fills the form from a quoted mail, a draft or a mailto URI in
 * the fill job. Attachment copies chain onto fill, and send and saveDraft join it, so they see the
 * finished quoted content and attachments. Results reach the screen through LiveData posted from
 * background threads, and the attachments list is replaced as a whole under the view model's lock.
 * send builds a MIME file and queues it in the outbox, saveDraft writes an HTML body file and
 * stores a draft, and both post finished once.
 */
package com.meltarix.portal.android.mail.compose

import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.text.util.Rfc822Tokenizer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import de.web.mobile.android.mail.R
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date
import java.util.UUID
import org.jsoup.Jsoup
import timber.log.Timber

/**
 * The mail being written: the form as the launch intent fills it, sending through the outbox and
 * keeping a draft through the draft sync.
 */
class ComposeViewModelCompose(
    val composeMailPlugin: ComposeModule.ComposeModulePlugin,
    val identityRepo: IdentityRepo,
    private val mailDatabase: MailDatabase,
    private val draftRepo: DraftRepo,
    private val outboxRepo: OutboxRepo,
    private val outboxSyncWorkerEnqueuer: OutboxSyncWorker.Enqueuer,
    private val context: Context,
    private val attachmentHandler: AttachmentHandler
) : ViewModel() {

    /**
     * Starts with no account, no draft and no URI, so until it is replaced the draft and mailto
     * branches of handleIntentOnMain do nothing.
     */
    var mailData = ComposeMailData(NO_ACCOUNT_ID, NO_MAIL_ID, NO_MAIL_ID, null)
    var defaultAccountId = NO_ACCOUNT_ID

    /**
     * The quoted mail's account comes first, then mailData's account when it is not negative, else
     * defaultAccountId. For example, a new mail with mailData.accountId -1 and no quoted mail uses
     * defaultAccountId.
     */
    val accountIdOrDefault: Long
        get() = quotedMail?.accountId ?: mailData.accountId.takeIf { it >= 0 } ?: defaultAccountId

    /** The fields the intent fills in; the quoted text is shown below the body. */
    val form = MutableLiveData<ComposeForm>()

    /** Set once the mail is queued or the draft kept: the screen closes. */
    val finished = MutableLiveData<Boolean>()

    /** The account's sender identities; the chosen one (else the first) sends the mail. */
    val identities = MutableLiveData<List<Identity>>()
    /**
     * Null, or an e-mail that no identity has, means the first identity sends.
     */
    var chosenIdentityEmail: String? = null

    /** The files the mail carries, as the form lists them. */
    val attachmentsLiveData = MutableLiveData<List<ComposeAttachmentRepresentation>>()

    /** A file was too large to attach; with the purchase screen's data where it can be offered. */
    val attachmentSizeExceeded = MutableLiveData<EntryPointIntentData?>()

    private var quotedMailAction: QuotedMailAction? = null
    private var quotedMail: MailEntity? = null
    /**
     * Empty until a quoted mail is loaded; send and saveDraft add it after the typed body.
     */
    private var quotedContent = InsertableHtmlContent()

    /** The files the mail carries: a forward's are the quoted mail's own, then those the user picks. */
    private var attachments: List<ComposeAttachmentRepresentation> = emptyList()
        set(value) {
            // postValue lets background threads publish. LiveData keeps only the latest pending
            // value, so the screen may skip intermediate lists but always ends on the last one.
            field = value
            attachmentsLiveData.postValue(value)
        }

    /** Filling the form from the quoted mail or draft; sending and keeping a draft wait for it. */
    private var fill: Job? = null

    /**
     * Every field defaults to an empty string, so a branch that fills only some fields leaves the
     * rest blank.
     */
    data class ComposeForm(
        val to: String = "",
        val cc: String = "",
        val bcc: String = "",
        val subject: String = "",
        val body: String = "",
        val quotedHtml: String = ""
    )

    /** Once per view model: a new one, as after the process ended, starts again from the intent. */
    private var started = false

    /** Send or keep as a draft once: a second tap (or Back) before the screen closes does nothing. */
    private var leaving = false

    fun start(intent: Intent) {
        // Stops a recreated activity from running start again on the same view model.
        if (started) return
        started = true
        viewModelScope.launch(Dispatchers.IO) {
            handleIntentData(intent)
            // Identities are read only after the fill job, because accountIdOrDefault can change
            // once the quoted mail is loaded.
            fill?.join()
            identities.postValue(identitiesOf(accountIdOrDefault))
        }
    }

    /**
     * The picked files are copied into the app's attachment folder, each shown as a placeholder until its copy is
     * done; sending and keeping a draft wait for them. A file that would take the mail over the account's limit is
     * left out and [attachmentSizeExceeded] tells of it.
     */
    fun addAttachments(uris: List<Uri>) {
        // One placeholder per URI, in the same order, so the copy results can be matched back by
        // position.
        val placeholders = uris.map(attachmentHandler::createCopyingAttachment)
        // The list is replaced, never changed in place. Every read-modify-write holds this lock,
        // so copies, cloud picks, removals and a forward's files do not overwrite one another.
        synchronized(this) { attachments = attachments + placeholders }
        // Each copy job waits for the job before it and becomes the new fill. fill.join in send or
        // saveDraft therefore waits for every pending copy and for the form fill.
        val before = fill
        fill = viewModelScope.launch(Dispatchers.IO) {
            before?.join()
            // Blocks this IO thread until the copy stream ends, handling each result as it
            // arrives.
            attachmentHandler.copyAttachments(uris).blockingForEach { copied ->
                if (!copied.success) Timber.w("Could not attach %s", copied.sourceUri)
                // The placeholder is found by the position of the result's source URI in uris.
                val placeholder = placeholders[uris.indexOf(copied.sourceUri)]
                synchronized(this@ComposeViewModelCompose) {
                    // A failed copy (no attachment) or a copy over the size limit replaces its
                    // placeholder with nothing. Otherwise the copy takes the placeholder's place,
                    // which keeps the order.
                    val attachment = copied.attachment?.takeIf(::fitsSizeLimit)
                    attachments = attachments.flatMap { if (it == placeholder) listOfNotNull(attachment) else listOf(it) }
                }
            }
        }
    }

    /** A file picked in the cloud is attached by reference. */
    fun addCloudAttachment(fileName: String, resourceKey: String, fileSize: Long, thumbnailUrl: String) {
        val attachment = attachmentHandler.createSmartDriveAttachment(fileName, resourceKey, fileSize, thumbnailUrl)
        // Dropped when it is over the size limit; in that case fitsSizeLimit has already posted
        // the notice.
        synchronized(this) { if (fitsSizeLimit(attachment)) attachments = attachments + attachment }
    }

    /**
     * The attachments' estimated encoded size with the new file may not pass the account's limit; past it the
     * notice offers the purchase screen where upselling is possible and the catalogue has the entry point.
     */
    private fun fitsSizeLimit(attachment: ComposeAttachmentRepresentation): Boolean {
        val accountId = accountIdOrDefault
        val limit = composeMailPlugin.getMailQuotaSizeInBytes(accountId)
        // A limit of 0 or below means no limit, and the existing sizes are clamped at 0. For
        // example, with a limit of 10000000 bytes, 6000000 already attached and a new 5000000, the
        // sum is 11000000, which is over the limit, so the file is refused.
        if (limit <= 0 || attachments.sumOf { it.estimatedEncodedSize.coerceAtLeast(0) } + attachment.estimatedEncodedSize <= limit) {
            return true
        }
        val entryPoint = composeMailPlugin.getIapEntryPointName(accountId, ComposeIapEntryPoint.ATTACHMENT_SIZE)
        // Posts null, which gives a notice without the upgrade button, unless upselling is
        // possible and products exist for the entry point.
        attachmentSizeExceeded.postValue(
            composeMailPlugin.getEntryPointIntentData(accountId, entryPoint)
                .takeIf { composeMailPlugin.isUpSellingPossible(accountId) && ProductsRepo(context).hasProductsFor(entryPoint) }
        )
        return false
    }

    fun removeAttachment(attachment: ComposeAttachmentRepresentation) {
        // The list entry goes first so the row disappears at once; the local copy is deleted
        // afterwards on IO.
        synchronized(this) { attachments = attachments - attachment }
        viewModelScope.launch(Dispatchers.IO) { attachmentHandler.removeLocalAttachment(attachment) }
    }

    fun handleIntentOnMain(intent: Intent) {
        // Only these three action strings quote a mail; any other action, or none, means a new
        // mail or a draft.
        quotedMailAction = when (intent.action) {
            "reply" -> QuotedMailAction.REPLY
            "reply_all" -> QuotedMailAction.REPLY_ALL
            "forward" -> QuotedMailAction.FORWARD
            else -> null
        }
        // The branch is picked in this order: a quote action, then a positive draft id, then a
        // mailto URI. With none of them, the form is not posted.
        fill = viewModelScope.launch(Dispatchers.IO) {
            val data = mailData
            when {
                quotedMailAction != null -> fillFromQuotedMail(data.quoteMailId)
                data.draftId > 0 -> fillFromDraft(data.draftId)
                // MailTo.parse reads to, subject and body from the URI; a missing part becomes an
                // empty field.
                data.mailUri != null -> MailTo.parse(data.mailUri).let {
                    form.postValue(ComposeForm(to = it.to.orEmpty(), subject = it.subject.orEmpty(), body = it.body.orEmpty()))
                }
            }
        }
    }

    /**
     * The account's identities are synced when it has none yet; a new mail is sent from the account.
     */
    suspend fun loadIdentitiesForNewMail() {
        val accountId = accountIdOrDefault
        // Syncs only when the account has no identity yet, passing a fallback identity built from
        // the account's name, e-mail and signature.
        if (!identityRepo.hasAnyIdentity(accountId)) {
            val account = composeMailPlugin.getComposeAccount(accountId)
            identityRepo.syncIdentitiesBlocking(
                accountId,
                Identity.localFallbackIdentity(accountId, account.name, account.email, account.signature)
            )
        }
    }

    fun send(to: String, cc: String, bcc: String, subject: String, body: String) {
        // leaving is shared with saveDraft, so only the first of Send or Back goes ahead.
        if (leaving) return
        leaving = true
        viewModelScope.launch(Dispatchers.IO) {
            // Waits for the fill job so the quoted content, forwarded files and copied attachments
            // are complete before the MIME file is built.
            fill?.join()
            val accountId = accountIdOrDefault
            val identity = composeIdentity(accountId)
            // The MIME file gets the escaped body plus the signature. The quoted content is passed
            // separately, for the plugin to add.
            val messageFile = composeMailPlugin.saveAndGetMimeMessageFile(
                accountId, identity, attachments, subject, toHtml(body) + signatureHtml(identity), quotedContent
            )
            // Only the part after the last '/' is kept. A UID without '/' stays whole, and no
            // quoted mail gives null.
            val remoteMailUid = quotedMail?.remoteMailUid?.substringAfterLast('/')
            // The UID goes in the forward argument only for a forward and in the other argument
            // for anything else, including a reply. Blank cc and bcc are stored as null, and the
            // preview is the first 100 characters of the body.
            outboxRepo.addMail(
                OutboxMailRepresentation(
                    id = 0,
                    accountId = accountId,
                    subject = subject,
                    sender = identity.email,
                    from = identity.email,
                    previewText = body.take(PREVIEW_LENGTH),
                    to = to,
                    cc = cc.ifBlank { null },
                    bcc = bcc.ifBlank { null },
                    priority = OutboxPriority.NORMAL,
                    dispositionNotificationRequested = false,
                    bodyUri = messageFile,
                    syncState = OutboxSyncState.PENDING,
                    creationDate = Date()
                ),
                remoteMailUid.takeIf { quotedMailAction == QuotedMailAction.FORWARD },
                remoteMailUid.takeIf { quotedMailAction != QuotedMailAction.FORWARD }
            )
            val action = quotedMailAction
            // The quoted mail gets the flag for its action (reply, reply all or forward) only
            // after the mail is queued.
            quotedMail?.let { if (action != null) composeMailPlugin.setMailFlag(accountId, it.id, action) }
            // A mail sent from a draft removes that draft, so it is not kept twice.
            if (mailData.draftId > 0) {
                draftRepo.deleteDrafts(accountId, setOf(mailData.draftId))
            }
            // The worker is enqueued after the mail is in the outbox, so it finds it there.
            outboxSyncWorkerEnqueuer.enqueue(accountId)
            finished.postValue(true)
        }
    }

    /**
     * An empty form keeps nothing.
     */
    fun saveDraft(to: String, cc: String, bcc: String, subject: String, body: String) {
        // Checked before leaving, so an empty form closes at once and nothing is stored. finished
        // is set directly because this runs on the main thread, from the Back callback.
        if (listOf(to, cc, bcc, subject, body).all { it.isBlank() } && attachments.isEmpty()) {
            finished.value = true
            return
        }
        if (leaving) return
        leaving = true
        viewModelScope.launch(Dispatchers.IO) {
            fill?.join()
            val accountId = accountIdOrDefault
            val identity = composeIdentity(accountId)
            // Each save writes a new file with a random name under the app's drafts folder,
            // creating the folder if needed.
            val bodyFile = File(File(context.filesDir, DRAFT_DIRECTORY).apply { mkdirs() }, "draft_${UUID.randomUUID()}.html")
            // The stored body is the escaped text followed by the quoted content, without the
            // signature that send adds.
            bodyFile.writeText(toHtml(body) + quotedContent.toHtml())
            // The id is mailData.draftId with negatives raised to 0. quotedMailId keeps the full
            // remote UID, whereas send keeps only the part after the last '/'.
            draftRepo.saveDraft(
                DraftRepresentation(
                    id = mailData.draftId.coerceAtLeast(0),
                    accountId = accountId,
                    createdTimeStamp = Date(),
                    draftSyncState = DraftSyncState.PENDING,
                    bodyUri = bodyFile.absolutePath,
                    remoteMailUri = null,
                    subject = subject,
                    replyTo = null,
                    from = identity.email,
                    preview = body.take(PREVIEW_LENGTH),
                    eTag = null,
                    to = to,
                    cc = cc,
                    bcc = bcc,
                    priority = DraftPriority.NORMAL,
                    disposition = false,
                    quotedMailId = quotedMail?.remoteMailUid,
                    isForward = quotedMailAction == QuotedMailAction.FORWARD,
                    isHtml = true,
                    attachments = attachments.map(::toDraftAttachment)
                )
            )
            finished.postValue(true)
        }
    }

    private fun fillFromQuotedMail(mailId: Long) {
        // Waits for the body download. A failure counts as false, and the result is not used,
        // because quotedHtml falls back to the text body or preview.
        composeMailPlugin.downloadBody(mailId).onErrorReturnItem(false).blockingFirst()
        // An unknown mail id stops here, and the form is never posted.
        val mail = mailDatabase.mailDao().getMail(mailId) ?: return
        quotedMail = mail
        val action = quotedMailAction
        val ownEmail = composeMailPlugin.getComposeAccount(mail.accountId).email.orEmpty()
        // A forward starts with no recipient; a reply goes to Reply-To when set, else to the
        // sender.
        val to = if (action == QuotedMailAction.FORWARD) "" else mail.replyTo ?: mail.from.orEmpty()
        val cc = if (action == QuotedMailAction.REPLY_ALL) {
            listOfNotNull(mail.to, mail.cc).flatMap { Rfc822Tokenizer.tokenize(it).asList() }
                .filter { !it.address.equals(ownEmail, ignoreCase = true) }
                .filter { token -> Rfc822Tokenizer.tokenize(to).none { it.address.equals(token.address, ignoreCase = true) } }
                .distinctBy { it.address?.lowercase() }
                .joinToString(", ") { if (it.name.isNullOrEmpty()) it.address.orEmpty() else it.toString() }
        } else {
            ""
        }
        val prefix = context.getString(
            if (action == QuotedMailAction.FORWARD) R.string.compose_forward_prefix else R.string.compose_reply_prefix
        )
        val subject = mail.subject.orEmpty()
        // The header names the sender, HTML-escaped, before the quoted HTML. This content feeds
        // both the form preview and the sent or saved body.
        quotedContent = InsertableHtmlContent(
            context.getString(R.string.compose_quote_header, TextUtils.htmlEncode(mail.from.orEmpty())),
            quotedHtml(mail)
        )
        if (action == QuotedMailAction.FORWARD) {
            // The quoted mail's files (not its inline pictures), downloaded where they are missing.
            val files = mailDatabase.attachmentDao().getAllNonInlineAttachments(mail.id).map { it.id }
            // Missing attachments of the quoted mail are downloaded, with errors giving an empty
            // list, and the result is filtered to the non-inline ids found above.
            val forwarded = attachmentHandler.downloadMissingAttachments(mail.id, mail.accountId)
                .onErrorReturnItem(emptyList()).blockingGet().filter { it.id in files }
            // Forwarded files go ahead of any files the user picked in the meantime.
            synchronized(this) { attachments = forwarded + attachments }
            // Thumbnails arrive one at a time and replace the matching attachment by id; a failed
            // stream simply ends.
            attachmentHandler.downloadMissingAttachmentThumbnails(forwarded, mail.accountId)
                .onErrorResumeNext(Observable.empty()).blockingForEach { loaded ->
                val attachment = loaded.attachment ?: return@blockingForEach
                synchronized(this) { attachments = attachments.map { if (it.id == attachment.id) attachment else it } }
            }
        }
        // Posted last. The subject gets the prefix only when it does not already start with it,
        // ignoring case, so replying to a reply does not stack prefixes.
        form.postValue(
            ComposeForm(
                to = to,
                cc = cc,
                subject = if (subject.startsWith(prefix, ignoreCase = true)) subject else prefix + subject,
                quotedHtml = quotedContent.toHtml()
            )
        )
    }

    private suspend fun fillFromDraft(draftId: Long) {
        // Takes the first list the drafts flow emits for the account; a draft id that is not in it
        // leaves the form unfilled.
        val draft = draftRepo.getDraftsFlow(accountIdOrDefault).first().firstOrNull { it.id == draftId } ?: return
        // A local body file is read directly; otherwise readBody is tried, and any failure gives
        // null, so the preview is used.
        val bodyFile = File(draft.bodyUri)
        // A downloaded draft's preview is cut short: its body comes from the server, the preview only without a connection.
        val html = if (bodyFile.isFile) bodyFile.readText() else runCatching { draftRepo.readBody(draft) }.getOrNull()
        // The draft's sender becomes the chosen identity before start reads the identities,
        // because start waits for this job.
        chosenIdentityEmail = draft.from
        // Draft attachments go ahead of files picked in the meantime.
        synchronized(this) { attachments = draft.attachments.map(::fromDraftAttachment) + attachments }
        // The HTML body becomes plain text for the editable field. The draft's quoted part thus
        // lands in the body, and quotedHtml stays empty.
        form.postValue(
            ComposeForm(
                to = draft.to.orEmpty(),
                cc = draft.cc.orEmpty(),
                bcc = draft.bcc.orEmpty(),
                subject = draft.subject.orEmpty(),
                body = html?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString().trim() } ?: draft.preview.orEmpty()
            )
        )
    }

    /**
     * What the downloaded HTML body shows (its head's title and style stay out), else the stored text body or preview.
     */
    private fun quotedHtml(mail: MailEntity): String {
        // bodyUri is parsed as a URI and only its path is used, so both a file: URI and a plain
        // path give the file.
        val bodyFile = mail.bodyUri?.let { Uri.parse(it).path }?.let(::File)
        if (bodyFile != null && bodyFile.isFile) {
            // Pretty printing is off so the mail's whitespace is kept. Style, script and title
            // elements are removed, and only the inner HTML of the body is returned.
            return Jsoup.parse(bodyFile, "UTF-8").apply { outputSettings().prettyPrint(false); select("style, script, title").remove() }
                .body().html()
        }
        // Without a body file, the text body, or else the preview, is escaped into HTML.
        return toHtml(mail.textBody ?: mail.preview.orEmpty())
    }

    private fun composeIdentity(accountId: Long): ComposeIdentity {
        val identities = identitiesOf(accountId)
        // The chosen identity, else the first, else one built from the account itself when the
        // account has no identities.
        val identity = identities.firstOrNull { it.email == chosenIdentityEmail } ?: identities.firstOrNull()
            ?: return composeMailPlugin.getComposeAccount(accountId).let {
                ComposeIdentity(accountId, it.name, it.email.orEmpty(), it.signature)
            }
        return ComposeIdentity(accountId, identity.name, identity.email.orEmpty(), identity.signature)
    }

    /**
     * One stored before the account had its name sends with the account's; the signature only while the account
     * uses one.
     */
    private fun identitiesOf(accountId: Long): List<Identity> {
        val account = composeMailPlugin.getComposeAccount(accountId)
        // A blank or null identity name takes the account's name, and the signature is dropped
        // whenever the account has no signature.
        return identityRepo.getIdentitiesBlocking(accountId).map {
            it.copy(
                name = it.name?.takeIf { name -> name.isNotBlank() } ?: account.name,
                signature = it.signature.takeIf { account.signature != null }
            )
        }
    }

    /**
     * A blank or missing signature adds nothing; otherwise the separator is followed by the
     * escaped signature.
     */
    private fun signatureHtml(identity: ComposeIdentity) =
        identity.signature?.takeIf { it.isNotBlank() }?.let { SIGNATURE_SEPARATOR + toHtml(it) }.orEmpty()

    /**
     * Prefers the local copy's URI. The source type is mapped by enum constant name, so valueOf
     * throws IllegalArgumentException if a name is missing from the other enum.
     */
    private fun toDraftAttachment(attachment: ComposeAttachmentRepresentation) = AttachmentRepresentation(
        name = attachment.fileName,
        contentUri = (attachment.localUri ?: attachment.uri).toString(),
        contentThumbnailUri = attachment.thumbnailUri?.toString(),
        size = attachment.displaySize,
        contentType = attachment.mimeType,
        attachmentSourceType = DraftAttachmentSourceType.valueOf(attachment.attachmentSource.name)
    )

    /**
     * One URI serves as the local, original and delegate URI. The stored size stands for both the
     * display size and the encoded size, with null giving 0, and each load gets a new random cid.
     */
    private fun fromDraftAttachment(attachment: AttachmentRepresentation): ComposeAttachmentRepresentation {
        val uri = Uri.parse(attachment.contentUri)
        return ComposeAttachmentRepresentation(
            fileName = attachment.name.orEmpty(),
            localUri = uri,
            mimeType = attachment.contentType,
            displaySize = attachment.size ?: 0L,
            estimatedEncodedSize = attachment.size ?: 0L,
            uri = uri,
            delegateUri = uri,
            thumbnailUri = attachment.contentThumbnailUri?.let(Uri::parse),
            cid = UUID.randomUUID().toString(),
            attachmentSource = AttachmentSource.valueOf(attachment.attachmentSourceType.name),
            attachmentStatus = AttachmentStatus.DOWNLOADED
        )
    }

    /**
     * Escapes HTML, then turns newlines into line breaks; for example "a<b\nc" becomes
     * "a&lt;b<br>c".
     */
    private fun toHtml(text: String) = TextUtils.htmlEncode(text).replace("\n", "<br>")

    private companion object {
        // Fails the non-negative check in accountIdOrDefault.
        const val NO_ACCOUNT_ID = -1L
        // Fails the positive draft id checks in handleIntentOnMain, send and fillFromDraft's
        // caller.
        const val NO_MAIL_ID = 0L
        // Number of body characters kept as the preview in the outbox and in drafts.
        const val PREVIEW_LENGTH = 100
        const val DRAFT_DIRECTORY = "drafts"
        // The "-- " signature delimiter line, written as HTML line breaks.
        const val SIGNATURE_SEPARATOR = "<br><br>-- <br>"
    }
}
