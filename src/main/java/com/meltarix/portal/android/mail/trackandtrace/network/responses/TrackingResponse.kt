package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One step of a shipment's tracking history.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrackingResponse(
    @JsonProperty("status") val status: String? = null,
    @JsonProperty("timestamp") val timestamp: String? = null,
    @JsonProperty("location") val location: String? = null
)
