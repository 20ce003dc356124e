package com.meltarix.portal.chimera.model

/**
 * A message exchanged with the web app; a response or exception carries the id of its request.
 */
interface Message {
    val id: String
    val type: Type
}
