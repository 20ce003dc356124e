package com.meltarix.portal.helper.update

/**
 * State of a flexible update that was started but is not installed.
 */
enum class UpdateStatus {
    DOWNLOADING,
    DOWNLOADED
}
