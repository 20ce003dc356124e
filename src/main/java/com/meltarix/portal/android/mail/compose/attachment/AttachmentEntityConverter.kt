/*
 * Maps an attachment row from the mail database onto the compose model. Name, type, size, content
 * id and database id are copied over, and the stored local path decides both the status and the
 * thumbnail. The entity's remote uri serves as both uri and delegate uri.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.net.Uri
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import dagger.Reusable
import java.util.UUID

/**
 * Turns stored attachments of a quoted mail into compose attachments.
 */
@Reusable
class AttachmentEntityConverter(private val attachmentHelper: AttachmentHelper) {

    /**
     * An attachment counts as downloaded once it has a local file, which then is its thumbnail
     * too.
     */
    fun convertFromAttachmentEntity(
        entity: AttachmentEntity,
        attachmentSource: AttachmentSource
    ): ComposeAttachmentRepresentation {
        // A null or empty stored path both give a null localUri, so the attachment stays
        // IN_PROGRESS with no thumbnail.
        val localUri = entity.localPathUri?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
        val remoteUri = Uri.parse(entity.uri)
        // Without a stored content id a fresh random cid is made, so converting the same entity
        // twice gives two different cids.
        return ComposeAttachmentRepresentation(
            fileName = entity.name ?: "",
            localUri = localUri,
            mimeType = entity.contentType,
            displaySize = entity.size,
            estimatedEncodedSize = attachmentHelper.calculateBase64Size(entity.size),
            uri = remoteUri,
            delegateUri = remoteUri,
            thumbnailUri = localUri,
            cid = entity.contentId ?: UUID.randomUUID().toString(),
            attachmentSource = attachmentSource,
            attachmentStatus = if (localUri != null) AttachmentStatus.DOWNLOADED else AttachmentStatus.IN_PROGRESS,
            id = entity.id
        )
    }
}
