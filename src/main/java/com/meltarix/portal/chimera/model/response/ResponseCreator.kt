package com.meltarix.portal.chimera.model.response

import com.meltarix.portal.chimera.model.request.InterfaceModel

/**
 * Builds the answers the app sends to the web app's requests.
 */
object ResponseCreator {
    const val RESOLVE = "RESOLVE"

    @JvmStatic
    fun createValidatedInterfacesResponse(id: String, interfaces: List<InterfaceModel>): ResponseMessage<List<InterfaceModel>> =
        ResponseMessage(id, ResponsePayload(RESOLVE, interfaces))
}
