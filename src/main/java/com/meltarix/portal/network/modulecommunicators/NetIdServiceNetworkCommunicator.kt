package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.netid.network.api.NetIdServiceCommunicator
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.ServiceScopeProvider

import okhttp3.OkHttpClient

/**
 * The netID module's way to the netID broker: its calls run through the mail communicator's
 * session with the netID scope, over the shared OkHttp client, against the PAC's netID URIs.
 */
class NetIdServiceNetworkCommunicator(
    mailCommunicator: MailCommunicator,
    private val okHttpClient: OkHttpClient,
    serviceScopeProvider: ServiceScopeProvider
) : ModuleNetworkCommunicator(mailCommunicator, serviceScopeProvider), NetIdServiceCommunicator {

    /**
     * Null until initService gets a PAC with a netID follow URI.
     */
    private var followUri: String? = null

    override fun isCommunicatorReady(): Boolean {
        return followUri != null
    }

    @Throws(RequestException::class)
    override fun initService(context: Context) {
        // A null PAC or an empty URI leaves the communicator as it was.
        mailCommunicator.requestPAC()?.netIdFollowUri?.takeIf { it.isNotEmpty() }?.let {
            followUri = it
        }
    }
}
