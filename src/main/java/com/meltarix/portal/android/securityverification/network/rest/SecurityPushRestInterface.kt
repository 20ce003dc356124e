/*
 * Declares the Retrofit endpoints that subscribe and unsubscribe a push receiver for security
 * notifications. Each sends the access token in the Authorization header and returns an unexecuted
 * Call that the caller must run.
 */
package com.meltarix.portal.android.securityverification.network.rest

import com.meltarix.portal.android.securityverification.network.rest.body.SecurityPushBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface SecurityPushRestInterface {

    @Headers("Accept:application/json", "Content-Type:application/json")
    @PUT("User/Guid/accountGuid/Subscriptions/Securitynotifications/")
    fun registerPush(@Header("Authorization") accessToken: String,
            @Body body: SecurityPushBody): Call<ResponseBody>

    /**
     * Unsubscribing identifies the receiver only by its URN in the path, and no body is sent.
     */
    @DELETE("User/Guid/accountGuid/Subscriptions/Securitynotifications/{pushReceiverURN}")
    @Headers("Accept:application/json", "Content-Type:application/json")
    fun unregisterPush(@Header("Authorization") accessToken: String,
            @Path("pushReceiverURN") pushReceiverUrn: String): Call<ResponseBody>
}
