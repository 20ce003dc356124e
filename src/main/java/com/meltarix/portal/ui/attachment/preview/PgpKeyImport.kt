package com.meltarix.portal.ui.attachment.preview

import android.content.Context
import com.meltarix.portal.event.PublicKeyAttachmentEvent
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator
import io.reactivex.Observable

/** Hands a downloaded public-key attachment to the key import. */
class PgpKeyImport(
    private val tokenizedAttachmentUriCreator: TokenizedAttachmentUriCreator,
    private val context: Context
) {

    /** Emits once, or fails when the attachment has no readable local file. */
    fun triggerPgpKeyImport(attachment: Attachment): Observable<PublicKeyAttachmentEvent> = Observable.fromCallable {
        val uri = tokenizedAttachmentUriCreator.createUri(attachment)
            ?: throw IllegalStateException("Public key attachment ${attachment.id} is not downloaded")
        context.contentResolver.openFileDescriptor(uri, "r")?.close()
            ?: throw IllegalStateException("Public key attachment ${attachment.id} cannot be read")
        PublicKeyAttachmentEvent(uri, attachment)
    }
}
