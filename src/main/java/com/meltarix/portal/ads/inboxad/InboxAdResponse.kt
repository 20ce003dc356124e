/*
 * Jackson maps each JSON ad object onto these classes through the @JsonProperty constructor
 * parameters, and a key missing from the JSON leaves its property null. The one exception is
 * closeButtonDelay, which reads as 0. Keys with no matching property are skipped at every level of
 * nesting. The fallback field has the same type as its parent, so a fallback can carry a fallback
 * of its own.
 */
package com.meltarix.portal.ads.inboxad

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * One inbox ad of a SmAdi answer. Every field may be missing; InboxAdResponseConverter decides
 * which ads are usable. A fallback is a second ad shown in place of this one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InboxAdResponse(
    @param:JsonProperty("type") val type: String? = null,
    @param:JsonProperty("position") val position: Int? = null,
    @param:JsonProperty("contentUrl") val contentUrl: String? = null,
    @param:JsonProperty("sender") val sender: String? = null,
    @param:JsonProperty("subject") val subject: String? = null,
    @param:JsonProperty("preview") val preview: String? = null,
    @param:JsonProperty("promotext") val promotext: String? = null,
    @param:JsonProperty("optoutUrl") val optoutUrl: String? = null,
    @param:JsonProperty("targeting") val targeting: Map<String, String>? = null,
    @param:JsonProperty("expiresAt") val expiresAt: Date? = null,
    @param:JsonProperty("icons") val icons: Icons? = null,
    @param:JsonProperty("measurePoints") val measurePoints: MeasurePoints? = null,
    @param:JsonProperty("campaignId") val campaignId: String? = null,
    @param:JsonProperty("bannerId") val bannerId: String? = null,
    @param:JsonProperty("playOutPlatformParameters") val playOutPlatformParameters: PlayOutPlatformParameters? = null,
    @param:JsonProperty("adImages") val adImages: AdImages? = null,
    @param:JsonProperty("fallback") val fallback: InboxAdResponse? = null,
    @param:JsonProperty("showVisuals") val showVisuals: Boolean? = null
) {

    /**
     * Two optional icon addresses of an ad. ignoreUnknown is repeated here because the annotation
     * on the outer class does not apply to nested classes.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Icons(
        @param:JsonProperty("highUri") val highUri: String? = null,
        @param:JsonProperty("avatarIconUri") val avatarIconUri: String? = null
    )

    /**
     * Address lists grouped by the event each belongs to: deleting, displaying or clicking the ad.
     * Any of the three lists may be absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class MeasurePoints(
        @param:JsonProperty("deleteUrls") val deleteUrls: List<String>? = null,
        @param:JsonProperty("displayUrls") val displayUrls: List<String>? = null,
        @param:JsonProperty("clickUrls") val clickUrls: List<String>? = null
    )

    /**
     * closeButtonDelay is a non-null Int with a default of 0, so a missing value reads as 0
     * instead of null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class PlayOutPlatformParameters(
        @param:JsonProperty("closeButtonDelay") val closeButtonDelay: Int = 0
    )

    /**
     * Wraps the ad's image list under the key contents. The list is null when that key is missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class AdImages(
        @param:JsonProperty("contents") val contents: List<AdImage>? = null
    )
}
