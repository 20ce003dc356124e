package com.meltarix.portal.android.mail.outboxsync.operation.network

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * An outgoing mail as the raw message the mail service submits.
 */
class MailSubmissionRequestBody(
    private val message: ByteArray,
    private val mediaType: MediaType? = null
) : RequestBody() {

    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = message.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(message)
    }
}
