/*
 * Talks to the PGP service at the PAC's pgpServiceUri. It reads PGP settings and the private key
 * safe, and it reads, writes and deletes an encrypted changelog. initService must build the
 * Retrofit service before any of the five calls. Each call wraps one REST method in
 * executeNetworkCallable and forwards the block's argument as that method's first parameter.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.android.pgp.trinity.rest.PgpServiceCommunicator
import com.meltarix.android.pgp.trinity.rest.TrinityPGPRestService
import com.meltarix.android.pgp.trinity.rest.data.PGPSettings
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.ServiceScopeProvider

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

class PgpServiceNetworkCommunicator(mailCommunicator: MailCommunicator, serviceScopeProvider: ServiceScopeProvider) : ModuleNetworkCommunicator(
    mailCommunicator,
    serviceScopeProvider
), PgpServiceCommunicator {

    /**
     * Set only by initService when requestPAC returns a PAC. Every call below dereferences it with
     * !!, which throws NullPointerException while it is still null.
     */
    private var restService: TrinityPGPRestService? = null

    override fun isCommunicatorReady() = restService != null

    @Throws(RequestException::class)
    override fun initService(context: Context) {
        // Built without a custom OkHttpClient, unlike the communicators that inject one.
        mailCommunicator.requestPAC()?.let { pac ->
            restService = RetrofitServiceBuilder(
                context,
                pac.pgpServiceUri
            ).build(TrinityPGPRestService::class.java)
        }
    }

    @Throws(RequestException::class)
    override fun getPGPSettings(): Response<PGPSettings> {
        return executeNetworkCallable {
            restService!!.getPGPSettings(it)
        }
    }

    @Throws(RequestException::class)
    override fun getPrivateKeySafe(): Response<ResponseBody> {
        return executeNetworkCallable {
            restService!!.getPrivateKeySafe(it)
        }
    }

    @Throws(RequestException::class)
    override fun getEncryptedChangelog(eTag: String?): Response<ResponseBody> {
        // eTag may be null and is forwarded as given. The raw Response is returned for the caller
        // to interpret.
        return executeNetworkCallable {
            restService!!.getEncryptedChangelog(it, eTag)
        }
    }

    @Throws(RequestException::class)
    override fun putEncryptedChangelog(eTag: String?, typedFile: RequestBody): Response<ResponseBody> {
        // Sends the given RequestBody as the new changelog together with the eTag, which may be
        // null.
        return executeNetworkCallable {
            restService!!.putEncryptedChangelog(it, eTag, typedFile)
        }
    }

    @Throws(RequestException::class)
    override fun deleteEncryptedChangelog(): Response<ResponseBody> {
        return executeNetworkCallable {
            restService!!.deleteEncryptedChangelog(it)
        }
    }
}
