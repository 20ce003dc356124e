package com.meltarix.portal.cocosconfig.faq

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The FAQ bundle of CoCoS: the rows of the Help & Feedback screen, in the order they are shown.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FAQConfigDocument(
    @JsonProperty("faqs")
    val faqs: List<FAQConfigItem>? = null
)

/**
 * One FAQ row: its title and the help link it opens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FAQConfigItem(
    @JsonProperty("title")
    val title: String? = null,

    @JsonProperty("link")
    val link: String? = null
)
