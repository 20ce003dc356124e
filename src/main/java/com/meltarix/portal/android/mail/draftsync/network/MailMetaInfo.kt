package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One draft's header block as the mail service answers it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MailMetaInfo(
    @JsonProperty("mailURI") val mailURI: String? = null,
    @JsonProperty("mailBodyURI") val mailBodyURI: String? = null
)
