/*
 * Exercises the draft repository against a fake server communicator that records body downloads,
 * uploads and deletions in one shared list. The operation queue runs on a single-threaded
 * scheduled executor. Tests hold queued work back by parking that thread in a task blocked on a
 * latch, then release it. Submitting an empty task and waiting on it ensures every earlier queued
 * task has finished before the assertions. The cases are deletion with undo, two saves of a
 * pending draft collapsing into one upload, an edit racing a download, and pending uploads rebuilt
 * after a restart.
 */
package com.meltarix.portal.android.mail.draftsync

import android.app.Application
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.network.DraftUploadRequestBody
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfoResponse
import com.meltarix.portal.android.mail.draftsync.rest.DraftSyncServiceCommunicator
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Headers.Companion.headersOf
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import java.io.File
import java.util.Collections
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DraftRepoImplTest {

    /**
     * Synchronized because the queue's thread appends while the test thread polls the size and
     * reads the entries.
     */
    private val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private val communicator = object : DraftSyncServiceCommunicator {
        override fun getDraftsBody(mailUid: String): Response<ResponseBody> {
            calls.add("body $mailUid")
            return Response.success("<p>text</p>".toResponseBody())
        }

        override fun getDraftPreviewText(mailUid: String) = Response.success("text".toResponseBody())

        override fun getDraftHeaders(mailUid: String) = Response.success(MailMetaInfo())

        override fun uploadDraft(draftUploadRequestBody: DraftUploadRequestBody): Response<ResponseBody> {
            // The request body is written out as raw text, and everything after the first blank
            // line (CRLF CRLF) is recorded, so the entry holds just the draft's HTML, e.g. "upload
            // <p>text</p>".
            val message = Buffer().also { draftUploadRequestBody.writeTo(it) }.readUtf8()
            calls.add("upload " + message.substringAfter("\r\n\r\n"))
            // The Location header "Mail/new" is the remote URI an upload gives a draft; the undo
            // test expects it on the restored draft.
            return Response.success("".toResponseBody(), headersOf("Location", "Mail/new"))
        }

        override fun replaceDraft(draftUploadRequestBody: DraftUploadRequestBody, mailUid: String) =
            Response.success(MailMetaInfo("Mail/$mailUid"))

        // Every header listing returns the same two drafts: Mail/1 with a body URI and Mail/2
        // without, with a total of 2.
        override fun getDraftsHeaders(numberOfMessages: Int?, conditions: List<String>, eTag: String?) =
            Response.success(MailMetaInfoResponse(listOf(MailMetaInfo("Mail/1", "Mail/1/Body"), MailMetaInfo("Mail/2")), 2))

        override fun deleteDrafts(mailUris: List<String>, moveToTrash: Boolean): Response<ResponseBody> {
            calls.add("delete $mailUris")
            return Response.success("".toResponseBody())
        }
    }

    private val adapter = object : DraftSyncModuleAdapter {
        override fun getDraftSyncServiceCommunicator(accountId: Long) = communicator
        override fun submitHandledCrash(throwable: Throwable, message: String) = Unit
    }

    /**
     * Polls every 10 ms until at least count calls are recorded or five seconds pass. It returns
     * quietly on timeout and leaves the failure to the assertions that follow.
     */
    private fun awaitCalls(count: Int) {
        val deadline = System.currentTimeMillis() + 5000
        while (calls.size < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
    }

    @Test
    fun deletedDraftIsTrashedOnTheServerAndUploadedAgainOnUndo() = runBlocking {
        val executor = Executors.newSingleThreadScheduledExecutor()
        val repo = DraftRepoImpl(RuntimeEnvironment.getApplication(), adapter, OperationQueue(executor))
        repo.downloadDrafts(3L)
        val downloaded = repo.getDraftsFlow(3L).first()
        assertEquals(listOf("Mail/1", "Mail/2"), downloaded.map { it.remoteMailUri })
        val first = downloaded.first()

        // The draft disappears from the local list at once, while the server delete of its remote
        // URI runs on the queue.
        repo.deleteDrafts(3L, setOf(first.id))
        awaitCalls(1)
        assertEquals(listOf("Mail/2"), repo.getDraftsFlow(3L).first().map { it.remoteMailUri })
        assertEquals("delete [Mail/1]", calls[0])

        // The expected records show that undo fetches the body with the uid 1 and uploads it
        // again, after which the draft carries the new remote URI and is SYNCED.
        repo.undoDraftDeletion(listOf(first.id))
        awaitCalls(3)
        // The upload has ended once the queue's thread runs the next task.
        executor.submit {}.get()
        assertEquals(listOf("delete [Mail/1]", "body 1", "upload <p>text</p>"), calls.toList())
        val restored = repo.getDraftsFlow(3L).first().single { it.id == first.id }
        assertEquals(DraftSyncState.SYNCED, restored.draftSyncState)
        assertEquals("Mail/new", restored.remoteMailUri)
        // A second download keeps the ids of the drafts it knows.
        repo.downloadDrafts(3L)
        assertTrue(repo.getDraftsFlow(3L).first().any { it.id == downloaded[1].id })
    }

    @Test
    fun aDraftSavedAgainBeforeItsUploadGoesToTheServerOnceWithItsLastText() {
        val executor = Executors.newSingleThreadScheduledExecutor()
        val queueFree = CountDownLatch(1)
        // Occupies the queue's only thread until queueFree is counted down, so both saves below
        // are queued before any upload can start.
        executor.execute { queueFree.await() }
        val repo = DraftRepoImpl(RuntimeEnvironment.getApplication(), adapter, OperationQueue(executor))
        val first = File.createTempFile("draft", ".html").apply { writeText("<p>first</p>") }
        val second = File.createTempFile("draft", ".html").apply { writeText("<p>second</p>") }
        val draft = DraftRepresentation(0, 3L, Date(), DraftSyncState.PENDING, first.path, null, "Plan", null, "me@example.com",
            null, null, null, null, null, DraftPriority.NORMAL, false, null, false, true)

        val id = repo.saveDraft(draft)
        // Saves the same id again pointing at a second body file; only this text may reach the
        // server.
        repo.saveDraft(draft.copy(id = id, bodyUri = second.path))
        queueFree.countDown()
        executor.submit {}.get()

        // Exactly one upload, carrying the second body: the first pending upload did not run on
        // its own.
        assertEquals(listOf("upload <p>second</p>"), calls.toList())
    }

    @Test
    fun aSyncedDraftEditedBeforeItsUploadIsListedOnceAfterADownload() = runBlocking {
        val executor = Executors.newSingleThreadScheduledExecutor()
        val queueFree = CountDownLatch(1)
        // Same stall as above, so the edit's upload waits while the download runs.
        executor.execute { queueFree.await() }
        val repo = DraftRepoImpl(RuntimeEnvironment.getApplication(), adapter, OperationQueue(executor))
        repo.downloadDrafts(3L)
        val edited = repo.getDraftsFlow(3L).first().first()
        // The edited draft is now pending locally while the server still lists it, which is the
        // overlap the next download must handle.
        repo.saveDraft(edited.copy(subject = "Edited"))

        repo.downloadDrafts(3L)
        queueFree.countDown()

        // Still exactly Mail/1 and Mail/2, and the local edit of Mail/1 survives the download.
        assertEquals(listOf("Mail/1", "Mail/2"), repo.getDraftsFlow(3L).first().map { it.remoteMailUri })
        assertEquals("Edited", repo.getDraftsFlow(3L).first().single { it.remoteMailUri == edited.remoteMailUri }.subject)
    }

    @Test
    fun aDraftThatWaitsForItsUploadIsUploadedAfterARestart() = runBlocking {
        val stalled = Executors.newSingleThreadScheduledExecutor()
        // Parks this executor for good, so the saved draft's upload never runs; shutdownNow then
        // interrupts that wait, leaving the draft stored as unsynced.
        stalled.execute { CountDownLatch(1).await() }
        val body = File.createTempFile("draft", ".html").apply { writeText("<p>kept</p>") }
        DraftRepoImpl(RuntimeEnvironment.getApplication(), adapter, OperationQueue(stalled)).saveDraft(
            DraftRepresentation(0, 3L, Date(), DraftSyncState.PENDING, body.path, null, "Plan", null, "me@example.com",
                null, null, null, null, null, DraftPriority.NORMAL, false, null, false, true)
        )
        stalled.shutdownNow()

        val executor = Executors.newSingleThreadScheduledExecutor()
        // A second repository over the same application storage still finds that draft waiting for
        // its upload.
        val restarted = DraftRepoImpl(RuntimeEnvironment.getApplication(), adapter, OperationQueue(executor))
        // Queues the upload again for drafts left unsynced; the empty task after it waits for the
        // upload to finish.
        restarted.recreateDraftUploadOperationsForPreviouslyUnsyncedDrafts(3L)
        executor.submit {}.get()

        assertEquals(listOf("upload <p>kept</p>"), calls.toList())
        // The draft is listed once, with its subject kept.
        assertEquals(listOf("Plan"), restarted.getDraftsFlow(3L).first().map { it.subject })
    }
}
