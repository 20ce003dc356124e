package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The attribute block of a folder node; virtual tells a smart (query) folder from a real one, expireDays after how
 * many days the server deletes the folder's mails (0 never).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Attribute(
    @JsonProperty("folderName") var folderName: String,
    @JsonProperty("folderType") var folderType: String,
    @JsonProperty("virtual") var virtual: Boolean = false,
    @JsonProperty("expireDays") var expireDays: Int = 0,
)
