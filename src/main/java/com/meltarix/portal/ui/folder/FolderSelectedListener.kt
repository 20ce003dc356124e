package com.meltarix.portal.ui.folder

import com.meltarix.portal.model.Folder

/**
 * Opens a folder that was chosen, together with its folder type.
 */
interface FolderSelectedListener {
    fun onFolderSelected(accountId: Long, folder: Folder, folderType: Int)
}
