/*
 * Builds the play-out page URL for a portal key: the key is mapped to a domain, and BASE_URL is
 * filled with that domain and the stage.
 */
package com.meltarix.portal.ui.permissionPlayOut

object UPPUrlHelper {

    fun getUPPUrl(portal: String): String? {
        // An unknown portal key gives null, and then no formatting happens.
        return getDomain(portal)?.let {
            String.format(BASE_URL, it, getStage())
        }
    }

    private fun getDomain(portal: String): String? =
        when (portal) {
            "gmxcom" -> "gmx.com"
            "gmx" -> "gmx.net"
            "gmxat" -> "gmx.at"
            "gmxch" -> "gmx.ch"
            "gmxes" -> "gmx.es"
            "gmxfr" -> "gmx.fr"
            "webde" -> "web.de"
            "gmxcouk" -> "gmx.co.uk"
            "mailcom" -> "mail.com"
            else -> null
        }

    /**
     * The stage is fixed, so every URL uses the same stage segment.
     */
    private fun getStage(): String  {
        return "live"
    }

    /**
     * The first %s receives the domain and the second receives the stage.
     */
    private const val BASE_URL = "https://dl.%s/upp/%s/v2/index_android.html"
}
