package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The "trafficControl" block of the config document, all times in milliseconds. The defaults
 * apply when the document leaves a value out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrafficControlJson(
    @JsonProperty("warnModeTimeout") val warnModeTimeout: Long = 30_000L,
    @JsonProperty("warnModeIncrement") val warnModeIncrement: Long = 2_000L,
    @JsonProperty("warnModeDecrement") val warnModeDecrement: Long = 1_000L,
    @JsonProperty("blockModeMaxRetryAfter") val blockModeMaxRetryAfter: Long = 300_000L
)
