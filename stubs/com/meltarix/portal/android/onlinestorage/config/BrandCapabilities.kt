// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.config

object BrandCapabilities {
    /** This app's brand keeps its cloud in Germany. */
    @JvmStatic
    fun isCloudMadeInGermany(): Boolean = true
}
