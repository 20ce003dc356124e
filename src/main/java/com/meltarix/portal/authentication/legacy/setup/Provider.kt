package com.meltarix.portal.authentication.legacy.setup

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.net.URI

/**
 * One entry of the bundled provider list (res/raw/providers): a mail domain, or a wildcard
 * domain like "*.t-online.de", with its brand and incoming server.
 */
data class Provider @JsonCreator constructor(
    @JsonProperty("domain") val domain: String,
    @JsonProperty("euebrand") val euebrand: String,
    @JsonProperty("incoming") val incoming: Incoming
) {
    data class Incoming @JsonCreator constructor(
        @JsonProperty("incomingUriTemplate") val incomingUriTemplate: URI
    )
}
