/*
 * Jackson maps the "inboxAd", "banner" and "interstitial" objects of an advertisement JSON into
 * this data class.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class AdvertisementJson(

    @JsonProperty("inboxAd")
    val inboxAd: InboxAdJson,

    @JsonProperty("banner")
    val banner: BannerJson,

    @JsonProperty("interstitial")
    val interstitial: InterstitialJson

)
