package com.meltarix.portal.trackandtrace.views

import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import com.meltarix.portal.util.URLUtilWrapper

/**
 * The carrier logo links to the carrier's tracking page, so it is shown only for a known carrier
 * with a valid tracking URL.
 */
class ShipmentVisibilityHelper(
    private val shipment: ShipmentRepresentation,
    private val urlUtilWrapper: URLUtilWrapper
) {
    val isLogoVisible: Boolean
        get() = shipment.carrier.isNotBlank() && urlUtilWrapper.isValidUrl(shipment.trackingGenericUrl)
}
