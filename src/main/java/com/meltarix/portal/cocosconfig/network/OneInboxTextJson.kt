package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents the json block for oneInbox toggle and texts.
 */
data class OneInboxTextJson(
        @JsonProperty("isEnabled")
        val isEnabled: Boolean = false,

        @JsonProperty("spotLightText")
        val spotLightText: String = "",

        @JsonProperty("oneInboxOnText")
        val oneInboxOnText: String = "",

        @JsonProperty("oneInboxOffText")
        val oneInboxOffText: String = ""
)
