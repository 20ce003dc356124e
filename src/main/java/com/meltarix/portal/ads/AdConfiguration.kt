package com.meltarix.portal.ads

/**
 * What an ad view needs for one request: the slot and the targeting sent with it.
 */
data class AdConfiguration(val adPlacement: AdPlacement, val adTargeting: AdTargeting)
