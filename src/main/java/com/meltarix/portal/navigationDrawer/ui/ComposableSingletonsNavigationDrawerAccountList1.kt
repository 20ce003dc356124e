package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composable
import com.meltarix.portal.navigationDrawer.compose.navigationDrawerParamsForPreview

/**
 * The account picker with the preview accounts.
 */
internal val ComposableSingletonsNavigationDrawerAccountList1: @Composable () -> Unit = {
    NavigationDrawerAccountPicker(navigationDrawerParamsForPreview())
}
