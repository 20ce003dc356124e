/*
 * Fetches smart actions for one mail from a Retrofit service rooted at the PAC's sidContractsUri.
 * The service is built with the injected OkHttpClient once initService finds a PAC.
 * getSmartActions is not a suspend function and does not switch dispatchers, so
 * executeNetworkCallable runs on the calling thread.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.mailsync.network.SmartActionServiceRestInterface
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.ServiceScopeProvider

import okhttp3.OkHttpClient

import retrofit2.Response

class SmartActionServiceNetworkCommunicator(
    mailCommunicator: MailCommunicator,
    private val okHttpClient: OkHttpClient,
    serviceScopeProvider: ServiceScopeProvider
) : ModuleNetworkCommunicator(mailCommunicator, serviceScopeProvider) {

    private var restService: SmartActionServiceRestInterface? = null

    override fun isCommunicatorReady(): Boolean {
        return restService != null
    }

    @Throws(RequestException::class)
    override fun initService(context: Context) {
        mailCommunicator.requestPAC()?.let {
            restService = RetrofitServiceBuilder(context, it.sidContractsUri)
                .setOkHttpClient(okHttpClient)
                .build(SmartActionServiceRestInterface::class.java)
        }
    }

    /**
     * JvmOverloads lets Java callers omit the trailing arguments: language defaults to "de" and
     * enforceDemoResponse defaults to false.
     */
    @JvmOverloads
    @Throws(LoginException::class, RequestException::class)
    fun getSmartActions(mailId: String, language: String = "de", enforceDemoResponse: Boolean = false): Response<SmartActionsResponse> {
        // A mailId containing "../", such as "a/../b", fails here with IllegalArgumentException
        // before any request is made. restService must already be set, or the !! below throws.
        require(!mailId.contains("../")) {
            "mailId should not contain the path, but is: $mailId"
        }
        return executeNetworkCallable { restService!!.smartactions(it, language, mailId, enforceDemoResponse) }
    }

}
