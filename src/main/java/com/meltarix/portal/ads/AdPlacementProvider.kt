package com.meltarix.portal.ads

import com.meltarix.portal.manager.AdvertisementConfigBlock
import javax.inject.Inject

/**
 * Gives the ad placement of a screen location.
 */
class AdPlacementProvider @Inject constructor(
    @Suppress("unused") private val advertisementConfigBlock: AdvertisementConfigBlock
) {

    fun getAdPlacement(location: AdPlacementLocation): AdPlacement = AdPlacement(location)
}
