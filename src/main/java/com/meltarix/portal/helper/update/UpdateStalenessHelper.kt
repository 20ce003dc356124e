/*
 * Maps an update's staleness to the Compose colour of the update dot, with one fixed colour per
 * level and no colour when staleness is null. The three colours are built once, when the object is
 * first used.
 */
package com.meltarix.portal.helper.update

import androidx.compose.ui.graphics.Color

object UpdateStalenessHelper {

    private val LOW_COLOR = Color(0xFF2E7D32)
    private val MEDIUM_COLOR = Color(0xFFF9A825)
    private val HIGH_COLOR = Color(0xFFC62828)

    /**
     * The colour of the update dot; null (no dot colour) without staleness.
     */
    @JvmStatic
    fun getComposeColorForStaleness(staleness: UpdateAvailabilityListener.Staleness?): Color? =
        when (staleness) {
            UpdateAvailabilityListener.Staleness.LOW -> LOW_COLOR
            UpdateAvailabilityListener.Staleness.MEDIUM -> MEDIUM_COLOR
            UpdateAvailabilityListener.Staleness.HIGH -> HIGH_COLOR
            null -> null
        }
}
