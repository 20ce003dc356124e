package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation

/**
 * Once the smart inbox categories are loaded, selects the folder the categories mode asks for if
 * it is one of them.
 */
internal class VirtualFoldersCallback(
    private val viewModel: NavigationDrawerViewModelImpl,
    private val folderToSelect: Folder?,
) : (List<NavigationDrawerFolderRepresentation>) -> Unit {

    override fun invoke(folders: List<NavigationDrawerFolderRepresentation>) {
        if (folderToSelect?.isVirtual == true) {
            viewModel.onGetFoldersCompleted(folderToSelect)
        }
    }
}
