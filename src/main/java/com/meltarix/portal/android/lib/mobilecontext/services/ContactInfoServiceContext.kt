/*
 * Jackson builds this through the annotated constructor, mapping the JSON keys addressbookURI and
 * at-hint to nullable strings.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ContactInfoServiceContext @JsonCreator constructor(
        @JsonProperty(value = "addressbookURI") val addressbookURI: String?,
        @JsonProperty(value = "at-hint") val atHint: String?
)
