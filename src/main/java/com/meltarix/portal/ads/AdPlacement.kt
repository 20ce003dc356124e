package com.meltarix.portal.ads

/**
 * The ad slot configured for one placement location.
 */
data class AdPlacement(val location: AdPlacementLocation)
