/*
 * Looks up public PGP keys by e-mail address in the PGP directory whose base URI the PAC provides.
 * initService builds the Retrofit service and isCommunicatorReady reports whether it exists.
 * getPublicKeyByEmail runs the lookup through executeNetworkCallable and forwards the block's
 * argument as the first REST parameter.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.android.pgp.trinity.rest.PgpDirectoryCommunicator
import com.meltarix.android.pgp.trinity.rest.TrinityPGPDirectoryRestService
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.ServiceScopeProvider

import okhttp3.ResponseBody

import retrofit2.Response

class PgpDirectoryNetworkCommunicator(mailCommunicator: MailCommunicator, serviceScopeProvider: ServiceScopeProvider) : ModuleNetworkCommunicator(
    mailCommunicator,
    serviceScopeProvider
), PgpDirectoryCommunicator {

    private var restService: TrinityPGPDirectoryRestService? = null

    override fun isCommunicatorReady() = restService != null

    @Throws(RequestException::class)
    override fun initService(context: Context) {
        // No OkHttpClient is set here, so the builder uses its own default. A null PAC leaves the
        // service unset.
        mailCommunicator.requestPAC()?.let { pac ->
            restService = RetrofitServiceBuilder(
                context,
                pac.pgpDirectoryBaseUri
            ).build(TrinityPGPDirectoryRestService::class.java)
        }
    }

    @Throws(RequestException::class)
    override fun getPublicKeyByEmail(email: String, eTag: String?): Response<ResponseBody> {
        // A null eTag is forwarded unchanged. The !! throws if the service was never built.
        return executeNetworkCallable {
            restService!!.getPublicKeyByEmail(it, email, eTag)
        }
    }
}
