package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents trust dialog json
 */
data class TrustedDialogJson(
        @JsonProperty("FoldersWithImages")
        val foldersWithImages: String = "",

        @JsonProperty("minDistance")
        val minDistance: Int = 5,

        @JsonProperty("maxAgeInDays")
        val maxAgeInDays: Int = 14
)
