package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Interceptions stay off unless the config sets "enabled".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InterceptionJson(
    @JsonProperty("enabled")
    val enabled: Boolean = false
)
