/*
 * Bundles an account id, nullable folder, folder type and flag together.
 */
package com.meltarix.portal.ui.main

import com.meltarix.portal.model.Folder

data class FolderToOpen(
    val accountId: Long,
    val folder: Folder?,
    val folderType: Int,
    val hasSpecialFragment: Boolean
)
