package com.meltarix.portal.chimera.model.request

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * An interface one side offers to the other, by name and version.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InterfaceModel(
    val name: String,
    val version: String? = null
)
