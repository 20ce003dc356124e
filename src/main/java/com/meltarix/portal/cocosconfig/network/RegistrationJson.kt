package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An empty url means the config names no registration page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RegistrationJson(
    @JsonProperty("url")
    val url: String = ""
)
