/*
 * Reads, deletes and writes single boolean settings through a Retrofit service for the mail
 * settings endpoint. initService must run first. It asks the mail communicator for its PAC and, if
 * one comes back, builds the service on its mailServiceBaseUri with the injected OkHttpClient.
 * isCommunicatorReady reports whether that happened. Each request switches to Dispatchers.IO and
 * goes through the base class's executeNetworkCallable, which passes the lambda the value used as
 * the service call's first argument.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.ServiceScopeProvider
import com.meltarix.portal.network.interfaces.MailSettingsRestInterface

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response

class SettingsNetworkCommunicator(
    mailCommunicator: MailCommunicator,
    private val okHttpClient: OkHttpClient,
    serviceScopeProvider: ServiceScopeProvider
) : ModuleNetworkCommunicator(mailCommunicator, serviceScopeProvider) {

    /**
     * Stays null until initService finds a PAC. Every request method dereferences it with !!, so
     * calling one before a successful initService throws NullPointerException.
     */
    private var restService: MailSettingsRestInterface? = null

    override fun isCommunicatorReady(): Boolean {
        return restService != null
    }

    @Throws(RequestException::class)
    override fun initService(context: Context) {
        // A null PAC leaves restService as it was, so a communicator that was never set up stays
        // not ready until initService is called again.
        mailCommunicator.requestPAC()?.let {
            restService = RetrofitServiceBuilder(context, it.mailServiceBaseUri)
                .setOkHttpClient(okHttpClient)
                .build(MailSettingsRestInterface::class.java)
        }
    }

    @Throws(RequestException::class, LoginException::class)
    suspend fun getSetting(setting: Setting): Response<Boolean> = withContext(Dispatchers.IO) {
        executeNetworkCallable {
            restService!!.getSetting(it, "text/plain", setting.key)
        }
    }

    @Throws(RequestException::class, LoginException::class)
    suspend fun deleteSetting(setting: Setting): Response<ResponseBody> = withContext(Dispatchers.IO) {
        executeNetworkCallable {
            restService!!.deleteSetting(it, setting.key)
        }
    }

    @Throws(RequestException::class, LoginException::class)
    suspend fun postSetting(setting: Setting, value: Boolean): Response<ResponseBody> = withContext(Dispatchers.IO) {
        executeNetworkCallable {
            restService!!.postSetting(
                it,
                "text/plain",
                "text/plain",
                setting.key,
                value
            )
        }
    }
}
