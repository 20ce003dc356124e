package com.meltarix.portal.network.requests

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Search condition of a virtual folder. Null parts are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Condition(
    @JsonProperty("starred")
    val starred: Boolean? = null,
) {
    companion object {
        /** No restriction. */
        @JvmField
        val Empty = Condition()
    }
}
