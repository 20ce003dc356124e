package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Criteo pre-bid settings of the inbox ad; an empty publisherId means none is configured.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CriteInboxAdJson(
    @JsonProperty("publisherId")
    val publisherId: String = ""
)
