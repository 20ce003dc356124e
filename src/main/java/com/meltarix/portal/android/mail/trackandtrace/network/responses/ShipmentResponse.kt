/*
 * One shipment inside a generic order, mapped to ShipmentEntity by mapToDatabaseEntity with the
 * account uid added.
 */
package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only shipmentId is required. Any other field may be absent and is then stored as NULL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ShipmentResponse(
    @JsonProperty("shipmentId") val shipmentId: String,
    @JsonProperty("carrier") val carrier: String? = null,
    @JsonProperty("trackingNumber") val trackingNumber: String? = null,
    @JsonProperty("trackingUrl") val trackingUrl: String? = null,
    @JsonProperty("status") val status: String? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("estimatedDelivery") val estimatedDelivery: String? = null
)
