package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation

/**
 * Once the normal folders are loaded, selects the folder the categories mode asks for, unless it
 * is a smart inbox category (those wait for the virtual folders).
 */
internal class NormalFoldersCallback(
    private val viewModel: NavigationDrawerViewModelImpl,
    private val folderToSelect: Folder?,
) : (List<NavigationDrawerFolderRepresentation>) -> Unit {

    override fun invoke(folders: List<NavigationDrawerFolderRepresentation>) {
        if (folderToSelect?.isVirtual != true) {
            viewModel.onGetFoldersCompleted(folderToSelect)
        }
    }
}
