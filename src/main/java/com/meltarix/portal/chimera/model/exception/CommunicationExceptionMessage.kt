package com.meltarix.portal.chimera.model.exception

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.Type

/**
 * Reports that a message could not be handled; the id is that of the failed message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CommunicationExceptionMessage(
    override val id: String,
    val payload: ExceptionPayload,
    override val type: Type = Type.EXCEPTION
) : Message

@JsonIgnoreProperties(ignoreUnknown = true)
data class ExceptionPayload(
    val message: String
)
