package com.meltarix.portal.chimera.model.exception

/**
 * Builds the exception messages the app sends to the web app.
 */
object ExceptionCreator {
    @JvmStatic
    fun createResponseExceptionPayload(id: String, message: String): CommunicationExceptionMessage =
        CommunicationExceptionMessage(id, ExceptionPayload(message))
}
