/*
 * Copies files picked through content or file uris into per-copy folders under the app's files
 * directory and builds DOWNLOADED compose attachments for them. copyUrisToAttachmentDir sends each
 * uri to an IO thread, where copyUri resolves a display name, streams the content into a fresh
 * folder and wraps the new file. removeLocalAttachment later deletes such copies and their emptied
 * folders, checking canonical paths so deletes stay inside the shared attachment folder.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResult
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import dagger.Reusable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import timber.log.Timber

/**
 * Keeps copies of the files the user attaches in the app's own attachment folder, so they stay
 * readable until the mail is sent.
 */
@Reusable
class LocalAttachmentHandler(
    private val context: Context,
    private val attachmentHelper: AttachmentHelper
) {

    /**
     * The folder is created on each access if it is absent, so callers never need to set it up
     * first.
     */
    private val attachmentDir: File
        get() = File(context.filesDir, ATTACHMENT_DIR).apply { mkdirs() }

    /**
     * Each copy gets a folder of its own, so two files of the same name don't overwrite each
     * other.
     */
    fun copyToAttachmentDir(name: String, inputStream: InputStream): File {
        val directory = File(attachmentDir, UUID.randomUUID().toString()).apply { mkdirs() }
        // Only the last path element of the name is kept, so "../docs/report.pdf" becomes
        // "report.pdf" inside the new folder. An empty result falls back to the default name.
        val file = File(directory, File(name).name.ifEmpty { DEFAULT_FILE_NAME })
        file.outputStream().use { inputStream.copyTo(it) }
        return file
    }

    fun createAttachmentRepresentationFromInternalUri(internalUri: Uri): ComposeAttachmentRepresentation {
        val file = File(internalUri.path ?: throw IOException("No path in $internalUri"))
        val mimeType = attachmentHelper.getMimeTypeFromFileName(file.name)
        return ComposeAttachmentRepresentation(
            fileName = file.name,
            localUri = internalUri,
            mimeType = mimeType,
            displaySize = file.length(),
            estimatedEncodedSize = attachmentHelper.calculateBase64Size(file.length()),
            uri = internalUri,
            delegateUri = internalUri,
            thumbnailUri = internalUri.takeIf { mimeType.startsWith("image/") },
            cid = UUID.randomUUID().toString(),
            attachmentSource = AttachmentSource.LOCAL_FILESYSTEM,
            attachmentStatus = AttachmentStatus.DOWNLOADED
        )
    }

    /**
     * One result per uri, in any order; a uri that cannot be read gives a failed result.
     */
    fun copyUrisToAttachmentDir(uris: List<Uri>): Observable<AttachmentCopyResult> =
        Observable.fromIterable(uris)
            .flatMap { uri ->
                Observable.fromCallable { copyUri(uri) }.subscribeOn(Schedulers.io())
            }

    /**
     * Only copies in the attachment folder are deleted, never the user's own files.
     */
    fun removeLocalAttachment(attachment: ComposeAttachmentRepresentation): Boolean {
        // An attachment with no local uri, or a uri with no path, is left alone and reported as
        // not deleted.
        val path = attachment.localUri?.path ?: return false
        val file = File(path)
        // The separator keeps a sibling such as compose_attachments2 from passing the prefix test,
        // and canonical paths resolve ".." and links before the comparison.
        if (!file.canonicalPath.startsWith(attachmentDir.canonicalPath + File.separator)) {
            return false
        }
        val deleted = file.delete()
        // Drops the per-copy folder made by copyToAttachmentDir once it is empty, but never the
        // attachment folder itself.
        file.parentFile?.takeIf { it != attachmentDir && it.list().isNullOrEmpty() }?.delete()
        return deleted
    }

    /**
     * Only IOException and SecurityException become failed results; any other exception errors the
     * Observable from copyUrisToAttachmentDir.
     */
    private fun copyUri(uri: Uri): AttachmentCopyResult = try {
        val stream = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
        // use closes the provider's stream whether or not the copy succeeds.
        val file = stream.use { copyToAttachmentDir(displayName(uri), it) }
        AttachmentCopyResult(true, uri, createAttachmentRepresentationFromInternalUri(Uri.fromFile(file)))
    } catch (e: IOException) {
        Timber.w(e, "Could not copy the attachment")
        AttachmentCopyResult(false, uri)
    } catch (e: SecurityException) {
        Timber.w(e, "No permission to read the attachment")
        AttachmentCopyResult(false, uri)
    }

    /**
     * The provider's display name is preferred. When the query gives no cursor, no row or a null
     * value, the uri's last path segment is used, then the default name.
     */
    private fun displayName(uri: Uri): String {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0)
            }
        }
        return uri.lastPathSegment ?: DEFAULT_FILE_NAME
    }

    private companion object {
        const val ATTACHMENT_DIR = "compose_attachments"
        const val DEFAULT_FILE_NAME = "attachment"
    }
}
