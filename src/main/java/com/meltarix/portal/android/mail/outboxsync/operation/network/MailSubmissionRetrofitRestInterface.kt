/*
 * Retrofit declaration of the submission POST. The raw message is the body, the token is the
 * Authorization header, and the forwarded and replied ids plus saveInSent are query parameters.
 * Retrofit leaves out a query parameter whose value is null.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Mail submission, relative to the PAC mail service base URI.
 */
interface MailSubmissionRetrofitRestInterface {

    @POST("MailSubmission?absoluteURI=false")
    @Headers("Accept: */*")
    fun sendMessage(
        @Header("Authorization") accessToken: String,
        @Body requestBody: MailSubmissionRequestBody,
        @Query("forwardedMailId") forwardedMailId: String?,
        @Query("repliedMailId") repliedMailId: String?,
        @Query("saveInSent") saveInSent: Boolean
    ): Call<ResponseBody?>
}
