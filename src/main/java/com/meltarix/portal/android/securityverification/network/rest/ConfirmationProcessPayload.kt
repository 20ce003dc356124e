/*
 * Request body of the confirmation metadata call; Jackson writes its single field as
 * confirmationUuid.
 */
package com.meltarix.portal.android.securityverification.network.rest

import com.fasterxml.jackson.annotation.JsonProperty

data class ConfirmationProcessPayload(
    @JsonProperty("confirmationUuid") val confirmationUuid: String
)
