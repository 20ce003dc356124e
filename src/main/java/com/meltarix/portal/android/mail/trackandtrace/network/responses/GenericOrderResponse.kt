package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class GenericOrderResponse(
    @JsonProperty("genericOrderId") val genericOrderId: String,
    @JsonProperty("shipments") val shipments: List<ShipmentResponse> = emptyList()
)
