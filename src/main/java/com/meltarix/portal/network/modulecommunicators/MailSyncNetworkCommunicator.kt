/*
 * Fetches mail folders, message header lists and message id lists through a Retrofit
 * MailSyncRetrofitRestInterface. initService builds that interface from the PAC base URI on the
 * injected OkHttpClient, so calls made through it go through that client's configuration and
 * interceptors. Request methods depend on a prior successful initService, otherwise `!!` throws,
 * and each one runs inside executeNetworkCallable, which supplies the access token passed first to
 * the REST call.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.mailsync.data.FoldersResponse
import com.meltarix.portal.android.mail.mailsync.network.MailSyncRetrofitRestInterface
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.ServiceScopeProvider
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response

class MailSyncNetworkCommunicator(
    mailCommunicator: MailCommunicator,
    private val okHttpClient: OkHttpClient,
    serviceScopeProvider: ServiceScopeProvider
) : ModuleNetworkCommunicator(mailCommunicator, serviceScopeProvider),
    com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicator {

    private var restService: MailSyncRetrofitRestInterface? = null

    override fun isCommunicatorReady(): Boolean {
        return restService != null
    }

    @Throws(RequestException::class)
    override fun initService(context: Context) {
        // When requestPAC returns null the service is not built and isCommunicatorReady stays
        // false.
        val pac = mailCommunicator.requestPAC()
        if (pac != null) {
            restService = RetrofitServiceBuilder(context, pac.mailServiceBaseUri)
                .setOkHttpClient(okHttpClient)
                .build(MailSyncRetrofitRestInterface::class.java)
        }
    }

    @Throws(LoginException::class, RequestException::class)
    override fun getFolders(foldersEtag: String?): Response<FoldersResponse> {
        return executeNetworkCallable { accessToken ->
            restService!!.listFolders(accessToken, foldersEtag)
        }
    }

    @Throws(LoginException::class, RequestException::class)
    override fun getMessagesHeaders(
        mailsUri: String?,
        numberOfMessages: Int?,
        conditions: List<String?>?,
        eTag: String?
    ): Response<RestMessagesHeadersListResponse> {
        // Null entries are dropped from conditions before sending: [a, null, b] becomes [a, b],
        // and a null list stays null.
        return executeNetworkCallable { accessToken ->
            restService!!.getMessagesHeaders(accessToken, mailsUri, numberOfMessages, conditions?.filterNotNull(), eTag)
        }
    }

    @Throws(LoginException::class, RequestException::class)
    override fun getMessagesIds(mailsUri: String?, condition: String?, eTag: String?): Response<ResponseBody> {
        return executeNetworkCallable { accessToken ->
            restService!!.getMessagesIds(accessToken, mailsUri, condition, eTag)
        }
    }
}
