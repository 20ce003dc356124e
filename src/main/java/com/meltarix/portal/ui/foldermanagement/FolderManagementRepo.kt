package com.meltarix.portal.ui.foldermanagement

import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.helper.FolderHelper
import javax.inject.Inject

/**
 * Folder list operations of the folder management screen.
 */
class FolderManagementRepo @Inject constructor(private val folderRepository: FolderRepository) {

    /** The real folders of the account, in their displayed order. */
    fun getFolders(accountUuid: String): List<MailFolder> =
        folderRepository.getAllFoldersSortedBySortingPath(accountUuid, false)

    /**
     * System folders keep their default positions; custom folders follow them ordered by name,
     * and the subfolders of each folder are ordered by name too.
     */
    fun sortAllFoldersAlphabeticallyInDatabase(accountUuid: String) {
        val rootFolders = folderRepository.getAllFoldersSortedBySortingPath(accountUuid, false)
            .filter { it.depth == 0L }
        val (customFolders, systemFolders) = rootFolders.partition { it.type == 7 }
        systemFolders.filter { it.type != 7 && FolderHelper.getDefaultPositionByFolderType(it.type) >= 0 }
            .forEach { folder ->
                val path = Character.toString(FolderHelper.getDefaultPositionByFolderType(folder.type).toChar())
                writeSortedTree(folder.id, folder.sortingPath, path)
            }
        customFolders.sortedBy { it.name.lowercase() }.forEachIndexed { index, folder ->
            val path = Character.toString((FolderHelper.getDefaultPositionByFolderType(7) + index).toChar())
            writeSortedTree(folder.id, folder.sortingPath, path)
        }
    }

    private fun writeSortedTree(folderId: Long, oldPath: String?, newPath: String) {
        if (oldPath != newPath) {
            folderRepository.updateFolderSortingPath(folderId, newPath)
        }
        folderRepository.getSubFolders(folderId)
            .sortedBy { it.name.lowercase() }
            .forEachIndexed { index, subFolder ->
                writeSortedTree(subFolder.id, subFolder.sortingPath, newPath + index.toChar())
            }
    }
}
