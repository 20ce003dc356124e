package com.meltarix.portal.chimera.model.request

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Parameters of a CALL_METHOD request: the method of an interface and its named arguments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CallMethodParameters(
    val interfaceName: String,
    val method: String,
    val parameters: Map<String, Any> = emptyMap()
)
