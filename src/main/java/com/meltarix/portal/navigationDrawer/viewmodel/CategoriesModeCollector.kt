/*
 * Applies each emitted categories mode to the drawer view model and then always requests the
 * normal folders. A null mode keeps the current mode. A classical mode also requests virtual
 * folders and shows the folder buttons, unless the selected account id is -100.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.navigationDrawer.ui.CategoriesMode

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class CategoriesModeCollector(
    private val viewModel: NavigationDrawerViewModelImpl
) : FlowCollector<CategoriesMode?> {

    override suspend fun emit(mode: CategoriesMode?) = viewModel.run {
        Timber.d("applying new categories mode: $mode")
        // The pending folder is read and then cleared on the mode object, so a later emission of
        // the same instance does not reselect it.
        val folderForSelectionAfterRefresh = mode
            ?.selectedFolderAfterRefresh
            ?.also { mode.selectedFolderAfterRefresh = null }
        categoriesMode.value = when (mode) {
            null -> categoriesMode.value
            is CategoriesMode.Classical -> {
                val isVirtualAccount = selectedAccountId == -100L
                if (!isVirtualAccount) {
                    getVirtualFolders(
                        VirtualFoldersCallback(viewModel, folderForSelectionAfterRefresh)
                    )
                }
                showAllFoldersButtonVisible.value = !isVirtualAccount
                foldersTitleButtonsAreVisible.value = !isVirtualAccount
                // Junk is shown only when the account id is not -100 and OneInbox is off for the
                // account.
                mode.copy(
                    showJunk = !isVirtualAccount && !isOneInboxEnabledForAccount,
                )
            }

            is CategoriesMode.OneInbox -> mode
        }
        getNormalFolders(
            NormalFoldersCallback(viewModel, folderForSelectionAfterRefresh)
        )
    }

}
