package com.meltarix.portal.network.requests

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One query of a search; each condition has the form "mail.<field>:<value>".
 */
data class SingleMailQueryRepresentation(
    @JsonProperty("conditions")
    val conditions: List<String>,
)
