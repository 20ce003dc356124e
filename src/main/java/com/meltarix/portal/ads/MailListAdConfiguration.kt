package com.meltarix.portal.ads

/**
 * Ad set-up of the shown mail list: its placement and whether the folder holds inbox ads.
 */
data class MailListAdConfiguration(
    val placementLocation: AdPlacementLocation,
    val hasInboxAds: Boolean
)
