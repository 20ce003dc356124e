/*
 * Holds an inbox-ad download result, defaulting to an empty Criteo config and no ads.
 */
package com.meltarix.portal.ads.inboxad

import com.fasterxml.jackson.annotation.JsonProperty

data class SmadiResponse(
    @JsonProperty("criteoConfig")
    val criteoConfig: CriteoConfig = CriteoConfig(""),

    @JsonProperty("inboxAds")
    val inboxAds: List<InboxAdResponse> = listOf(),
)
