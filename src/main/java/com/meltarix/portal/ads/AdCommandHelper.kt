package com.meltarix.portal.ads

/**
 * Values shared by the ad server requests.
 */
class AdCommandHelper {

    /** The app's web id in ad requests. */
    val wi: String = WEB_ID

    private companion object {
        const val WEB_ID = "app_and"
    }
}
