package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One draft's header block as the mail service answers it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MailMetaInfo(
    @JsonProperty("mailURI") val mailURI: String? = null,
    @JsonProperty("mailBodyURI") val mailBodyURI: String? = null,
    @JsonProperty("mailHeader") val mailHeader: MailHeader? = null,
    @JsonProperty("attribute") val attribute: MailAttribute? = null
)

/**
 * The draft's attributes; internalDate is when the server stored it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MailAttribute(
    @JsonProperty("internalDate") val internalDate: Long? = null
)

/**
 * The draft's addresses and subject; the service lists each recipient on its own.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MailHeader(
    @JsonProperty("subject") val subject: String? = null,
    @JsonProperty("from") val from: String? = null,
    @JsonProperty("replyTo") val replyTo: String? = null,
    @JsonProperty("to") val to: List<String> = emptyList(),
    @JsonProperty("cc") val cc: List<String> = emptyList(),
    @JsonProperty("bcc") val bcc: List<String> = emptyList()
)
