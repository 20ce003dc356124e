/*
 * Request envelope holding an id, a payload with the request name and its typed parameters, and a
 * type that defaults to REQUEST. Unknown JSON properties are ignored when it is read.
 */
package com.meltarix.portal.chimera.model.request

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.Type

/**
 * A request: its name and its parameters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RequestMessage<T>(
    override val id: String,
    val payload: RequestPayload<T>,
    override val type: Type = Type.REQUEST
) : Message

@JsonIgnoreProperties(ignoreUnknown = true)
data class RequestPayload<T>(
    val name: String,
    val parameters: T
)
