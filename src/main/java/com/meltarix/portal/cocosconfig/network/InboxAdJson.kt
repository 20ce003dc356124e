/*
 * Holds inbox ad settings that Jackson reads from JSON: on/off switches, an optional nested criteo
 * block and time limits in milliseconds.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.concurrent.TimeUnit

/**
 * mailListInsertTimeout defaults to 15 minutes (900000 ms) and deleteTimeout to 24 hours (86400000
 * ms). deleteWhenResponseIsEmptyList is the only Boolean defaulting to true, and criteoInboxAdJson
 * defaults to null.
 */
data class InboxAdJson(
    @JsonProperty("enabled")
    val enabled: Boolean = false,

    @JsonProperty("refreshTimeout")
    val refreshTimeout: Long = defaultInboxAdRefreshTimeout,

    @JsonProperty("googleInboxAdEnabled")
    val googleInboxAdEnabled: Boolean = false,

    @JsonProperty("criteoInboxAd")
    val criteoInboxAdJson: CriteInboxAdJson? = null,

    @JsonProperty("mailListInsertTimeout")
    val mailListInsertTimeout: Long = TimeUnit.MINUTES.toMillis(15),

    @JsonProperty("deleteWhenResponseIsEmptyList")
    val deleteWhenResponseIsEmptyList: Boolean = true,

    @JsonProperty("deleteTimeout")
    val deleteTimeout: Long = TimeUnit.HOURS.toMillis(24),

    @JsonProperty(("maxNumberOfMultiTrackingUrls"))
    val maxNumberOfMultiTrackingUrls: Int = 10,

    @JsonProperty("enabledSmartCategories")
    val enabledSmartCategories: String = ""
)
