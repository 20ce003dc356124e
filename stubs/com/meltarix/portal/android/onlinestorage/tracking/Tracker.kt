// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.tracking

import timber.log.Timber

/** The cloud module's tracker; it only logs here. */
class Tracker {
    @JvmOverloads
    fun callTracker(section: TrackerSection, label: String? = null) {
        Timber.d("cloud tracking %s %s", section, label)
    }
}

enum class TrackerSection {
    SETTINGS_OPEN,
    DRAWER_SPACE_LEFT_CLICK,
    DRAWER_TRASH_CLICK,
    DRAWER_ROOT_CLICK,
    DRAWER_DOWNLOADS_CLICK,
    DRAWER_START_UPSELLING,
    EVENT_ACCOUNT_INFORMATION_SHOWING_UPSELL,
    PI_ACCOUNT_INFORMATION,
    ACTION_STATIC_UPSELLING
}

class UpsellingLabelBuilder {
    fun build(campaign: String): String = "campaign=$campaign"
}
