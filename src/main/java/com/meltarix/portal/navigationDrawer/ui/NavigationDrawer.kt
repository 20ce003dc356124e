package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.navigationDrawer.compose.navigationDrawerParamsForPreview

/**
 * The mail drawer: the account picker, folders and the update hint.
 */
@Composable
fun NavigationDrawerUI(navigationDrawerParams: NavigationDrawerParams) {
    val viewModel = navigationDrawerParams.viewModel
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
            .verticalScroll(rememberScrollState()),
    ) {
        NavigationDrawerAccountPicker(navigationDrawerParams)
        NavigationDrawerFolderList(navigationDrawerParams)
        NavigationDrawerFooter(
            viewModel.inAppUpdateIndicator.value.isUpdateAvailable,
            viewModel.inAppUpdateIndicator.value.staleness,
        )
    }
}

/**
 * The drawer as previews show it; [closeDrawer] is not called there.
 */
@Composable
fun NavigationDrawer(modifier: Modifier, @Suppress("UNUSED_PARAMETER") closeDrawer: () -> Unit) {
    ExtendedNavDrawerTheme {
        Column(modifier = modifier) {
            NavigationDrawerUI(navigationDrawerParamsForPreview())
        }
    }
}
