package com.meltarix.portal.network

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import retrofit2.Call
import retrofit2.Response

/**
 * Base of the communicators that modules use. Each builds its own Retrofit service from the mobile
 * context, and runs its calls through the mail communicator's login session and tokens.
 */
abstract class ModuleNetworkCommunicator(
    protected val mailCommunicator: MailCommunicator,
    private val serviceScopeProvider: ServiceScopeProvider
) {

    /**
     * Called again after each new mobile context, so the service follows the current base URI.
     */
    @Throws(RequestException::class)
    abstract fun initService(context: Context)

    abstract fun isCommunicatorReady(): Boolean

    /**
     * The block gets the access token for this communicator's scope and builds the call.
     */
    @Throws(RequestException::class)
    protected fun <T> executeNetworkCallable(block: (String) -> Call<T>?): Response<T> {
        return mailCommunicator.executeNetworkCall(NetworkCallable { accessToken -> block(accessToken) }, serviceScopeProvider)
    }
}
