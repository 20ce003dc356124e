/*
 * Opens one stored attachment of a mail in an external viewer and then finishes, with no screen of
 * its own. onCreate reads the mail, account, attachment id and content id extras. On the IO
 * dispatcher, storedAttachmentId maps the given id to a stored one, storedAttachment loads or
 * downloads the attachment, and TokenizedAttachmentUriCreator supplies a URI. Back on the main
 * thread, a URI leads to showInViewer, and the activity finishes afterwards either way.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Shows the selected attachment of a mail (by "selected_attachment_id", downloaded first when needed,
 * or, for inline parts, by "selected_attachment_cid") in a viewer app, then closes.
 */
class AttachmentGalleryActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: AttachmentViewModelFactory

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var tokenizedAttachmentUriCreator: TokenizedAttachmentUriCreator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any @Inject field is read; a lateinit field read earlier throws.
        ComponentProvider.getApplicationComponent().inject(this)
        val extras = intent.extras ?: Bundle()
        // Absent extras read as -1. storedAttachmentId passes -1 through, and storedAttachment
        // treats it as no id.
        val mailId = extras.getLong(EXTRA_MAIL_ID, -1L)
        val accountId = extras.getLong(EXTRA_ACCOUNT_ID, -1L)
        val selectedId = extras.getLong(EXTRA_SELECTED_ATTACHMENT_ID, -1L)
        val contentId = extras.getString(EXTRA_SELECTED_ATTACHMENT_CID)
        // Tied to the activity's lifecycle, so destroying the activity cancels the lookup.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val attachmentId = storedAttachmentId(mailId, accountId, selectedId)
                storedAttachment(mailId, accountId, attachmentId, contentId)?.let { attachment ->
                    tokenizedAttachmentUriCreator.createUri(attachment)?.let { it to attachment.contentType }
                }
            }?.let { (uri, contentType) -> showInViewer(uri, contentType) }
            // Runs even when no attachment, URI or viewer was found, so those cases also close the
            // activity.
            finish()
        }
    }

    /**
     * The stored attachment's id: the orders list hands the mail's attachment id as the server gave it,
     * the mail list and the mail view the stored one.
     */
    private fun storedAttachmentId(mailId: Long, accountId: Long, selectedId: Long): Long {
        val attachmentRepository = ComponentProvider.getApplicationComponent().getAttachmentRepository()
        // A negative id is kept as it is. Otherwise the id is taken as stored when the stored
        // attachment with that id belongs to mailId: selected 7 whose row has mailId 42, with
        // mailId 42, stays 7. A row of another mail, or no row at all, sends the id to
        // getAttachmentIdForMailBlocking.
        return if (selectedId < 0 || attachmentRepository.getAttachmentBlocking(selectedId, accountId)?.mailId == mailId) {
            selectedId
        } else {
            attachmentRepository.getAttachmentIdForMailBlocking(mailId, selectedId)
        }
    }

    /** The stored attachment, downloaded first when it is not on the device yet. */
    private suspend fun storedAttachment(mailId: Long, accountId: Long, attachmentId: Long, contentId: String?): Attachment? {
        val attachmentRepository = ComponentProvider.getApplicationComponent().getAttachmentRepository()
        return try {
            when {
                // A stored copy with a local path is used directly. Without one, the download runs
                // and the row is read again for its new path; a null download result gives null.
                attachmentId >= 0 -> attachmentRepository.getAttachmentBlocking(attachmentId, accountId)?.takeIf { it.localPathUri != null }
                    ?: attachmentRepository.downloadAttachmentToLocalFileBlocking(attachmentId, accountId)
                        ?.let { attachmentRepository.getAttachmentBlocking(attachmentId, accountId) }
                // Reached only when the id is negative, i.e. no stored id was found.
                contentId != null -> attachmentRepository.getAttachmentByContentId(mailId, contentId, accountId)
                else -> null
            }
        } catch (e: Exception) {
            // Also a failed download (RequestException, e.g. without a connection).
            Timber.w(e, "Attachment of mail $mailId is not stored")
            null
        }
    }

    private fun showInViewer(uri: Uri, contentType: String?) {
        // A null contentType falls back to the type the content resolver reports. The read grant
        // lets the viewer open the app's content URI.
        val viewIntent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, contentType ?: contentResolver.getType(uri))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(viewIntent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No viewer for $uri")
        }
    }

    private companion object {
        const val EXTRA_MAIL_ID = "mail_id"
        const val EXTRA_ACCOUNT_ID = "account_id"
        const val EXTRA_SELECTED_ATTACHMENT_ID = "selected_attachment_id"
        const val EXTRA_SELECTED_ATTACHMENT_CID = "selected_attachment_cid"
    }
}
