/*
 * Jackson maps confirmation metadata JSON into this class. Every field is nullable, so absent keys
 * become null, and the JSON key localizedLoginLocation fills loginLocation.
 */
package com.meltarix.portal.android.securityverification.network.rest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ConfirmationProcessMetadataResponse @JsonCreator constructor(
    @JsonProperty("active") val active: Boolean?,
    @JsonProperty("loginTime") val loginTime: String?,
    @JsonProperty("loginInfo") val loginInfo: String?,
    @JsonProperty("localizedLoginLocation") val loginLocation: String?
)
