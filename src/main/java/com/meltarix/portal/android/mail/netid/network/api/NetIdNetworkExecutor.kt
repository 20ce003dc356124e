package com.meltarix.portal.android.mail.netid.network.api

import android.content.Context
import android.webkit.WebSettings
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Runs the netID follow request and reads where the broker sends the user back to.
 */
class NetIdNetworkExecutor(
    private val context: Context,
    okHttpClient: OkHttpClient,
    private val moduleAdapter: NetIdModuleAdapter
) {

    private val client = okHttpClient.newBuilder().followRedirects(false).followSslRedirects(false).build()

    /**
     * Blocking. The broker answers a follow request with a redirect to the partner.
     *
     * @return the redirect target
     * @throws RequestException when the broker does not redirect or cannot be reached
     */
    @Throws(RequestException::class)
    fun follow(followUrl: String): String {
        val request = Request.Builder()
            .url(followUrl)
            .header(HEADER_USER_AGENT, moduleAdapter.getUserAgent(WebSettings.getDefaultUserAgent(context)))
            .build()
        try {
            client.newCall(request).execute().use { response ->
                val location = response.header(HEADER_LOCATION)
                if (!response.isRedirect || location.isNullOrEmpty()) {
                    throw RequestException("netID follow request answered " + response.code)
                }
                return location
            }
        } catch (e: IOException) {
            throw RequestException("netID follow request failed", e)
        }
    }

    private companion object {
        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_LOCATION = "Location"
    }
}
