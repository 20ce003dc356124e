package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The drafts folder's header list; eTag and isModified are set from the response, not the body.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MailMetaInfoResponse(
    @JsonProperty("mails") val mails: List<MailMetaInfo> = emptyList(),
    @JsonProperty("totalCount") val totalCount: Int = 0
)
