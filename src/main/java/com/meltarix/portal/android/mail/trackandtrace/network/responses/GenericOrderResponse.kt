package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One entry of the orders list. type is "order", "shipment" or "mail"; referenceId names the
 * order, the shipment or the mail the entry stands for. Times are epoch milliseconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class GenericOrderResponse(
    @JsonProperty("genericOrderId") val genericOrderId: String,
    @JsonProperty("shipments") val shipments: List<ShipmentResponse> = emptyList(),
    @JsonProperty("type") val type: String = "order",
    @JsonProperty("referenceId") val referenceId: String? = null,
    @JsonProperty("source") val source: String? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("creationTime") val creationTime: Long = 0L,
    @JsonProperty("modificationTime") val modificationTime: Long = 0L,
    @JsonProperty("sortKey") val sortKey: Long? = null,
    @JsonProperty("unreadMailCount") val unreadMailCount: Int = 0,
    @JsonProperty("mailUUIDs") val mailUids: List<String> = emptyList()
)
