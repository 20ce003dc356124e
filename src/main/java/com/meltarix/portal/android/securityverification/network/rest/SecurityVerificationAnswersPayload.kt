/*
 * Body of the answers call: Jackson writes confirmationId and the single UserAnswer, by default as
 * CONFIRM or BLOCK.
 */
package com.meltarix.portal.android.securityverification.network.rest

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.securityverification.UserAnswer

data class SecurityVerificationAnswersPayload(
    @JsonProperty("confirmationId") val confirmationId: String,
    @JsonProperty("answers") val answers: UserAnswer
)
