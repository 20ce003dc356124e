/*
 * Jackson body pairing an account ID with its push token, as accountId and pushToken.
 */
package com.meltarix.portal.android.securityverification.network.rest.body

import com.fasterxml.jackson.annotation.JsonProperty

data class SecurityPushBody(
    @JsonProperty("accountId")
    val accountId: String,
    @JsonProperty("pushToken")
    val pushToken: String,
)
