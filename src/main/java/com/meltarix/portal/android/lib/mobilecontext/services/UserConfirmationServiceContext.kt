/*
 * Jackson builds this through the annotated constructor from four JSON keys into nullable strings;
 * as a data class it compares and copies by value.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class UserConfirmationServiceContext @JsonCreator constructor(
        @JsonProperty(value = "baseURI") val baseUri: String?,
        @JsonProperty(value = "answersURI") val answersUri: String?,
        @JsonProperty(value = "confirmationProcessMetadataURI") val confirmationProcessMetadataUri: String?,
        @JsonProperty(value = "at-hint") val atHint: String?
)
