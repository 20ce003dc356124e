package com.meltarix.portal.navigationDrawer.ui

import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation

import kotlinx.coroutines.CoroutineScope

// Coroutine body that tracks a click on a virtual folder
internal fun trackVirtualFolderClick(
    navigationDrawerParams: NavigationDrawerParams,
    folderRepresentation: NavigationDrawerFolderRepresentation,
    selectedAccountId: Long
): suspend CoroutineScope.() -> Unit = {

    navigationDrawerParams.viewModel.trackVirtualFolderClick(folderRepresentation.folder, selectedAccountId)
}
