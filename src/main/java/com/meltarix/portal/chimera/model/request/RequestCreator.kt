package com.meltarix.portal.chimera.model.request

/**
 * Builds the requests the app sends to the web app.
 */
object RequestCreator {
    const val VALIDATE_INTERFACES = "VALIDATE_INTERFACES"

    @JvmStatic
    fun createInterfacesRequest(id: String, interfaces: List<InterfaceModel>): RequestMessage<ValidateInterfacesParameters> =
        RequestMessage(id, RequestPayload(VALIDATE_INTERFACES, ValidateInterfacesParameters(interfaces)))
}
