/*
 * Sends outgoing mail through a Retrofit interface whose base URI comes from the PAC returned by
 * the mail communicator. initService must run first to build that interface, and
 * isCommunicatorReady reports whether it did. submitMail then wraps each send in the base class's
 * executeNetworkCallable and passes the block's argument as the REST call's first parameter.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionCommunicator
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionRequestBody
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionRetrofitRestInterface
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.ServiceScopeProvider

import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response

class OutboxSyncNetworkCommunicator(
    mailCommunicator: MailCommunicator,
    private val okHttpClient: OkHttpClient,
    serviceScopeProvider: ServiceScopeProvider
) : ModuleNetworkCommunicator(
    mailCommunicator,
    serviceScopeProvider
), MailSubmissionCommunicator {

    /**
     * Stays null until initService receives a non-null PAC. A later call that gets a null PAC
     * keeps the instance built earlier.
     */
    private var restService: MailSubmissionRetrofitRestInterface? = null

    override fun isCommunicatorReady(): Boolean {
        return restService != null
    }

    @Throws(RequestException::class)
    override fun initService(context: Context) {
        // Uses the injected OkHttpClient, so mail submission shares that client's configuration.
        mailCommunicator.requestPAC()?.let { pac ->
            restService = RetrofitServiceBuilder(context, pac.mailServiceBaseUri)
                .setOkHttpClient(okHttpClient)
                .build(MailSubmissionRetrofitRestInterface::class.java)
        }
    }

    @Throws(RequestException::class, IOException::class)
    override fun submitMail(
        requestBody: MailSubmissionRequestBody,
        forwardedMailId: String?,
        replayedMailId: String?
    ): Response<ResponseBody?> {
        // The raw Response is returned, so the caller must check its status. The !! throws
        // NullPointerException if initService never built the service.
        return executeNetworkCallable {
            restService!!.sendMessage(it, requestBody, forwardedMailId, replayedMailId, true)
        }
    }
}
