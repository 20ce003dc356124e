package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The "netId" block of the config document: the headlines and texts of the netID login screen, for the soft login
 * (an account chosen, no password) and the hard one. A text holds "<VAR>" where the account name goes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class NetIdJson(
    @JsonProperty("softLoginHeadline") val softLoginHeadline: String? = null,
    @JsonProperty("softLoginText") val softLoginText: String? = null,
    @JsonProperty("hardLoginHeadline") val hardLoginHeadline: String? = null,
    @JsonProperty("hardLoginText") val hardLoginText: String? = null
)
