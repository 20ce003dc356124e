/*
 * Declares the server calls for orders and tracking: one page of orders by offset and limit with
 * optional attachment and unread filters, all orders linked to one mail, and the tracking history
 * of one shipment. Each returns the Retrofit Response as is, so callers check status and body
 * themselves.
 */
package com.meltarix.portal.android.mail.trackandtrace.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingHistoryResponse
import retrofit2.Response

interface TrackAndTraceCommunicator {
    @Throws(RequestException::class, LoginException::class)
    fun requestTrackingHistory(shipmentId: String): Response<TrackingHistoryResponse>

    @Throws(RequestException::class, LoginException::class)
    fun requestGenericOrders(
        offset: Int,
        limit: Int,
        attachmentsFilter: AttachmentsFilter = AttachmentsFilter.ALL,
        unreadFilter: UnreadFilter = UnreadFilter.ALL
    ): Response<GenericOrdersListResponse>

    @Throws(RequestException::class, LoginException::class)
    fun requestGenericOrders(mailUUID: String): Response<GenericOrdersListResponse>
}
