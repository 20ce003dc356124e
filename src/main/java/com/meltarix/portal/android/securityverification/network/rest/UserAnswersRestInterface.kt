package com.meltarix.portal.android.securityverification.network.rest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The user's answer to a confirmation process, relative to the PAC answers URI.
 */
interface UserAnswersRestInterface {

    @POST(".")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun securityVerificationAnswers(
        @Header("Authorization") accessToken: String,
        @Body payload: SecurityVerificationAnswersPayload
    ): Call<Any>
}
