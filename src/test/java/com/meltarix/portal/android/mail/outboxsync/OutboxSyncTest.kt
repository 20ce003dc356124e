/*
 * Runs outbox sending against an in-memory Room database and a fake submission communicator, and
 * checks what becomes of a stored mail on success, on a server error, on a refusal and on delete
 * followed by undo. The communicator records the replayed mail id and the serialized request body,
 * then answers with the status held in responseCode. The adapter hands out that communicator and
 * collects refused mails with their attachment names. storeMail writes a real temp file as the
 * body, and the expected message is that file's content with a To header added.
 */
package com.meltarix.portal.android.mail.outboxsync

import android.app.Application
import androidx.room.Room
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProviderImpl
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionCommunicator
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionRequestBody
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutboxSyncTest {

    private lateinit var database: OutboxDatabase
    private val submitted = mutableListOf<String?>()
    private val messages = mutableListOf<String>()
    /**
     * Status the fake answers with: below 300 is a success, anything else an error response with
     * an empty body.
     */
    private var responseCode = 200

    private val communicator = object : MailSubmissionCommunicator {
        override fun submitMail(
            requestBody: MailSubmissionRequestBody,
            forwardedMailId: String?,
            replayedMailId: String?
        ): Response<ResponseBody?> {
            submitted.add(replayedMailId)
            // Writes the request body into a buffer to capture the exact message text that was
            // sent.
            messages.add(okio.Buffer().also { requestBody.writeTo(it) }.readUtf8())
            return if (responseCode < 300) {
                Response.success(null)
            } else {
                Response.error(responseCode, "".toResponseBody())
            }
        }
    }

    private val adapter = object : OutboxSyncModuleAdapter {
        override fun getMailSubmissionCommunicator(accountId: Long) = communicator
        override fun submitHandledCrash(throwable: Throwable, message: String) = Unit
        override fun onMailRefused(mail: OutboxMailRepresentation, attachments: List<OutboxAttachmentRepresentation>) {
            refused.add(mail.subject to attachments.map { it.name })
        }
    }

    /**
     * Declared after adapter but read only when onMailRefused runs, by which time it has been
     * initialized.
     */
    private val refused = mutableListOf<Pair<String?, List<String?>>>()

    @Before
    fun setUp() {
        // Main-thread queries are allowed because the provider and the DAOs are called straight
        // from the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OutboxDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        database.close()
    }

    private fun storeMail(): Long {
        val body = File.createTempFile("outbox", ".eml").apply { writeText("Subject: hi\r\n\r\nhello") }
        // quotedQuotedMailId is what the communicator later receives as replayedMailId, and
        // accountId 7 matches the account each test syncs.
        return database.outboxDao().insert(
            OutboxMail(
                accountId = 7L, subject = "hi", sender = "a@b.de", from = "a@b.de", previewText = "hello", to = "c@d.de",
                cc = null, bcc = null, priority = 3, dispositionNotificationRequested = false, bodyUri = body.path,
                syncState = OutboxSyncState.PENDING.value, creationDate = 1L, enhancedStatusMessage = null,
                forwardedQuotedMailId = null, quotedQuotedMailId = "replied", pgpType = "NONE", isHtml = false
            )
        )
    }

    private fun provider() = OutboxSyncOperationProviderImpl(
        RuntimeEnvironment.getApplication(), database.outboxDao(), database.attachmentDao(), adapter, MailSentEventDispatcher()
    )

    @Test
    fun sentMailLeavesTheOutbox() {
        val id = storeMail()

        // true means the outbox was handled, and after a success the mail is gone.
        assertTrue(provider().syncOutbox(7L))

        assertEquals(listOf<String?>("replied"), submitted)
        // The To header is put before the stored file's content, with every line ending in CRLF.
        assertEquals(listOf("To: c@d.de\r\nSubject: hi\r\n\r\nhello"), messages)
        assertNull(database.outboxDao().getMail(id))
    }

    @Test
    fun serverErrorKeepsTheMailPendingForARetry() {
        val id = storeMail()
        responseCode = 503

        // A 503 makes the sync return false, and the mail stays PENDING so that a later sync can
        // send it again.
        assertFalse(provider().syncOutbox(7L))

        assertEquals(listOf<String?>("replied"), submitted)
        assertEquals(OutboxSyncState.PENDING.value, database.outboxDao().getMail(id)?.syncState)
    }

    @Test
    fun aRefusedMailIsHandedOnWithItsAttachmentsAndLeavesTheOutbox() {
        val id = storeMail()
        database.attachmentDao().insert(listOf(OutboxAttachment(null, id, "a.pdf", "file:///a", null, null, 3L, "application/pdf", 0)))
        responseCode = 422

        // A 422 still counts as handled: the mail leaves the outbox and is passed to onMailRefused
        // together with its attachment names.
        assertTrue(provider().syncOutbox(7L))

        assertEquals(listOf<Pair<String?, List<String?>>>("hi" to listOf("a.pdf")), refused)
        assertNull(database.outboxDao().getMail(id))
    }

    @Test
    fun undoPutsBackTheDeletedMailWithItsAttachments() {
        val id = storeMail()
        database.attachmentDao().insert(listOf(OutboxAttachment(null, id, "a.pdf", "file:///a", null, null, 3L, "application/pdf", 0)))
        val repo = OutboxRepoImpl(database)

        repo.deleteMails(7L, setOf(id))
        assertNull(database.outboxDao().getMail(id))
        // Undo puts back both the mail under its old id and its attachment rows.
        repo.undoMailDeletion(listOf(id))

        assertEquals("hi", database.outboxDao().getMail(id)?.subject)
        assertEquals(listOf("a.pdf"), database.attachmentDao().getAttachments(id).map { it.name })
    }
}
