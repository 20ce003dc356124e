/*
 * Holds a set of on/off feature flags that Jackson reads from JSON, one Boolean for each key named
 * in its JsonProperty annotation. Every flag defaults to false, so an instance built with no
 * arguments has every feature off.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Two properties are named differently from their JSON keys: postAvise fills postAviseEnabled and
 * iapUpsell fills iapUpselling, so renaming a Kotlin property leaves the key it reads unchanged.
 */
data class FeaturesJson(
    @JsonProperty("attachmentPreview")
    val attachmentPreview: Boolean = false,

    @JsonProperty("pdfAttachmentPreview")
    val pdfAttachmentPreview: Boolean = false,

    @JsonProperty("postAvise")
    val postAviseEnabled: Boolean = false,

    @JsonProperty("highlightModule")
    val highlightModule: Boolean = false,

    @JsonProperty("breakingNewsAlwaysSubscribed")
    val breakingNewsAlwaysSubscribed: Boolean = false,

    @JsonProperty("oneInbox")
    val oneInbox: Boolean = false,

    @JsonProperty("iapUpsell")
    val iapUpselling: Boolean = false,

    @JsonProperty("forceAppUpdate")
    val forceAppUpdate: Boolean = false,

    @JsonProperty("newsletterWebview")
    val newsletterWebview: Boolean = false,

    @JsonProperty("smartFolderApi")
    val smartFolderApi: Boolean = false,

    @JsonProperty("newNavDrawer")
    val newNavDrawer: Boolean = false,

    @JsonProperty("netId")
    val netId: Boolean = false,

    @JsonProperty("oneInboxRampUp")
    val oneInboxRampUp: Boolean = false,

    @JsonProperty("trafficControlEnabled")
    val trafficControlEnabled: Boolean = false
)
