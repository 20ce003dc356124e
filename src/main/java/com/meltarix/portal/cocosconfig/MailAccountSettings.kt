package com.meltarix.portal.cocosconfig

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The "settings" property of an account in the CoCoS context.
 */
internal data class MailAccountSettings(
    @get:JsonProperty("notificationsEnabled") val notificationsEnabled: Boolean?,
    @get:JsonProperty("pushEnabled") val pushEnabled: Boolean?,
    @get:JsonProperty("defaultAccount") val defaultAccount: Boolean?,
    @get:JsonProperty("pgpEnabled") val pgpEnabled: Boolean?,
    @get:JsonProperty("calDavEnabled") val calDavEnabled: Boolean?
)
