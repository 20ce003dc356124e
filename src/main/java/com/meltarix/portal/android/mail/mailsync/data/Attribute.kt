package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The attribute block of a folder node; virtual tells a smart (query) folder from a real one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Attribute(
    @JsonProperty("folderName") var folderName: String,
    @JsonProperty("folderType") var folderType: String,
    @JsonProperty("virtual") var virtual: Boolean = false,
)
