package com.meltarix.portal.ads

/**
 * Where in the app an ad is placed; the ad placement of a screen is looked up by it.
 */
enum class AdPlacementLocation {
    MAILLIST_INBOX_FOLDER,
    MAILLIST_UNIFIED
}
