package com.meltarix.portal.helper.update

/**
 * Whether an app update waits, and since how long; staleness is null when none does.
 */
data class UpdateAvailabilityState(
    val updateAvailable: Boolean,
    val staleness: UpdateAvailabilityListener.Staleness?,
) {
    val isUpdateAvailable: Boolean
        get() = updateAvailable
}
