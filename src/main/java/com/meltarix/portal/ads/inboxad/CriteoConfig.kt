package com.meltarix.portal.ads.inboxad

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Criteo block of an inbox-ad answer: the ad unit used for pre-bidding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CriteoConfig(
    @param:JsonProperty("prebiddingAdUnit") val prebiddingAdUnit: String = ""
)
