package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.meltarix.portal.android.lib.RequestException
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

/**
 * Sends one mail; the ids name the mail it forwards or replies to, so the server can mark it.
 */
interface MailSubmissionCommunicator {

    @Throws(RequestException::class, IOException::class)
    fun submitMail(
        requestBody: MailSubmissionRequestBody,
        forwardedMailId: String?,
        replayedMailId: String?
    ): Response<ResponseBody?>
}
