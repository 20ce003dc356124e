package com.meltarix.portal.ads.network.adition

/**
 * The Adition ad network. No ad network SDK is built into this app, so it loads no ads.
 */
class AditionNetwork
