package com.meltarix.portal.ads.inboxad

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Image of an inbox ad, read from the "image" JSON field.
 */
data class AdImage(
    @param:JsonProperty("image") val adImage: String? = null
)
