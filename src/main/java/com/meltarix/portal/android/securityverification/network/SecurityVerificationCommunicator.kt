/*
 * Declares the suspend calls that fetch a login confirmation's metadata and send the user's answer
 * for it. Both are keyed by the confirmation UUID and return the raw Retrofit response.
 */
package com.meltarix.portal.android.securityverification.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.securityverification.UserAnswer
import com.meltarix.portal.android.securityverification.network.rest.ConfirmationProcessMetadataResponse
import retrofit2.Response

interface SecurityVerificationCommunicator {
    @Throws(RequestException::class, LoginException::class)
    suspend fun requestConfirmationMetadata(confirmationUuid: String): Response<ConfirmationProcessMetadataResponse>

    @Throws(RequestException::class, LoginException::class)
    suspend fun sendUserAnswer(confirmationUuid: String, userAnswer: UserAnswer): Response<Any>
}
