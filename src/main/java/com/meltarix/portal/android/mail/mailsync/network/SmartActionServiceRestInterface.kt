/*
 * Retrofit declaration of one GET request that returns a mail's smart actions as JSON, with the
 * token and language sent as headers on each call.
 */
package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Smart actions of one mail, relative to the PAC SID contracts URI.
 */
interface SmartActionServiceRestInterface {

    @GET("smartactions/{mailId}")
    @Headers("Accept: application/json")
    fun smartactions(
        @Header("Authorization") accessToken: String,
        @Header("Accept-Language") language: String,
        @Path("mailId") mailId: String,
        @Query("enforceDemo") enforceDemo: Boolean?
    ): Call<SmartActionsResponse>
}
