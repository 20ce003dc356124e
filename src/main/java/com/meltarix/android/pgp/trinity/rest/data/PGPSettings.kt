package com.meltarix.android.pgp.trinity.rest.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The account's PGP settings as the PGP service answers them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PGPSettings(
    @JsonProperty("enabled") val enabled: Boolean = false
)
