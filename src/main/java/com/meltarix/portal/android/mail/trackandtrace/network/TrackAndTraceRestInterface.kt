/*
 * Retrofit declarations for the track-and-trace calls. Each returns a Call that the caller
 * executes, asks for JSON, and sends the token in the Authorization header.
 */
package com.meltarix.portal.android.mail.trackandtrace.network

import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingHistoryResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Track and trace v3, relative to the PAC track and trace service URI. The token comes last.
 */
interface TrackAndTraceRestInterface {

    /**
     * Paged list: offset and limit select the window, and attachments and unread take the filter
     * enums' value() strings, such as "all" or "unread".
     */
    @GET("genericOrders")
    @Headers("Accept: application/json")
    fun requestGenericOrders(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("attachments") attachmentsFilter: String,
        @Query("unread") unreadFilter: String,
        @Header("Authorization") accessToken: String
    ): Call<GenericOrdersListResponse>

    /**
     * Same path, asking for the orders for one mail UUID.
     */
    @GET("genericOrders")
    @Headers("Accept: application/json")
    fun requestGenericOrders(
        @Query("mailUUID") mailUUID: String,
        @Header("Authorization") accessToken: String
    ): Call<GenericOrdersListResponse>

    /**
     * shipmentId is percent-encoded into the path segment.
     */
    @GET("shipments/{shipmentId}/trackingHistory")
    @Headers("Accept: application/json")
    fun requestTrackingHistory(
        @Path("shipmentId") shipmentId: String,
        @Header("Authorization") accessToken: String
    ): Call<TrackingHistoryResponse>
}
