package com.meltarix.portal.android.mail.tracking.endpoints

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The TROP reach-measurement endpoint: builds the index pixel URL for one app brand.
 */
class TropEndpoint(private val tropUrl: String) {

    /** Null when the configured TROP URL is not a valid http(s) URL. */
    fun indexPixelUrl(agofId: String, appBrand: String): String? =
        tropUrl.toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("id", agofId)
            ?.addQueryParameter("brand", appBrand)
            ?.build()?.toString()
}
