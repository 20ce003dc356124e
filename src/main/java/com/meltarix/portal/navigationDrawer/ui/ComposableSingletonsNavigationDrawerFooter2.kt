package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composable
import com.meltarix.portal.helper.update.UpdateAvailabilityListener

/**
 * The footer with fixed arguments, true and HIGH staleness, not live update state.
 */
internal val ComposableSingletonsNavigationDrawerFooter2: @Composable () -> Unit = {
    NavigationDrawerFooter(
        true,
        UpdateAvailabilityListener.Staleness.HIGH
    )
}
