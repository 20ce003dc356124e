package com.meltarix.portal.ui.post

import android.net.Uri

/**
 * Builds the address of the post avise page of a campaign and tells which links leave the page.
 */
class PostAviseWebpageUrlManager(private val tanUrlParser: TANUrlParser) {

    fun createWebpageUrl(webpageUri: String, campaignId: String?): String {
        if (campaignId.isNullOrEmpty()) {
            return webpageUri
        }
        return Uri.parse(webpageUri).buildUpon()
            .appendQueryParameter(PARAMETER_CAMPAIGN_ID, campaignId)
            .build()
            .toString()
    }

    /**
     * Links to other hosts open in the browser, except letter links carrying a TAN, which stay in
     * the page.
     */
    fun isExternalLink(webpageUri: String, url: String): Boolean =
        Uri.parse(url).host != Uri.parse(webpageUri).host && tanUrlParser.parseTan(url) == null

    private companion object {
        const val PARAMETER_CAMPAIGN_ID = "campaignId"
    }
}
