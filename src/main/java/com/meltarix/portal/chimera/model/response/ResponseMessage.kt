package com.meltarix.portal.chimera.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.Type

/**
 * The answer to a request: RESOLVE with a value, or REJECT with a reason.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseMessage<T>(
    override val id: String,
    val payload: ResponsePayload<T>,
    override val type: Type = Type.RESPONSE
) : Message

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponsePayload<T>(
    val type: String,
    val value: T
)
