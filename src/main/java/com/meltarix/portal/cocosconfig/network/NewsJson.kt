package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The "news" block of the config document.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class NewsJson(
    @JsonProperty("allowNewWindows") val allowNewWindows: Boolean = false
)
