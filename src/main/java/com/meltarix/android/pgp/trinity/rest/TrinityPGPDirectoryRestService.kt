package com.meltarix.android.pgp.trinity.rest

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * PGP key directory, relative to the PAC PGP directory base URI.
 */
interface TrinityPGPDirectoryRestService {

    @GET("PublicKey/{email}")
    @Headers("Accept: application/pgp-keys")
    fun getPublicKeyByEmail(
        @Header("Authorization") accessToken: String,
        @Path("email") email: String,
        @Header("If-None-Match") eTag: String?
    ): Call<ResponseBody>
}
