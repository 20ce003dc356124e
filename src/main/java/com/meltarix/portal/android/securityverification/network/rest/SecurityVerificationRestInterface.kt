package com.meltarix.portal.android.securityverification.network.rest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Login metadata of a confirmation process, relative to the PAC login metadata URI.
 */
interface SecurityVerificationRestInterface {

    @POST(".")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun confirmationProcessMetadata(
        @Header("Authorization") accessToken: String,
        @Header("Accept-Language") language: String,
        @Body payload: ConfirmationProcessPayload
    ): Call<ConfirmationProcessMetadataResponse>
}
