/*
 * Implements TrackAndTraceCommunicator on top of a Retrofit service rooted at the PAC's
 * trackAndTraceV3ServiceUri. It serves paged order lists with attachment and unread filters, the
 * orders tied to one mail, and a shipment's tracking history. initService builds the service only
 * when requestPAC returns a value, and isCommunicatorReady reports whether it has. Every request
 * runs on the calling thread through the base class's executeNetworkCallable, whose lambda value
 * is passed as the last argument of each service call.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceRestInterface
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingHistoryResponse
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.ServiceScopeProvider

import retrofit2.Response

class TrackAndTraceNetworkCommunicator(
    mailCommunicator: MailCommunicator,
    serviceScopeProvider: ServiceScopeProvider
) : ModuleNetworkCommunicator(mailCommunicator, serviceScopeProvider), TrackAndTraceCommunicator {

    /**
     * Null until initService succeeds. Each request dereferences it with !!, so calling one before
     * then throws NullPointerException.
     */
    private var restService: TrackAndTraceRestInterface? = null

    override fun isCommunicatorReady(): Boolean {
        return restService != null
    }

    @Throws(RequestException::class)
    override fun initService(context: Context) {
        mailCommunicator.requestPAC()?.let {
            // Unlike the settings and smart action communicators, no OkHttpClient is given to the
            // builder here, so the builder's own client setup applies.
            restService = RetrofitServiceBuilder(context, it.trackAndTraceV3ServiceUri)
                .build(TrackAndTraceRestInterface::class.java)
        }
    }

    @Throws(RequestException::class, LoginException::class)
    override fun requestGenericOrders(offset: Int, limit: Int, attachmentsFilter: AttachmentsFilter, unreadFilter: UnreadFilter): Response<GenericOrdersListResponse> {
        // offset and limit pass through unchanged, and each filter is converted with value()
        // before the call.
        return executeNetworkCallable { restService!!.requestGenericOrders(offset, limit, attachmentsFilter.value(), unreadFilter.value(), it) }
    }

    @Throws(LoginException::class, RequestException::class)
    override fun requestGenericOrders(mailUUID: String): Response<GenericOrdersListResponse> {
        // Looks up orders for a single mail by its UUID rather than by page and filters.
        return executeNetworkCallable { restService!!.requestGenericOrders(mailUUID, it) }
    }

    @Throws(RequestException::class, LoginException::class)
    override fun requestTrackingHistory(shipmentId: String): Response<TrackingHistoryResponse> {
        return executeNetworkCallable { restService!!.requestTrackingHistory(shipmentId, it) }
    }
}
