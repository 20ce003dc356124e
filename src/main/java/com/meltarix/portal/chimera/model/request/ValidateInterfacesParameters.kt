package com.meltarix.portal.chimera.model.request

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Parameters of a VALIDATE_INTERFACES request: the interfaces the sender offers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ValidateInterfacesParameters(
    val interfaces: List<InterfaceModel>
)
