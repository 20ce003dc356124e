// Stand-in for the one-time-token library (com.meltarix.portal.android.lib.ott), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.ott

import okhttp3.OkHttpClient

/**
 * The HTTP client one-time-token requests go through.
 */
class OttClient private constructor(val okHttpClient: OkHttpClient) {

    companion object {
        @JvmStatic
        fun of(okHttpClient: OkHttpClient): OttClient = OttClient(okHttpClient)
    }
}
