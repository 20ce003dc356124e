package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composable
import com.meltarix.portal.navigationDrawer.compose.navigationDrawerParamsForPreview

/**
 * The whole drawer, fed with preview parameters, not with live drawer state.
 */
internal val ComposableSingletonsNavigationDrawer1: @Composable () -> Unit = {
    NavigationDrawerUI(navigationDrawerParamsForPreview())
}
