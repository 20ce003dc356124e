/*
 * Handles security verification: it loads metadata for a confirmation process and sends the user's
 * answers, each to its own URI taken from the PAC. initService stores the PAC and builds two
 * Retrofit services on the injected OkHttpClient. Readiness is judged by the stored PAC, not by
 * the services themselves. Both suspend calls run through executeNetworkCallable and pass its
 * block argument as the first REST parameter. If their service is still null, they throw
 * RequestException instead of failing on a null dereference.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.securityverification.UserAnswer
import com.meltarix.portal.android.securityverification.network.SecurityVerificationCommunicator
import com.meltarix.portal.android.securityverification.network.rest.ConfirmationProcessMetadataResponse
import com.meltarix.portal.android.securityverification.network.rest.ConfirmationProcessPayload
import com.meltarix.portal.android.securityverification.network.rest.SecurityVerificationAnswersPayload
import com.meltarix.portal.android.securityverification.network.rest.SecurityVerificationRestInterface
import com.meltarix.portal.android.securityverification.network.rest.UserAnswersRestInterface
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.ServiceScopeProvider

import java.util.Locale

import okhttp3.OkHttpClient

import retrofit2.Response

class SecurityVerificationNetworkCommunicator(
    mailCommunicator: MailCommunicator,
    private val okHttpClient: OkHttpClient,
    serviceScopeProvider: ServiceScopeProvider
) : ModuleNetworkCommunicator(
    mailCommunicator,
    serviceScopeProvider), SecurityVerificationCommunicator {

    /**
     * Assigned before the services are built. If requestPAC returns null on a later call, this
     * resets to null and isCommunicatorReady turns false, even though the services built earlier
     * remain.
     */
    private var pac: PacExposer? = null
    private var context: Context? = null
    private var userAnswerService: UserAnswersRestInterface? = null
    private var confirmationMetadataService: SecurityVerificationRestInterface? = null

    @Throws(RequestException::class)
    override fun initService(context: Context) {
        pac = mailCommunicator.requestPAC()

        // Both services share one OkHttpClient but use different base URIs from the same PAC.
        pac?.let { pac ->
            confirmationMetadataService = RetrofitServiceBuilder(
                context,
                pac.securityNotificationLoginMetadata
            ).setOkHttpClient(okHttpClient)
                .build(SecurityVerificationRestInterface::class.java)
            userAnswerService = RetrofitServiceBuilder(
                context,
                pac.securityNotificationAnswersUri
            ).setOkHttpClient(okHttpClient)
                .build(UserAnswersRestInterface::class.java)
        }
    }

    override fun isCommunicatorReady() = pac != null

    @Throws(RequestException::class, LoginException::class)
    override suspend fun requestConfirmationMetadata(confirmationUuid: String): Response<ConfirmationProcessMetadataResponse> {
        // e.g. "de_DE" becomes "de-de"
        val language = Locale.getDefault().toString().lowercase(Locale.getDefault()).replace("_", "-")
        // The ?: turns a null service into a RequestException, which matches the declared @Throws.
        return executeNetworkCallable {
            confirmationMetadataService?.confirmationProcessMetadata(
                it,
                language,
                payload = ConfirmationProcessPayload(confirmationUuid = confirmationUuid)
            ) ?: throw RequestException("restService is not initialized yet")
        }
    }

    @Throws(RequestException::class, LoginException::class)
    override suspend fun sendUserAnswer(confirmationUuid: String, userAnswer: UserAnswer): Response<Any> {
        return executeNetworkCallable {
            // The confirmation UUID is sent as confirmationId and the whole UserAnswer as answers.
            // The response body is typed Any, so callers rely on the status rather than on parsed
            // content.
            userAnswerService?.securityVerificationAnswers(
                it,
                payload = SecurityVerificationAnswersPayload(
                    confirmationId = confirmationUuid,
                    answers = userAnswer
                )
            ) ?: throw RequestException("restService is not initialized yet")
        }
    }
}
