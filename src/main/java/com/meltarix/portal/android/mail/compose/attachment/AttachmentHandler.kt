/*
 * Builds compose-screen attachment representations from three origins: local streams and URIs
 * copied into the attachment directory by LocalAttachmentHandler, cloud-drive files referenced
 * only by a resource key, and the attachments of an existing mail read from the database and
 * downloaded through the compose module plugin. Database rows and plugin results become
 * ComposeAttachmentRepresentation objects through the converter, which is given the attachment
 * source to record. AttachmentHelper supplies the MIME type and the Base64 size estimate. Database
 * and download work is returned as Rx Single or Observable, so none of it runs until a caller
 * subscribes.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.net.Uri
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResult
import com.meltarix.portal.android.mail.compose.data.AttachmentDownloadResult
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import dagger.Reusable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.InputStream
import java.util.Random
import java.util.UUID

/**
 * Task is to handle all kind of attachments.
 */
@Reusable
class AttachmentHandler(
    private val mailDatabase: MailDatabase,
    private val localAttachmentHandler: LocalAttachmentHandler,
    private val attachmentHelper: AttachmentHelper,
    private val converter: AttachmentEntityConverter,
    private val thumbnailGenerator: ThumbnailGenerator,
    private val composeModulePlugin: ComposeModule.ComposeModulePlugin
) {

    fun getAttachmentFromInputStream(name: String, inputStream: InputStream): ComposeAttachmentRepresentation {
        // use closes the stream after the copy, even when the copy or the representation step
        // throws; the return inside the block leaves the function only after the stream is closed.
        inputStream.use { attachmentStream ->
            val internalAttachmentFile = localAttachmentHandler.copyToAttachmentDir(name, attachmentStream)
            val internalAttachmentUri = Uri.fromFile(internalAttachmentFile)
            return localAttachmentHandler.createAttachmentRepresentationFromInternalUri(internalAttachmentUri)
        }
    }

    fun copyAttachments(uri: List<Uri>): Observable<AttachmentCopyResult> =
        localAttachmentHandler.copyUrisToAttachmentDir(uri)

    fun removeLocalAttachment(attachment: ComposeAttachmentRepresentation) =
        localAttachmentHandler.removeLocalAttachment(attachment)

    fun createSmartDriveAttachment(
        fileName: String,
        resourceKey: String,
        fileSize: Long,
        thumbnailUrl: String
    ): ComposeAttachmentRepresentation {
        val mimeType = attachmentHelper.getMimeTypeFromFileName(fileName)
        // The encoded size estimate is 4/3 of the raw size, so a 3000-byte file is estimated at
        // 4000 bytes.
        val encodedSize = attachmentHelper.calculateBase64Size(fileSize)
        // The URI is the smartdrive prefix with the resource key appended, and delegateUri is
        // built the same way. Nothing is copied to the device, so localUri stays null while the
        // status is already DOWNLOADED.
        val uri = Uri.parse(SMARTDRIVE_URI_ATTACHMENT + resourceKey)
        return ComposeAttachmentRepresentation(
            fileName = fileName,
            localUri = null,
            mimeType = mimeType,
            displaySize = fileSize,
            estimatedEncodedSize = encodedSize,
            uri = uri,
            delegateUri = Uri.parse(SMARTDRIVE_URI_ATTACHMENT + resourceKey),
            thumbnailUri = thumbnailGenerator.completeCloudThumbnailUrl(thumbnailUrl),
            cid = UUID.randomUUID().toString(),
            attachmentSource = AttachmentSource.SMART_DRIVE,
            attachmentStatus = AttachmentStatus.DOWNLOADED
        )
    }

    fun downloadAttachment(
        composeAttachmentRepresentation: ComposeAttachmentRepresentation,
        accountId: Long
    ): Single<AttachmentDownloadResult> {
        // Only an attachment with an id can be downloaded; the id is converted with toLong.
        // Without an id, the Single emits a result flagged false instead of an error.
        return composeAttachmentRepresentation.id?.let {
            composeModulePlugin
                .downloadAttachment(it.toLong(), accountId)
                .map { entity ->
                    val attachment = converter.convertFromAttachmentEntity(
                        entity,
                        composeAttachmentRepresentation.attachmentSource
                    )
                    // The converted attachment keeps the source of the attachment that was passed
                    // in.
                    AttachmentDownloadResult(true, attachment)
                }
        } ?: Single.fromCallable { AttachmentDownloadResult(false) }
    }

    /**
     * The DAO query runs inside fromCallable, so it executes on subscription. Each stored
     * attachment is then downloaded and marked FORWARDED. flatMap merges the downloads as they
     * finish, so list order can differ from DAO order. A single failed download fails the whole
     * Single, and a mail with no attachments yields an empty list.
     */
    fun downloadMissingAttachments(
        mailId: Long,
        accountId: Long
    ): Single<List<ComposeAttachmentRepresentation>> =
        Observable
            .fromCallable {
                mailDatabase
                    .attachmentDao()
                    .getAttachments(mailId)
            }
            .flatMapIterable { it }
            .flatMap { attachmentEntity ->
                composeModulePlugin.downloadAttachment(attachmentEntity.id, accountId).toObservable()
            }
            .map { converter.convertFromAttachmentEntity(it, AttachmentSource.FORWARDED) }
            .toList()

    /**
     * Only attachments without a thumbnail are requested, and each of those must have an id. One
     * result is emitted per thumbnail as it arrives, and copy keeps every other field unchanged.
     */
    fun downloadMissingAttachmentThumbnails(
        composeAttachments: List<ComposeAttachmentRepresentation>,
        accountId: Long
    ): Observable<AttachmentDownloadResult> =
        Observable
            .fromIterable(composeAttachments)
            .filter { it.thumbnailUri == null }
            .flatMap { composeAttachment ->
                composeModulePlugin
                    .downloadAttachmentThumbnailUri(composeAttachment.id!!, accountId)
                    .map { uri -> composeAttachment to uri }
            }
            .map { (composeAttachment, uri) ->
                AttachmentDownloadResult(true, composeAttachment.copy(thumbnailUri = uri))
            }

    /**
     * Converts stored rows as FORWARDED without downloading anything; an empty table gives an
     * empty list.
     */
    fun loadAttachments(mailId: Long): Single<List<ComposeAttachmentRepresentation>> {
        return Observable
            .fromCallable { mailDatabase.attachmentDao().getAttachments(mailId) }
            .flatMapIterable { it }
            .map { converter.convertFromAttachmentEntity(it, AttachmentSource.FORWARDED) }
            .toList()
    }

    /**
     * Placeholder for a URI whose copy is still running: it has status IN_PROGRESS, a random
     * displaySize, an estimatedEncodedSize of -1, and empty delegate and thumbnail URIs.
     */
    fun createCopyingAttachment(uri: Uri) =
        ComposeAttachmentRepresentation(
            fileName = "placeholder_attachment",
            mimeType = null,
            displaySize = -Random().nextLong(),
            estimatedEncodedSize = -1,
            localUri = null,
            uri = uri,
            delegateUri = Uri.parse(""),
            thumbnailUri = Uri.parse(""),
            cid = UUID.randomUUID().toString(),
            attachmentSource = AttachmentSource.LOCAL_FILESYSTEM,
            attachmentStatus = AttachmentStatus.IN_PROGRESS
        )

    companion object {
        const val SMARTDRIVE_URI_ATTACHMENT = "smartdrive://"
        const val FILE = "file"
        const val CONTENT = "content"
    }
}
