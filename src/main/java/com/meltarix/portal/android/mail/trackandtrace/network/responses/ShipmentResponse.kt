package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ShipmentResponse(
    @JsonProperty("shipmentId") val shipmentId: String
)
