/*
 * Stores attachment rows in the Room mail database, turns them into UI attachment models, and
 * fetches attachment content from the mail server. The download path runs from
 * downloadAttachmentToLocalFileBlocking through saveAttachmentToFileBlocking and
 * copyInputStreamToFile. It then records the file's URI in the row, and later saves copy from that
 * file instead of the network. PDF previews are cached as one temp file per attachment id and
 * reused while that file exists. The set of file types that can be previewed lives in shared
 * preferences. Deleting attachments by mail id removes each attachment's folders along with its
 * rows.
 */
package com.meltarix.portal.database.repositories

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.dao.AttachmentDao
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor
import com.meltarix.portal.event.PublicKeyAttachmentEvent
import com.meltarix.portal.mail.maillist.helper.convertToMailListAttachmentViewDataItem
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.repository.BaseRepository
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.AttachmentConverter
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport
import dagger.Lazy
import dagger.Reusable
import io.reactivex.Observable
import java.io.File
import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Reusable
class AttachmentRepository(
    private val context: Context,
    private val mailDatabase: Lazy<MailDatabase>,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences,
    private val attachmentNetworkExecutor: MailViewAttachmentNetworkExecutor,
    private val pgpKeyImport: PgpKeyImport,
    private val ioDispatcher: CoroutineDispatcher,
    private val trackerModulePlugin: TrackingModulePlugin
): BaseRepository(mailDatabase) {

    /**
     * Created on first use, so the Lazy database is only opened when an attachment query first
     * runs.
     */
    private val attachmentDao: AttachmentDao by lazy { mailDatabase.get().attachmentDao() }

    /**
     * Holds the preview type set under the key "type_list", which is written by
     * storeAttachmentPreviewSupportedFileTypes and read by isPreviewSupported.
     */
    private val fileTypeSharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("file_type_prefs", Context.MODE_PRIVATE)
    }

    // default fallback types, used when no list is stored in the shared preferences
    private val supportedExtensionsFallback = setOf(
            "doc",
            "docx",
            "odt",
            "rtf",
            "txt",
            "xls",
            "xlsx",
            "ods",
            "ppt",
            "pptx",
            "odp"
    )

    /**
     * Returns the temp file's path after a successful download. It returns null when the account,
     * the attachment row or its mail row is missing, when the response is unsuccessful, or when
     * anything throws.
     */
    private fun downloadPreviewFile(accountId: Long, attachmentId: Long, previewTempFile: File): String? {
        var fileName: String? = null
        val account = preferences.getAccount(accountId)

        if (account != null) {
            try {
                val communicator = mailCommunicatorProvider.getMailCommunicator(account.uuid)
                val localAttachment = attachmentDao.getAttachmentBlocking(attachmentId)
                val mailModel = if(localAttachment != null) {
                    mailDatabase.get().mailDao().getMail(localAttachment.mailId)
                } else null

                if(localAttachment != null && mailModel != null) {

                    // Only the last URI segment goes to the server: a stored URI ending in segment
                    // 42 sends "42", and a URI with no segment sends an empty string.
                    val remoteAttachmentId = Uri.parse(localAttachment.uri).lastPathSegment ?: ""

                    val remoteMailUid = Uri.parse(mailModel.remoteMailUid).lastPathSegment ?: ""
                    // Missing tracking info counts as not allowed, and then an empty string is
                    // sent in place of the hashed account id.
                    val brainTrackingAllowed = trackerModulePlugin.getTrackingAccountInfo(account.id)?.trackingPermissions?.isBrainTrackingAllowed ?: false
                    val brainAccountHashedId = if (brainTrackingAllowed) account.hashedAccountId else ""

                    val response = communicator.downloadAttachmentPreview(
                        remoteMailUid,
                        remoteAttachmentId,
                        brainAccountHashedId,
                        brainTrackingAllowed
                    )

                    if (response.isSuccessful) {
                        // A null body throws here, and that exception is handled by the catch
                        // below like any other failure.
                        val inputStream = response.body()!!.byteStream()
                        inputStream.use { copyInputStreamToFile(previewTempFile, it) }
                        fileName = previewTempFile.path
                    }
                }
            } catch (e: Exception) {
                // Removes the partial file, because downloadAttachmentPdfPreview treats any
                // existing preview file as a finished download.
                previewTempFile.delete()
            }
        }
        return fileName
    }

    fun storeAttachmentPreviewSupportedFileTypes(supportedTypes: List<String>) {
        // Replaces the whole stored set, so types left out of supportedTypes stop being
        // previewable.
        with(fileTypeSharedPreferences.edit()) {
            putStringSet("type_list", supportedTypes.toSet())
            apply()
        }
    }

    fun addAttachment(
        attachmentUri: String?,
        attachmentTempUri: String?,
        mailId: Long,
        name: String?,
        contentType: String?,
        size: Long,
        attachmentId: Int,
        contentDisposition: String?,
        attachmentStoreData: String?,
        status: Int,
        isInline: Boolean,
        localPathUri: String?,
        contentId: String?
    ): Long {
        // A null content type or remote URI is stored as an empty string, not as null.
        val attachment = AttachmentEntity(
            0L,
            mailId,
            contentType ?: "",
            name,
            size,
            status,
            contentDisposition,
            localPathUri,
            attachmentTempUri,
            attachmentStoreData,
            attachmentUri ?: "",
            attachmentId,
            contentId,
            isInline
        )
        // Returns whatever the dao's insert returns for the new row.
        return attachmentDao.insertNonSuspend(attachment)
    }

    fun getAllAttachmentsToView(mailId: Long, accountId: Long): List<Attachment> {
        // The 10 is only an initial capacity, and the list grows past it when a mail has more
        // attachments.
        return attachmentDao.getAttachments(mailId).mapTo(ArrayList(10)) { attachmentEntry ->
            AttachmentConverter.fromAttachmentEntity(attachmentEntry, accountId)
        }
    }

    fun getAllNonInlineAttachmentsToView(mailId: Long, accountId: Long): List<Attachment> {
        return attachmentDao.getAllNonInlineAttachments(mailId).mapTo(ArrayList(10)) { forwardAttachment ->
            AttachmentConverter.fromAttachmentEntity(forwardAttachment, accountId)
        }
    }

    fun removeAllAttachments(mailId: Long) {
        attachmentDao.deleteAttachmentsByMailIds(listOf(mailId))
    }

    /**
     * Clears every attachment row for all mails, but leaves the files under filesDir in place.
     */
    suspend fun removeAllAttachments() {
        attachmentDao.deleteAll()
    }

    fun getAttachmentIdForMailBlocking(mailId: Long, restAttachmentId: Long): Long {
        return attachmentDao.getAttachmentIdBlocking(mailId, restAttachmentId)
    }

    suspend fun getAttachmentByContentId(mailId: Long, contentId: String?, accountId: Long): Attachment? {
        return attachmentDao.getAttachmentForContentId(mailId, contentId)?.let { attachmentRestModel ->
            AttachmentConverter.fromAttachmentEntity(attachmentRestModel, accountId)
        }
    }

    fun getNonInlineAttachmentsCountBlocking(mailId: Long) = attachmentDao.getNonInlineAttachmentsCountBlocking(mailId)

    fun updateAttachmentURI(mailId: Long, attachmentPrimaryId: Long, remoteAttachmentUri: String) {
        attachmentDao.updateAttachmentURI(mailId, attachmentPrimaryId, remoteAttachmentUri)
    }

    fun updateAttachmentLocalPathURI(
        id: Long,
        status: Int,
        attachmentPath: String?
    ): Int {
        return attachmentDao.updateAttachmentLocalPathURI(id, status, attachmentPath)
    }

    fun updateAttachmentStatusById(id: Long, status: Int): Int {
        return attachmentDao.updateAttachmentStatusById(id, status)
    }

    fun getAttachmentLocalPathUri(id: Long): Uri {
        return Uri.parse(attachmentDao.getAttachmentLocalPathUri(id))
    }

    fun getInlineAttachmentLocalPathUri(mailId: Long, contentId: String): String {
        return attachmentDao.getInlineAttachmentLocalPathUri(mailId, contentId)
    }

    fun getMailListAttachmentItemsBlocking(mailId: Long): List<MailListAttachmentView.DataItem> {
        return attachmentDao.getAllNonInlineAttachments(mailId).mapTo(ArrayList(10)) { forwardAttachmentEntry ->
            convertToMailListAttachmentViewDataItem(forwardAttachmentEntry, context)
        }
    }

    /**
     * Runs on the IO dispatcher because the download does blocking database and network calls. An
     * existing cache file is returned without any network call.
     */
    suspend fun downloadAttachmentPdfPreview(attachmentId: Long, accountId: Long): String? {
        return withContext(ioDispatcher) {
            val previewFile = getFileForPreview(attachmentId)
            if (previewFile.exists()) previewFile.path
            else downloadPreviewFile(accountId, attachmentId, previewFile)
        }
    }

    private fun getFileForPreview(id: Long): File {
        // The file name is keyed only by attachment id, so id 7 maps to attachment_preview_7.temp
        // in the app cache directory.
        return File(context.cacheDir, "attachment_preview_$id.temp")
    }

    fun getSaveToCloudObservable(mailId: Long, attachmentUri: String, accountId: Long): Observable<String> {
        // fromCallable defers the network call until subscription and runs it again for each
        // subscriber.
        return Observable.fromCallable {
            attachmentNetworkExecutor.getCloudUploadUrlForAttachment(
                mailId,
                attachmentUri,
                accountId
            )
        }
    }

    fun getAttachmentsBlocking(mailId: Long, accountId: Long): List<Attachment> {
        return attachmentDao.getAttachments(mailId).mapTo(ArrayList(10)) { attachmentRoomModel ->
            AttachmentConverter.fromAttachmentEntity(attachmentRoomModel, accountId)
        }
    }

    fun getAttachmentBlocking(attachmentId: Long, accountId: Long): Attachment? {
        return attachmentDao.getAttachmentBlocking(attachmentId)?.let { attachmentEntry ->
            AttachmentConverter.fromAttachmentEntity(attachmentEntry, accountId)
        }
    }

    fun getAllInlineAttachments(mailId: Long, accountId: Long): List<Attachment> {
        return attachmentDao.getAllInlineAttachmentsBlocking(mailId).mapTo(ArrayList(10)) { attachmentEntry ->
            AttachmentConverter.fromAttachmentEntity(attachmentEntry, accountId)
        }
    }

    fun isPreviewSupported(fileEnding: String): Boolean {
        // Uses the fallback set only when nothing has been stored. The match is exact and
        // case-sensitive, so "DOCX" is not found even though "docx" is.
        return fileTypeSharedPreferences.getStringSet("type_list", supportedExtensionsFallback)?.contains(fileEnding) ?: false
    }

    fun isAttachmentPublicKeyFile(contentType: String, fileName: String): Boolean {
        // The content type is compared without case, and the name is lowercased first. So
        // "Key.ASC" with text/plain matches, but "key.asc" with application/octet-stream does not.
        return ("text/plain".equals(contentType, true)
                || "application/pgp-keys".equals(contentType, true))
                && fileName.lowercase(Locale.getDefault()).endsWith(".asc")
    }

    fun triggerPgpKeyImport(attachment: Attachment): Observable<PublicKeyAttachmentEvent> {
        return pgpKeyImport.triggerPgpKeyImport(attachment)
    }

    fun deleteAttachmentsByMailIds(mailIds: List<Long>) {
        // delete in chunks to stay below the SQL variable limit
        mailIds.chunked(950) { idList ->
            // The files opened or shown from them go with them.
            attachmentDao.getAttachmentsForMultipleMailIdsBlocking(idList).values.flatten().forEach {
                // Uses the same attachments/<id> folder that downloadAttachmentToLocalFileBlocking
                // writes into.
                File(context.filesDir, "attachments/${it.id}").deleteRecursively()
                File(context.filesDir, "inline_attachments/${it.id}").deleteRecursively()
            }
            attachmentDao.deleteAttachmentsByMailIds(idList)
        }
    }

    private fun copyInputStreamToFile(file: File, inputStream: InputStream) {
        // Overwrites any existing content of file, and closes only the output stream; callers
        // close the input.
        file.outputStream().use { outputStream ->
            inputStream.copyTo(outputStream)
        }
    }

    /**
     * Writes the attachment into target: from its downloaded local file when there is one, from
     * the mail server otherwise. Returns false when the account, attachment or mail is missing or
     * the download fails; a partly written target is deleted.
     */
    fun saveAttachmentToFileBlocking(attachmentId: Long, accountId: Long, target: File): Boolean {
        // A missing row returns false before target is touched.
        val localAttachment = attachmentDao.getAttachmentBlocking(attachmentId) ?: return false
        try {
            val localPath = localAttachment.localPathUri?.let { Uri.parse(it).path }
            // When the recorded file no longer exists, the code falls through to a network
            // download.
            if (localPath != null && File(localPath).isFile) {
                // A second download's target is the downloaded file itself, which already holds it.
                if (File(localPath).canonicalPath != target.canonicalPath) {
                    File(localPath).inputStream().use { copyInputStreamToFile(target, it) }
                }
                // Succeeds from the local copy without contacting the server.
                return true
            }
            val account = preferences.getAccount(accountId) ?: return false
            val mailModel = mailDatabase.get().mailDao().getMail(localAttachment.mailId) ?: return false
            val remoteAttachmentId = Uri.parse(localAttachment.uri).lastPathSegment ?: return false
            val remoteMailUid = Uri.parse(mailModel.remoteMailUid).lastPathSegment ?: return false
            // Unlike the preview download, this sends no tracking parameters.
            val response = mailCommunicatorProvider.getMailCommunicator(account.uuid)
                .downloadAttachment(remoteMailUid, remoteAttachmentId)
            val body = response.body()
            // Target has not been opened yet at this point, so an unsuccessful response leaves no
            // partial file behind.
            if (!response.isSuccessful || body == null) return false
            body.byteStream().use { copyInputStreamToFile(target, it) }
            return true
        } catch (e: Exception) {
            // Unlike downloadPreviewFile, the exception is rethrown, so callers must handle it.
            target.delete()
            throw e
        }
    }

    /**
     * Downloads the attachment into the app's attachment folder and stores its local URI. Returns
     * that URI, or null when the download failed.
     */
    fun downloadAttachmentToLocalFileBlocking(attachmentId: Long, accountId: Long): String? {
        val localAttachment = attachmentDao.getAttachmentBlocking(attachmentId) ?: return null
        // Its own folder keeps the attachment's name, which viewer apps show and save it under.
        val directory = File(context.filesDir, "attachments/$attachmentId").apply { mkdirs() }
        // A slash in the name would point into a subfolder, so "a/b.pdf" becomes "a_b.pdf". A null
        // name becomes, for example, attachment_12.
        val target = File(directory, (localAttachment.name ?: "attachment_$attachmentId").replace('/', '_'))
        if (!saveAttachmentToFileBlocking(attachmentId, accountId, target)) return null
        val localPathUri = Uri.fromFile(target).toString()
        // Keeps the row's current status and records the file, so later saves copy it locally and
        // mail deletion removes it.
        attachmentDao.updateAttachmentLocalPathURI(attachmentId, localAttachment.status, localPathUri)
        return localPathUri
    }
}
