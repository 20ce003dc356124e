package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Interstitial ads stay off unless the config sets "enabled".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InterstitialJson(
    @JsonProperty("enabled")
    val enabled: Boolean = false
)
