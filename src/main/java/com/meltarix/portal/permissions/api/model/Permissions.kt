package com.meltarix.portal.permissions.api.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Permissions of an account as the permission service reads and writes them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Permissions(
    @JsonProperty("permissions")
    val permissions: List<Permission> = emptyList(),
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Permission(
        @JsonProperty("name")
        val name: String,
        @JsonProperty("state")
        val state: String,
    )
}
