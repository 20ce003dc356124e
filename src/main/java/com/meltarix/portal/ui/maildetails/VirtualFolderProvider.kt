package com.meltarix.portal.ui.maildetails

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.model.Folder
import javax.inject.Inject

/** The smart (virtual) folder of a given type of an account. */
class VirtualFolderProvider @Inject constructor(private val virtualFolderRepository: VirtualFolderRepository) {

    /** Folder.InvalidFolder when the account has no such folder. */
    fun getVirtualFolderByFolderType(accountId: Long, folderType: Int): Folder {
        val folderId = virtualFolderRepository.getVirtualFolderIdBlocking(accountId, folderType) ?: return Folder.InvalidFolder
        return Folder(folderId, true)
    }
}
