/*
 * Retrofit declaration of the PGP service calls: the access token goes verbatim into the
 * Authorization header, settings come back as JSON parsed into PGPSettings, and the key safe and
 * changelog travel as raw bytes.
 */
package com.meltarix.android.pgp.trinity.rest

import com.meltarix.android.pgp.trinity.rest.data.PGPSettings
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT

/**
 * PGP service, relative to the PAC PGP service URI. The changelog is guarded by its ETag.
 */
interface TrinityPGPRestService {

    @GET("Settings")
    @Headers("Accept: application/json")
    fun getPGPSettings(@Header("Authorization") accessToken: String): Call<PGPSettings>

    @GET("PrivateKeySafe")
    @Headers("Accept: application/octet-stream")
    fun getPrivateKeySafe(@Header("Authorization") accessToken: String): Call<ResponseBody>

    /**
     * With a non-null eTag the server may answer 304 Not Modified and send no body; a null eTag
     * makes Retrofit leave the header out.
     */
    @GET("EncryptedChangelog")
    @Headers("Accept: application/octet-stream")
    fun getEncryptedChangelog(
        @Header("Authorization") accessToken: String,
        @Header("If-None-Match") eTag: String?
    ): Call<ResponseBody>

    /**
     * If-Match makes the upload conditional, so a stale eTag gets 412 Precondition Failed instead
     * of overwriting the stored changelog.
     */
    @PUT("EncryptedChangelog")
    fun putEncryptedChangelog(
        @Header("Authorization") accessToken: String,
        @Header("If-Match") eTag: String?,
        @Body typedFile: RequestBody
    ): Call<ResponseBody>

    @DELETE("EncryptedChangelog")
    fun deleteEncryptedChangelog(@Header("Authorization") accessToken: String): Call<ResponseBody>
}
