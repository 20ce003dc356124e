package com.meltarix.portal.ads

import javax.inject.Inject

/**
 * Builds the ad networks of the app from the Adition targeting. No ad network SDK is built into
 * this app, so it builds none.
 */
class AdNetworkFactory @Inject constructor(
    @Suppress("unused") private val aditionTargetingProvider: AditionTargetingProvider
)
