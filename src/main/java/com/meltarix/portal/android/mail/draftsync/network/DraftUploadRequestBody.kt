package com.meltarix.portal.android.mail.draftsync.network

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A draft as the raw message the mail service stores in the drafts folder.
 */
class DraftUploadRequestBody(
    private val message: ByteArray,
    private val mediaType: MediaType? = null
) : RequestBody() {

    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = message.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(message)
    }
}
