/*
 * Holds the permission play-out settings read from JSON, binding each snake_case key through
 * @JsonProperty to a camelCase Kotlin property.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock
import com.meltarix.portal.manager.PermissionPlayOutMode

/**
 * Every property has a default, so constructing it with no arguments yields a disabled feature in
 * CAMPAIGN mode with the back button allowed, and takes the token expiry threshold from
 * PermissionPlayOutConfigBlock's shared constant.
 */
data class PermissionPlayOutJson (
        @JsonProperty("enabled") val isEnabled: Boolean = false,
        @JsonProperty("check_interval") val checkInterval: Long = 3600000L,
        @JsonProperty("close_action_timer") val closeActionTimer: Long = 0L,
        @JsonProperty("show_interval") val showInterval: Long = 86400000L,
        @JsonProperty("get_access_token_max_time") val getAccessTokenMaxTime: Long = 3000L,
        @JsonProperty("init_to_show_max_time") val initToShowMaxTime: Long = 5000L,
        @JsonProperty("mode") val mode: PermissionPlayOutMode = PermissionPlayOutMode.CAMPAIGN,
        @JsonProperty("token_expiry_threshold") val tokenExpiryThreshold: Long = PermissionPlayOutConfigBlock.DEFAULT_TOKEN_EXPIRY_THRESHOLD,
        @JsonProperty("back_button_allowed") val backButtonAllowed: Boolean = true
)
