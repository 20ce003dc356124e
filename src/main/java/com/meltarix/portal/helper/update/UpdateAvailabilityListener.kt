package com.meltarix.portal.helper.update

/**
 * Told the outcome of a flexible in-app update check.
 */
interface UpdateAvailabilityListener {

    fun onFlexibleUpdateAvailable(staleness: Staleness)

    /**
     * An update was started earlier and is not installed yet.
     */
    fun onFlexibleUpdateInComplete(updateStatus: UpdateStatus)

    fun onFlexibleUpdateNotAvailable()

    /**
     * How long the available update has been waiting for the user.
     */
    enum class Staleness {
        LOW,
        MEDIUM,
        HIGH
    }
}
