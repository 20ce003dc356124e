package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composable
import com.meltarix.portal.navigationDrawer.compose.navigationDrawerParamsForPreview

/**
 * The folder list, fed with preview parameters, not with live drawer data.
 */
internal val ComposableSingletonsNavigationDrawerFolderList1: @Composable () -> Unit = {
    NavigationDrawerFolderList(navigationDrawerParamsForPreview())
}
